/*
 * Binds the hold_trade_item row layout to twenty-two view fields: four LinearLayouts, eight
 * AutoSizeAppCompatTextViews and ten plain TextViews. Each inflate overload builds the view tree
 * and passes its root to bind. bind looks up every child in a fixed order and either hands all of
 * them to the private constructor or throws on the first missing id. Each field's declared type
 * must match the view class the layout uses at that id, because bind assigns each lookup result
 * straight to a variable of that type.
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

public final class HoldTradeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Despite the layout_ prefix, this and the other layout_ fields except layoutOp and
   * layoutTodayProfit are AutoSizeAppCompatTextViews, not containers.
   */
  @NonNull
  public final AutoSizeAppCompatTextView layoutAllOrder;

  /**
   * A LinearLayout, unlike most of the other layout_ fields.
   */
  @NonNull
  public final LinearLayout layoutOp;

  @NonNull
  public final AutoSizeAppCompatTextView layoutQuote;

  @NonNull
  public final AutoSizeAppCompatTextView layoutShare;

  @NonNull
  public final AutoSizeAppCompatTextView layoutSmartOrder;

  @NonNull
  public final LinearLayout layoutTodayProfit;

  @NonNull
  public final AutoSizeAppCompatTextView layoutTradeBuy;

  @NonNull
  public final AutoSizeAppCompatTextView layoutTradeSell;

  @NonNull
  public final AutoSizeAppCompatTextView layoutWarrant;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView holdProfitRate;

  /**
   * An AutoSizeAppCompatTextView, while holdProfitRate beside it is a plain TextView;
   * HoldRecordItemBinding declares the field of the same name as a plain TextView.
   */
  @NonNull
  public final AutoSizeAppCompatTextView holdProfitValue;

  @NonNull
  public final TextView label;

  /**
   * Bound to the id tv_market_valut as spelled in the layout.
   */
  @NonNull
  public final TextView marketValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView now;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView profitPercent;

  /**
   * Many parameters share the type TextView or AutoSizeAppCompatTextView, so swapping two
   * arguments in the call from bind still compiles but fills the wrong fields.
   */
  private HoldTradeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AutoSizeAppCompatTextView layoutAllOrder, @NonNull LinearLayout layoutOp,
      @NonNull AutoSizeAppCompatTextView layoutQuote, @NonNull AutoSizeAppCompatTextView layoutShare,
      @NonNull AutoSizeAppCompatTextView layoutSmartOrder,
      @NonNull LinearLayout layoutTodayProfit, @NonNull AutoSizeAppCompatTextView layoutTradeBuy,
      @NonNull AutoSizeAppCompatTextView layoutTradeSell,
      @NonNull AutoSizeAppCompatTextView layoutWarrant, @NonNull LinearLayout scrollLayout,
      @NonNull TextView amount, @NonNull TextView buy, @NonNull TextView code,
      @NonNull TextView holdProfitRate, @NonNull AutoSizeAppCompatTextView holdProfitValue,
      @NonNull TextView label, @NonNull TextView marketValue, @NonNull TextView name,
      @NonNull TextView now, @NonNull TextView profit, @NonNull TextView profitPercent) {
    this.rootView = rootView;
    this.container = container;
    this.layoutAllOrder = layoutAllOrder;
    this.layoutOp = layoutOp;
    this.layoutQuote = layoutQuote;
    this.layoutShare = layoutShare;
    this.layoutSmartOrder = layoutSmartOrder;
    this.layoutTodayProfit = layoutTodayProfit;
    this.layoutTradeBuy = layoutTradeBuy;
    this.layoutTradeSell = layoutTradeSell;
    this.layoutWarrant = layoutWarrant;
    this.scrollLayout = scrollLayout;
    this.amount = amount;
    this.buy = buy;
    this.code = code;
    this.holdProfitRate = holdProfitRate;
    this.holdProfitValue = holdProfitValue;
    this.label = label;
    this.marketValue = marketValue;
    this.name = name;
    this.now = now;
    this.profit = profit;
    this.profitPercent = profitPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldTradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldTradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.hold_trade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldTradeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are looked up in field order, so when several ids are missing the error names the
      // earliest in this sequence.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_all_order;
      // The lookup result is cast to the variable's type at this assignment, so an id that holds
      // some other view class throws ClassCastException rather than reaching the missing-view
      // path.
      AutoSizeAppCompatTextView layoutAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllOrder == null) {
        break missingId;
      }

      id = R.id.layout_op;
      LinearLayout layoutOp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOp == null) {
        break missingId;
      }

      id = R.id.layout_quote;
      AutoSizeAppCompatTextView layoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuote == null) {
        break missingId;
      }

      id = R.id.layout_share;
      AutoSizeAppCompatTextView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_smart_order;
      AutoSizeAppCompatTextView layoutSmartOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartOrder == null) {
        break missingId;
      }

      id = R.id.layout_today_profit;
      LinearLayout layoutTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayProfit == null) {
        break missingId;
      }

      id = R.id.layout_trade_buy;
      AutoSizeAppCompatTextView layoutTradeBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeBuy == null) {
        break missingId;
      }

      id = R.id.layout_trade_sell;
      AutoSizeAppCompatTextView layoutTradeSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeSell == null) {
        break missingId;
      }

      id = R.id.layout_warrant;
      AutoSizeAppCompatTextView layoutWarrant = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrant == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit_rate;
      TextView holdProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (holdProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit_v;
      // Typed as AutoSizeAppCompatTextView here, so the view at tv_hold_profit_v must be that
      // class or a subclass.
      AutoSizeAppCompatTextView holdProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (holdProfitValue == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_market_valut;
      TextView marketValue = ViewBindings.findChildViewById(rootView, id);
      if (marketValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.tv_profit_percent;
      TextView profitPercent = ViewBindings.findChildViewById(rootView, id);
      if (profitPercent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-LinearLayout root fails here after all
      // twenty-two lookups pass. The argument order must match the constructor's parameter order.
      return new HoldTradeItemBinding((LinearLayout) rootView, container, layoutAllOrder, layoutOp,
          layoutQuote, layoutShare, layoutSmartOrder, layoutTodayProfit, layoutTradeBuy,
          layoutTradeSell, layoutWarrant, scrollLayout, amount, buy, code, holdProfitRate,
          holdProfitValue, label, marketValue, name, now, profit, profitPercent);
    }
    // Example: with every id up to tv_label present and tv_market_valut absent, id holds
    // R.id.tv_market_valut. The message then ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
