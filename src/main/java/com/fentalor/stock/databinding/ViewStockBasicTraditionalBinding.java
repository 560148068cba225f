/*
 * Binds the traditional-style price header of view_stock_basic_traditional: a StockPriceView with
 * its currency text, a change text, a refresh icon, and value/label text pairs for open, high, low
 * and pclose. inflate puts the layout's views directly into a caller's parent and binds against
 * that parent, so the binding's root is the parent rather than a new view. bind resolves twelve
 * ids in order and throws on the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockPriceView;

public final class ViewStockBasicTraditionalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivQuoteRefresh;

  @NonNull
  public final TextView tvChangeRoc;

  @NonNull
  public final TextView tvHigh;

  /**
   * Values and labels are separate TextViews, so setting a value such as tvHigh leaves its label's
   * text as the layout defined it.
   */
  @NonNull
  public final TextView tvHighLabel;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvLowLabel;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenLabel;

  @NonNull
  public final TextView tvPclose;

  @NonNull
  public final TextView tvPcloseLabel;

  /**
   * findChildViewById's generic result is cast to StockPriceView when assigned in bind, so a view
   * of another class under tv_price throws ClassCastException there.
   */
  @NonNull
  public final StockPriceView tvPrice;

  @NonNull
  public final TextView tvPriceCurrency;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every field.
   */
  private ViewStockBasicTraditionalBinding(@NonNull View rootView,
      @NonNull ImageView ivQuoteRefresh, @NonNull TextView tvChangeRoc, @NonNull TextView tvHigh,
      @NonNull TextView tvHighLabel, @NonNull TextView tvLow, @NonNull TextView tvLowLabel,
      @NonNull TextView tvOpen, @NonNull TextView tvOpenLabel, @NonNull TextView tvPclose,
      @NonNull TextView tvPcloseLabel, @NonNull StockPriceView tvPrice,
      @NonNull TextView tvPriceCurrency) {
    this.rootView = rootView;
    this.ivQuoteRefresh = ivQuoteRefresh;
    this.tvChangeRoc = tvChangeRoc;
    this.tvHigh = tvHigh;
    this.tvHighLabel = tvHighLabel;
    this.tvLow = tvLow;
    this.tvLowLabel = tvLowLabel;
    this.tvOpen = tvOpen;
    this.tvOpenLabel = tvOpenLabel;
    this.tvPclose = tvPclose;
    this.tvPcloseLabel = tvPcloseLabel;
    this.tvPrice = tvPrice;
    this.tvPriceCurrency = tvPriceCurrency;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockBasicTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected with a named exception
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to the non-null parent and returns that
    // parent, so its result is ignored and bind searches parent itself.
    inflater.inflate(R.layout.view_stock_basic_traditional, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockBasicTraditionalBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so it survives a break. If tv_low_label were
    // absent, the checks would pass through tv_low and stop with id equal to R.id.tv_low_label.
    // tv_open and every later id would never be searched, and the exception would name
    // tv_low_label.
    int id;
    missingId: {
      id = R.id.iv_quote_refresh;
      ImageView ivQuoteRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteRefresh == null) {
        break missingId;
      }

      id = R.id.tv_change_roc;
      TextView tvChangeRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRoc == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_high_label;
      TextView tvHighLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLabel == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_low_label;
      TextView tvLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLabel == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_label;
      TextView tvOpenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLabel == null) {
        break missingId;
      }

      id = R.id.tv_pclose;
      TextView tvPclose = ViewBindings.findChildViewById(rootView, id);
      if (tvPclose == null) {
        break missingId;
      }

      id = R.id.tv_pclose_label;
      TextView tvPcloseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPcloseLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      StockPriceView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_currency;
      TextView tvPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCurrency == null) {
        break missingId;
      }

      return new ViewStockBasicTraditionalBinding(rootView, ivQuoteRefresh, tvChangeRoc, tvHigh,
          tvHighLabel, tvLow, tvLowLabel, tvOpen, tvOpenLabel, tvPclose, tvPcloseLabel, tvPrice,
          tvPriceCurrency);
    }
    // getResourceName turns the failing integer id into its readable package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
