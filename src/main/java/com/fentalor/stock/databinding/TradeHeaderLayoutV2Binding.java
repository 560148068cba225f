/*
 * Gives typed access to the nineteen required child views of the trade_header_layout_v2 resource,
 * plus its LinearLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, which both hand the new tree to bind, or call bind on a tree they already have. bind
 * looks up each child by id and fails fast on the first one it cannot find. Only a complete set
 * reaches the private constructor, so every public field of an instance is non-null and final.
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

public final class TradeHeaderLayoutV2Binding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so the layout's outermost
   * element has to be one.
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

  /**
   * A LinearLayout, not a TextView. The view with id layout_order_type must be a LinearLayout or a
   * subclass, or bind throws a ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout layoutOrderType;

  @NonNull
  public final TextView marginRatioTv;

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
   * Must be a project AutoSizeAppCompatTextView in the layout. The generic lookup result is cast
   * on assignment, so a plain TextView under stock_name_tv fails with a ClassCastException.
   */
  @NonNull
  public final AutoSizeAppCompatTextView stockNameTv;

  @NonNull
  public final TextView tradingStatusTv;

  @NonNull
  public final TextView tvDelay;

  /**
   * Stores the references in parameter order without checking them; bind is the only caller and
   * guarantees each one is non-null.
   */
  private TradeHeaderLayoutV2Binding(@NonNull LinearLayout rootView, @NonNull TextView changeTv,
      @NonNull TextView dropDownTv, @NonNull TextView greyMarketTitle,
      @NonNull TextView greyMarketTv, @NonNull LinearLayout layoutOrderType,
      @NonNull TextView marginRatioTv, @NonNull TextView marginTv, @NonNull TextView nowPriceTv,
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
    this.layoutOrderType = layoutOrderType;
    this.marginRatioTv = marginRatioTv;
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
   * Uses a null parent and no attachment, so the returned root has no parent layout params and is
   * not in any hierarchy yet.
   */
  @NonNull
  public static TradeHeaderLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, which keeps its return value the layout root that bind
   * expects. The parent, when present, only provides layout params, and attaching is left to
   * addView. Passing attachToParent true with a null parent therefore throws a
   * NullPointerException.
   */
  @NonNull
  public static TradeHeaderLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_header_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed sequence among rootView's descendants. Each step stores its
   * id before searching, so the first null result leaves id pointing at that view. For example, if
   * every view before margin_ratio_tv is found but margin_ratio_tv is not, id is
   * R.id.margin_ratio_tv, margin_tv and the later ids are never searched, and the message names
   * margin_ratio_tv.
   */
  @NonNull
  public static TradeHeaderLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block with two exits: a break on any missing view falls through to the exception
    // after the block, and a complete pass returns from inside it.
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

      id = R.id.layout_order_type;
      LinearLayout layoutOrderType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderType == null) {
        break missingId;
      }

      id = R.id.margin_ratio_tv;
      TextView marginRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (marginRatioTv == null) {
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

      // Reached only after all nineteen lookups succeed. The root is cast last, so a
      // non-LinearLayout root shows up as a ClassCastException rather than as a missing id.
      return new TradeHeaderLayoutV2Binding((LinearLayout) rootView, changeTv, dropDownTv,
          greyMarketTitle, greyMarketTv, layoutOrderType, marginRatioTv, marginTv, nowPriceTv,
          optionChainTv, orderTypeTitleTv, realTimeLayout, referQuoteIv, refreshIv, rocTv,
          stockCodeTv, stockLayout, stockNameTv, tradingStatusTv, tvDelay);
    }
    // Converts the failing id into its package:type/entry resource name, so the exception message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
