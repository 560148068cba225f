/*
 * Builds typed references to the stock title bar's views so callers can reach them without looking
 * each one up by hand. inflate adds the layout's views directly into a parent the caller supplies,
 * then passes that parent to bind. bind finds all twelve child views by ID in a fixed order and
 * hands them to the private constructor. If any view is missing, bind throws instead of returning
 * a partial binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.MarqueeTextView;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ViewStockTitleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. When the binding is built by inflate, this is the caller's
   * parent and not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A ViewStub removes itself from the hierarchy when it inflates, so this field and the other
   * stub fields keep pointing at the stub, not at the content it produced.
   */
  @NonNull
  public final ViewStub dailyMarginViewStub;

  @NonNull
  public final ViewStub hsgtViewStub;

  @NonNull
  public final ViewStub marginViewStub;

  @NonNull
  public final ViewStub shortSelfViewStub;

  @NonNull
  public final ImageView stockBackIv;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final ViewFlipper stockFlipper;

  @NonNull
  public final MarqueeTextView stockNameTv;

  @NonNull
  public final ViewStub stockPriceViewStub;

  @NonNull
  public final ImageView stockSearchIv;

  @NonNull
  public final ImageView stockShareTv;

  @NonNull
  public final AutoSizeAppCompatTextView stockStatusTv;

  private ViewStockTitleBinding(@NonNull View rootView, @NonNull ViewStub dailyMarginViewStub,
      @NonNull ViewStub hsgtViewStub, @NonNull ViewStub marginViewStub,
      @NonNull ViewStub shortSelfViewStub, @NonNull ImageView stockBackIv,
      @NonNull TextView stockCodeTv, @NonNull ViewFlipper stockFlipper,
      @NonNull MarqueeTextView stockNameTv, @NonNull ViewStub stockPriceViewStub,
      @NonNull ImageView stockSearchIv, @NonNull ImageView stockShareTv,
      @NonNull AutoSizeAppCompatTextView stockStatusTv) {
    this.rootView = rootView;
    this.dailyMarginViewStub = dailyMarginViewStub;
    this.hsgtViewStub = hsgtViewStub;
    this.marginViewStub = marginViewStub;
    this.shortSelfViewStub = shortSelfViewStub;
    this.stockBackIv = stockBackIv;
    this.stockCodeTv = stockCodeTv;
    this.stockFlipper = stockFlipper;
    this.stockNameTv = stockNameTv;
    this.stockPriceViewStub = stockPriceViewStub;
    this.stockSearchIv = stockSearchIv;
    this.stockShareTv = stockShareTv;
    this.stockStatusTv = stockStatusTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing parent as root makes the two-argument LayoutInflater.inflate attach the new views to
   * it. bind then searches that same parent, so the parent becomes this binding's root.
   */
  @NonNull
  public static ViewStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here, naming the argument,
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_title, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockTitleBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a failed lookup it still holds the ID of the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. Only when all twelve views are found
    // does the return inside it run.
    missingId: {
      id = R.id.daily_margin_view_stub;
      ViewStub dailyMarginViewStub = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginViewStub == null) {
        break missingId;
      }

      id = R.id.hsgt_view_stub;
      ViewStub hsgtViewStub = ViewBindings.findChildViewById(rootView, id);
      if (hsgtViewStub == null) {
        break missingId;
      }

      id = R.id.margin_view_stub;
      ViewStub marginViewStub = ViewBindings.findChildViewById(rootView, id);
      if (marginViewStub == null) {
        break missingId;
      }

      id = R.id.short_self_view_stub;
      ViewStub shortSelfViewStub = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfViewStub == null) {
        break missingId;
      }

      id = R.id.stock_back_iv;
      ImageView stockBackIv = ViewBindings.findChildViewById(rootView, id);
      if (stockBackIv == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_flipper;
      ViewFlipper stockFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stockFlipper == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      MarqueeTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.stock_price_view_stub;
      ViewStub stockPriceViewStub = ViewBindings.findChildViewById(rootView, id);
      if (stockPriceViewStub == null) {
        break missingId;
      }

      id = R.id.stock_search_iv;
      ImageView stockSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (stockSearchIv == null) {
        break missingId;
      }

      id = R.id.stock_share_tv;
      ImageView stockShareTv = ViewBindings.findChildViewById(rootView, id);
      if (stockShareTv == null) {
        break missingId;
      }

      id = R.id.stock_status_tv;
      AutoSizeAppCompatTextView stockStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (stockStatusTv == null) {
        break missingId;
      }

      return new ViewStockTitleBinding(rootView, dailyMarginViewStub, hsgtViewStub, marginViewStub,
          shortSelfViewStub, stockBackIv, stockCodeTv, stockFlipper, stockNameTv,
          stockPriceViewStub, stockSearchIv, stockShareTv, stockStatusTv);
    }
    // Runs only after a failed lookup. The numeric ID becomes its resource name, so a missing
    // search icon gives a message ending in id/stock_search_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
