/*
 * Holds typed references to the thirteen required views of the view_stock_bottom_bar layout, so
 * callers never need their own findViewById calls. inflate attaches the layout's views to a
 * caller-supplied parent and then hands that parent to bind. bind looks up each child id in a
 * fixed order and builds the binding only when every lookup succeeds. The first id that cannot be
 * found is turned into its resource name and thrown as a NullPointerException, so no instance ever
 * holds a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockBottomBarBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate this is the caller's parent, not a view created from the
   * layout, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout buyEtfFund;

  @NonNull
  public final TextView etfTv;

  @NonNull
  public final TextView quoteStyleTv;

  @NonNull
  public final TextView stockBondTv;

  @NonNull
  public final TextView stockConditionOrderTv;

  @NonNull
  public final LinearLayout stockEtfLayout;

  @NonNull
  public final TextView stockLikeTv;

  @NonNull
  public final TextView stockMonthTv;

  @NonNull
  public final TextView stockNoticeTv;

  @NonNull
  public final ImageView stockTradeIcon;

  @NonNull
  public final TextView stockTradeTv;

  @NonNull
  public final FrameLayout stockTradeView;

  @NonNull
  public final TextView stockWarrantTv;

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * checked, without checking them again.
   */
  private ViewStockBottomBarBinding(@NonNull View rootView, @NonNull FrameLayout buyEtfFund,
      @NonNull TextView etfTv, @NonNull TextView quoteStyleTv, @NonNull TextView stockBondTv,
      @NonNull TextView stockConditionOrderTv, @NonNull LinearLayout stockEtfLayout,
      @NonNull TextView stockLikeTv, @NonNull TextView stockMonthTv, @NonNull TextView stockNoticeTv,
      @NonNull ImageView stockTradeIcon, @NonNull TextView stockTradeTv,
      @NonNull FrameLayout stockTradeView, @NonNull TextView stockWarrantTv) {
    this.rootView = rootView;
    this.buyEtfFund = buyEtfFund;
    this.etfTv = etfTv;
    this.quoteStyleTv = quoteStyleTv;
    this.stockBondTv = stockBondTv;
    this.stockConditionOrderTv = stockConditionOrderTv;
    this.stockEtfLayout = stockEtfLayout;
    this.stockLikeTv = stockLikeTv;
    this.stockMonthTv = stockMonthTv;
    this.stockNoticeTv = stockNoticeTv;
    this.stockTradeIcon = stockTradeIcon;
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
  public static ViewStockBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // "parent" instead of failing later inside inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, two-argument inflate attaches the new views to parent, which is why
    // bind searches parent and ignores the return value.
    inflater.inflate(R.layout.view_stock_bottom_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block, skips the return and drops to the throw below.
    missingId: {
      id = R.id.buy_etf_fund;
      // findChildViewById is generic, so the result is cast to FrameLayout on assignment; a view
      // with this id but another type throws ClassCastException here instead of being reported as
      // missing.
      FrameLayout buyEtfFund = ViewBindings.findChildViewById(rootView, id);
      if (buyEtfFund == null) {
        break missingId;
      }

      // Some field names differ from their ids (this one, stock_etf_ll, stock_trade_iv), so search
      // the layout by the id string, not the field name.
      id = R.id.mEtfTv;
      TextView etfTv = ViewBindings.findChildViewById(rootView, id);
      if (etfTv == null) {
        break missingId;
      }

      id = R.id.quote_style_tv;
      TextView quoteStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteStyleTv == null) {
        break missingId;
      }

      id = R.id.stock_bond_tv;
      TextView stockBondTv = ViewBindings.findChildViewById(rootView, id);
      if (stockBondTv == null) {
        break missingId;
      }

      id = R.id.stock_condition_order_tv;
      TextView stockConditionOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (stockConditionOrderTv == null) {
        break missingId;
      }

      id = R.id.stock_etf_ll;
      LinearLayout stockEtfLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockEtfLayout == null) {
        break missingId;
      }

      id = R.id.stock_like_tv;
      TextView stockLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockLikeTv == null) {
        break missingId;
      }

      id = R.id.stock_month_tv;
      TextView stockMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (stockMonthTv == null) {
        break missingId;
      }

      id = R.id.stock_notice_tv;
      TextView stockNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNoticeTv == null) {
        break missingId;
      }

      id = R.id.stock_trade_iv;
      ImageView stockTradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (stockTradeIcon == null) {
        break missingId;
      }

      id = R.id.stock_trade_tv;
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
      TextView stockWarrantTv = ViewBindings.findChildViewById(rootView, id);
      if (stockWarrantTv == null) {
        break missingId;
      }

      return new ViewStockBottomBarBinding(rootView, buyEtfFund, etfTv, quoteStyleTv, stockBondTv,
          stockConditionOrderTv, stockEtfLayout, stockLikeTv, stockMonthTv, stockNoticeTv,
          stockTradeIcon, stockTradeTv, stockTradeView, stockWarrantTv);
    }
    // getResourceName gives the package:type/name form; with stock_month_tv and stock_warrant_tv
    // both absent, only stock_month_tv is named, because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
