/*
 * Wraps one inflated stock_hold_record_item layout and exposes its twenty-two child views as typed
 * final fields, so callers reach them without their own findViewById calls. Both inflate overloads
 * inflate the layout and pass the resulting root to bind, which can also be called directly when
 * the view tree already exists. bind resolves every id before it calls the private constructor, so
 * a returned binding never holds a null child. If any id is absent, bind throws instead of
 * returning a partial binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class StockHoldRecordItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, and private so the root is reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView layoutAiOrderText;

  @NonNull
  public final LinearLayout layoutOpLayout;

  @NonNull
  public final TextView layoutQuoteText;

  @NonNull
  public final TextView layoutShareText;

  @NonNull
  public final LinearLayout layoutTodayProfitLayout;

  @NonNull
  public final TextView layoutTradeBuyText;

  @NonNull
  public final TextView layoutTradeSellText;

  @NonNull
  public final TextView layoutWarrantText;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHoldProfitRate;

  /**
   * The only child with a project-specific view class. The lookup result is assigned to this type,
   * so any other view class under tv_hold_profit_v fails with a ClassCastException instead of
   * being stored.
   */
  @NonNull
  public final AutoSizeAppCompatTextView tvHoldProfitV;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitPercent;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores the references in the order bind passes them.
   */
  private StockHoldRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView layoutAiOrderText,
      @NonNull LinearLayout layoutOpLayout, @NonNull TextView layoutQuoteText,
      @NonNull TextView layoutShareText, @NonNull LinearLayout layoutTodayProfitLayout,
      @NonNull TextView layoutTradeBuyText, @NonNull TextView layoutTradeSellText,
      @NonNull TextView layoutWarrantText, @NonNull LinearLayout scrollLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvBuy, @NonNull TextView tvCode,
      @NonNull TextView tvHoldProfitRate, @NonNull AutoSizeAppCompatTextView tvHoldProfitV,
      @NonNull TextView tvLabel, @NonNull TextView tvMarketValue, @NonNull TextView tvName,
      @NonNull TextView tvNow, @NonNull TextView tvProfit, @NonNull TextView tvProfitPercent,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.layoutAiOrderText = layoutAiOrderText;
    this.layoutOpLayout = layoutOpLayout;
    this.layoutQuoteText = layoutQuoteText;
    this.layoutShareText = layoutShareText;
    this.layoutTodayProfitLayout = layoutTodayProfitLayout;
    this.layoutTradeBuyText = layoutTradeBuyText;
    this.layoutTradeSellText = layoutTradeSellText;
    this.layoutWarrantText = layoutWarrantText;
    this.scrollLayout = scrollLayout;
    this.tvAmount = tvAmount;
    this.tvBuy = tvBuy;
    this.tvCode = tvCode;
    this.tvHoldProfitRate = tvHoldProfitRate;
    this.tvHoldProfitV = tvHoldProfitV;
    this.tvLabel = tvLabel;
    this.tvMarketValue = tvMarketValue;
    this.tvName = tvName;
    this.tvNow = tvNow;
    this.tvProfit = tvProfit;
    this.tvProfitPercent = tvProfitPercent;
    this.vLine = vLine;
  }

  /**
   * Returns the LinearLayout that bind received, narrowed from the View type that ViewBinding
   * declares, so callers need no cast to use LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from the XML; use the
   * three-argument form when the row's container is known.
   */
  @NonNull
  public static StockHoldRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHoldRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attachToParent is always false here, so
    // LayoutInflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.stock_hold_record_item, parent, false);
    // Attaching is done by addView instead, which means a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView by id, in the fixed order below, and builds the
   * binding only after all lookups succeed. id is set before each lookup, so a null result breaks
   * out of the labeled block with id still naming the missing view, and only the first missing id
   * is reported. Example: if tv_buy is absent, the lookups for container through tv_amount
   * succeed, id holds R.id.tv_buy at the break, and the message ends with a resource name
   * containing id/tv_buy.
   */
  @NonNull
  public static StockHoldRecordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.layout_ai_order;
      TextView layoutAiOrderText = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiOrderText == null) {
        break missingId;
      }

      id = R.id.layout_op;
      LinearLayout layoutOpLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpLayout == null) {
        break missingId;
      }

      id = R.id.layout_quote;
      TextView layoutQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuoteText == null) {
        break missingId;
      }

      id = R.id.layout_share;
      TextView layoutShareText = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareText == null) {
        break missingId;
      }

      id = R.id.layout_today_profit;
      LinearLayout layoutTodayProfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayProfitLayout == null) {
        break missingId;
      }

      id = R.id.layout_trade_buy;
      TextView layoutTradeBuyText = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeBuyText == null) {
        break missingId;
      }

      id = R.id.layout_trade_sell;
      TextView layoutTradeSellText = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeSellText == null) {
        break missingId;
      }

      id = R.id.layout_warrant;
      TextView layoutWarrantText = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrantText == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit_rate;
      TextView tvHoldProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit_v;
      AutoSizeAppCompatTextView tvHoldProfitV = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldProfitV == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_market_value;
      TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_percent;
      TextView tvProfitPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitPercent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root of the item layout must be a LinearLayout. This cast runs only after all
      // twenty-two lookups succeed, so a wrong root type shows up as a ClassCastException, not as
      // a missing-id error.
      return new StockHoldRecordItemBinding((LinearLayout) rootView, containerLayout,
          layoutAiOrderText, layoutOpLayout, layoutQuoteText, layoutShareText,
          layoutTodayProfitLayout, layoutTradeBuyText, layoutTradeSellText, layoutWarrantText,
          scrollLayout, tvAmount, tvBuy, tvCode, tvHoldProfitRate, tvHoldProfitV, tvLabel,
          tvMarketValue, tvName, tvNow, tvProfit, tvProfitPercent, vLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. The exception propagates out of bind and any inflate call that reached it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
