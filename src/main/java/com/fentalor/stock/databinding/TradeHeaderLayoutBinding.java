/*
 * Holds typed references to the views of the trade_header_layout resource, so callers can reach
 * them without repeated id lookups. Both inflate overloads end in bind, and bind can also be
 * called directly on a tree already inflated from this layout. bind resolves all seventeen
 * required children by id and builds the binding through the private constructor only when every
 * one is found; otherwise it throws. Every reference is final and set once, so an instance never
 * changes after construction.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class TradeHeaderLayoutBinding implements ViewBinding {

  /**
   * Exposed only through getRoot. bind casts the passed view to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull

  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView dropDownTv;

  @NonNull
  public final TextView greyMarketTitle;

  @NonNull
  public final TextView greyMarketTv;

  @NonNull
  public final TextView marginTv;

  @NonNull
  public final TextView nowPriceTv;

  @NonNull
  public final TextView optionChainTv;

  @NonNull
  public final TextView orderTypeTitleTv;

  @NonNull
  public final LinearLayout realTimeLayout;

  @NonNull
  public final ImageView referQuoteIv;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final ConstraintLayout stockLayout;

  /**
   * Typed as the project's AutoSizeAppCompatTextView rather than TextView, so the view with id
   * stock_name_tv must be that class or a subclass; otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AutoSizeAppCompatTextView stockNameTv;

  @NonNull
  public final TextView tradingStatusTv;

  @NonNull
  public final TextView tvDelay;

  /**
   * Only called from bind, which has already rejected null for every argument; the constructor
   * does no checks of its own.
   */
  private TradeHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView changeTv,
      @NonNull TextView dropDownTv, @NonNull TextView greyMarketTitle,
      @NonNull TextView greyMarketTv, @NonNull TextView marginTv, @NonNull TextView nowPriceTv,
      @NonNull TextView optionChainTv, @NonNull TextView orderTypeTitleTv,
      @NonNull LinearLayout realTimeLayout, @NonNull ImageView referQuoteIv,
      @NonNull ImageView refreshIv, @NonNull TextView rocTv, @NonNull TextView stockCodeTv,
      @NonNull ConstraintLayout stockLayout, @NonNull AutoSizeAppCompatTextView stockNameTv,
      @NonNull TextView tradingStatusTv, @NonNull TextView tvDelay) {
    this.rootView = rootView;
    this.changeTv = changeTv;
    this.dropDownTv = dropDownTv;
    this.greyMarketTitle = greyMarketTitle;
    this.greyMarketTv = greyMarketTv;
    this.marginTv = marginTv;
    this.nowPriceTv = nowPriceTv;
    this.optionChainTv = optionChainTv;
    this.orderTypeTitleTv = orderTypeTitleTv;
    this.realTimeLayout = realTimeLayout;
    this.referQuoteIv = referQuoteIv;
    this.refreshIv = refreshIv;
    this.rocTv = rocTv;
    this.stockCodeTv = stockCodeTv;
    this.stockLayout = stockLayout;
    this.stockNameTv = stockNameTv;
    this.tradingStatusTv = tradingStatusTv;
    this.tvDelay = tvDelay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static TradeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root itself, which bind
   * needs, rather than the parent; a non-null parent only supplies layout params. Attaching is
   * done afterwards by addView, so attachToParent true with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static TradeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView in a fixed order and stops at the first view that is
   * absent. For example, if change_tv is found but drop_down_tv is not, the method exits after the
   * second lookup, the later ids are never searched, and the exception names drop_down_tv.
   */
  @NonNull
  public static TradeHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps straight to the error code below the block, and a full pass returns from
    // inside it, so id always holds the id of the lookup that failed.
    missingId: {
      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.drop_down_tv;
      TextView dropDownTv = ViewBindings.findChildViewById(rootView, id);
      if (dropDownTv == null) {
        break missingId;
      }

      id = R.id.grey_market_title;
      TextView greyMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (greyMarketTitle == null) {
        break missingId;
      }

      id = R.id.grey_market_tv;
      TextView greyMarketTv = ViewBindings.findChildViewById(rootView, id);
      if (greyMarketTv == null) {
        break missingId;
      }

      id = R.id.margin_tv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = R.id.now_price_tv;
      TextView nowPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (nowPriceTv == null) {
        break missingId;
      }

      id = R.id.option_chain_tv;
      TextView optionChainTv = ViewBindings.findChildViewById(rootView, id);
      if (optionChainTv == null) {
        break missingId;
      }

      id = R.id.order_type_title_tv;
      TextView orderTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.real_time_layout;
      LinearLayout realTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (realTimeLayout == null) {
        break missingId;
      }

      id = R.id.refer_quote_iv;
      ImageView referQuoteIv = ViewBindings.findChildViewById(rootView, id);
      if (referQuoteIv == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_layout;
      ConstraintLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      AutoSizeAppCompatTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.trading_status_tv;
      TextView tradingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingStatusTv == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout raises a
      // ClassCastException here rather than a missing-id error.
      return new TradeHeaderLayoutBinding((LinearLayout) rootView, changeTv, dropDownTv,
          greyMarketTitle, greyMarketTv, marginTv, nowPriceTv, optionChainTv, orderTypeTitleTv,
          realTimeLayout, referQuoteIv, refreshIv, rocTv, stockCodeTv, stockLayout, stockNameTv,
          tradingStatusTv, tvDelay);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
