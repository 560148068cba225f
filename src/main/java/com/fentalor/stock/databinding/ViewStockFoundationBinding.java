/*
 * Binds the children of the view_stock_foundation layout, namely a labels container, three icons
 * and three text views, to typed fields. inflate attaches the layout's views to the caller's
 * parent and binds that parent, so getRoot yields the parent itself. bind checks the seven
 * required children one by one in declaration order and builds the binding only when every one is
 * present; otherwise it throws an error carrying the resource name of the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Layout binding for {@code view_stock_foundation} layout resource.
 */
public final class ViewStockFoundationBinding implements ViewBinding {
  /**
   * Holds the view given to bind; when created through inflate this is the parent that received
   * the inflated views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout labelsContainer;

  @NonNull
  public final ImageView marginIv;

  @NonNull
  public final ImageView marketIv;

  @NonNull
  public final ImageView quoteLevelIv;

  @NonNull
  public final TextView stockStatusTv;

  @NonNull
  public final TextView tvPriceChange;

  @NonNull
  public final TextView tvPriceNow;

  private ViewStockFoundationBinding(@NonNull View rootView, @NonNull LinearLayout labelsContainer,
      @NonNull ImageView marginIv, @NonNull ImageView marketIv, @NonNull ImageView quoteLevelIv,
      @NonNull TextView stockStatusTv, @NonNull TextView tvPriceChange,
      @NonNull TextView tvPriceNow) {
    this.rootView = rootView;
    this.labelsContainer = labelsContainer;
    this.marginIv = marginIv;
    this.marketIv = marketIv;
    this.quoteLevelIv = quoteLevelIv;
    this.stockStatusTv = stockStatusTv;
    this.tvPriceChange = tvPriceChange;
    this.tvPriceNow = tvPriceNow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockFoundationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so the null case fails fast here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it, which is why bind runs on
    // parent rather than on a returned view; calling inflate twice on one parent would add the
    // views a second time.
    inflater.inflate(R.layout.view_stock_foundation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockFoundationBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // Lookups run labels_container, margin_iv, market_iv, quote_level_iv, stock_status_tv,
    // tv_price_change, tv_price_now. If market_iv and tv_price_now are both absent, id still holds
    // R.id.market_iv when the break runs, so the error names only market_iv.
    missingId: {
      id = R.id.labels_container;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelsContainer == null) {
        break missingId;
      }

      id = R.id.margin_iv;
      ImageView marginIv = ViewBindings.findChildViewById(rootView, id);
      if (marginIv == null) {
        break missingId;
      }

      id = R.id.market_iv;
      ImageView marketIv = ViewBindings.findChildViewById(rootView, id);
      if (marketIv == null) {
        break missingId;
      }

      id = R.id.quote_level_iv;
      ImageView quoteLevelIv = ViewBindings.findChildViewById(rootView, id);
      if (quoteLevelIv == null) {
        break missingId;
      }

      id = R.id.stock_status_tv;
      TextView stockStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (stockStatusTv == null) {
        break missingId;
      }

      id = R.id.tv_price_change;
      TextView tvPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceChange == null) {
        break missingId;
      }

      id = R.id.tv_price_now;
      TextView tvPriceNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNow == null) {
        break missingId;
      }

      return new ViewStockFoundationBinding(rootView, labelsContainer, marginIv, marketIv,
          quoteLevelIv, stockStatusTv, tvPriceChange, tvPriceNow);
    }
    // getResourceName turns the numeric id into its full resource name so the error identifies the
    // child in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
