/*
 * Builds typed references to the crypto variant of the title bar. It mirrors the stock title
 * binding but has thirteen views: the status view is a plain TextView, the marquee name view comes
 * from the cryptos package, and a generic view_right view is added. inflate attaches the layout's
 * views to a caller-supplied parent and binds that parent. bind resolves every view by ID in a
 * fixed order and throws on the first one that is missing.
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
import com.fentalor.stock.cryptos.MarqueeTextView;

public final class ViewStockTitleCryptosBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. After inflate it is the caller's parent rather than a view taken
   * from the layout.
   */
  @NonNull
  private final View rootView;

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
  public final TextView stockStatusTv;

  /**
   * Typed only as View, so bind accepts any widget with this ID, and callers must cast if they
   * need more than View methods.
   */
  @NonNull
  public final View viewRight;

  private ViewStockTitleCryptosBinding(@NonNull View rootView,
      @NonNull ViewStub dailyMarginViewStub, @NonNull ViewStub hsgtViewStub,
      @NonNull ViewStub marginViewStub, @NonNull ViewStub shortSelfViewStub,
      @NonNull ImageView stockBackIv, @NonNull TextView stockCodeTv,
      @NonNull ViewFlipper stockFlipper, @NonNull MarqueeTextView stockNameTv,
      @NonNull ViewStub stockPriceViewStub, @NonNull ImageView stockSearchIv,
      @NonNull ImageView stockShareTv, @NonNull TextView stockStatusTv, @NonNull View viewRight) {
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
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout's views to parent. bind then runs on parent
   * itself, so that parent is the root of the returned binding.
   */
  @NonNull
  public static ViewStockTitleCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this explicit check stops a null parent before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_title_cryptos, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockTitleCryptosBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so the error path below can name the exact
    // view that was absent.
    int id;
    // Any null lookup leaves this block early. The constructor call at its end is reached only
    // when all thirteen lookups succeed.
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
      TextView stockStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (stockStatusTv == null) {
        break missingId;
      }

      // Checked last, so a layout missing both this view and an earlier one reports the earlier
      // one.
      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      return new ViewStockTitleCryptosBinding(rootView, dailyMarginViewStub, hsgtViewStub,
          marginViewStub, shortSelfViewStub, stockBackIv, stockCodeTv, stockFlipper, stockNameTv,
          stockPriceViewStub, stockSearchIv, stockShareTv, stockStatusTv, viewRight);
    }
    // The numeric ID is turned into its resource name for the message. For example, a missing
    // view_right gives a message ending in id/view_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
