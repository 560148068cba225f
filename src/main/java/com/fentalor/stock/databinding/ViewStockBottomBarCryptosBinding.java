/*
 * Binds the seven required child views of view_stock_bottom_bar_cryptos to typed final fields.
 * inflate attaches the layout to the given parent, and bind searches that parent and either
 * returns a fully populated instance or throws naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockBottomBarCryptosBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, since the layout's views are attached to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView stockLikeTv;

  @NonNull
  public final AppCompatTextView stockNoticeTv;

  @NonNull
  public final AppCompatTextView stockOptionTv;

  @NonNull
  public final AppCompatTextView stockShareTv;

  @NonNull
  public final TextView stockTradeTv;

  @NonNull
  public final FrameLayout stockTradeView;

  @NonNull
  public final AppCompatTextView stockWarrantTv;

  private ViewStockBottomBarCryptosBinding(@NonNull View rootView,
      @NonNull AppCompatTextView stockLikeTv, @NonNull AppCompatTextView stockNoticeTv,
      @NonNull AppCompatTextView stockOptionTv, @NonNull AppCompatTextView stockShareTv,
      @NonNull TextView stockTradeTv, @NonNull FrameLayout stockTradeView,
      @NonNull AppCompatTextView stockWarrantTv) {
    this.rootView = rootView;
    this.stockLikeTv = stockLikeTv;
    this.stockNoticeTv = stockNoticeTv;
    this.stockOptionTv = stockOptionTv;
    this.stockShareTv = stockShareTv;
    this.stockTradeTv = stockTradeTv;
    this.stockTradeView = stockTradeView;
    this.stockWarrantTv = stockWarrantTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockBottomBarCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here by name, because the annotation does not stop one at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_bottom_bar_cryptos, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockBottomBarCryptosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Five of these ids are also looked up by ViewStockBottomBarBinding, but three of them are
    // expected as AppCompatTextView here, so each bind must be used only on the root of its own
    // layout; otherwise a lookup fails or its cast throws ClassCastException.
    missingId: {
      id = R.id.stock_like_tv;
      AppCompatTextView stockLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockLikeTv == null) {
        break missingId;
      }

      id = R.id.stock_notice_tv;
      AppCompatTextView stockNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNoticeTv == null) {
        break missingId;
      }

      id = R.id.stock_option_tv;
      AppCompatTextView stockOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (stockOptionTv == null) {
        break missingId;
      }

      id = R.id.stock_share_tv;
      AppCompatTextView stockShareTv = ViewBindings.findChildViewById(rootView, id);
      if (stockShareTv == null) {
        break missingId;
      }

      id = R.id.stock_trade_tv;
      // Looked up as a plain TextView, unlike the AppCompatTextView lookups around it.
      TextView stockTradeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeTv == null) {
        break missingId;
      }

      id = R.id.stock_trade_view;
      FrameLayout stockTradeView = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeView == null) {
        break missingId;
      }

      id = R.id.stock_warrant_tv;
      AppCompatTextView stockWarrantTv = ViewBindings.findChildViewById(rootView, id);
      if (stockWarrantTv == null) {
        break missingId;
      }

      return new ViewStockBottomBarCryptosBinding(rootView, stockLikeTv, stockNoticeTv,
          stockOptionTv, stockShareTv, stockTradeTv, stockTradeView, stockWarrantTv);
    }
    // If stock_option_tv were missing, the two ids before it pass and the message names
    // stock_option_tv; stock_share_tv and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
