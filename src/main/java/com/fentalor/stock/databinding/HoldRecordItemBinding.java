/*
 * Binds the hold_record_item row layout, whose root is a LinearLayout, to twelve TextViews and
 * three other views held in final public fields. Each inflate overload builds the view tree and
 * passes its root to bind. bind resolves all fifteen children in a fixed order and either returns
 * a binding holding every one or throws on the first gap. The private constructor is reached only
 * from bind, so a binding exists only when every lookup succeeded.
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

public final class HoldRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView dayProfitRate;

  @NonNull
  public final TextView dayProfitValue;

  @NonNull
  public final TextView delay;

  @NonNull
  public final TextView holdProfitRate;

  /**
   * Bound to tv_hold_profit_v, while the rate beside it comes from tv_hold_profit_rate.
   */
  @NonNull
  public final TextView holdProfitValue;

  /**
   * Bound to the id tv_market_valut exactly as spelled in the layout; the R.id reference in bind
   * must keep that spelling or it will not compile.
   */
  @NonNull
  public final TextView marketValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView now;

  @NonNull
  public final TextView tipForQuotePermission;

  private HoldRecordItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View lineBottom, @NonNull LinearLayout scrollLayout, @NonNull TextView amount,
      @NonNull TextView buy, @NonNull TextView code, @NonNull TextView dayProfitRate,
      @NonNull TextView dayProfitValue, @NonNull TextView delay, @NonNull TextView holdProfitRate,
      @NonNull TextView holdProfitValue, @NonNull TextView marketValue, @NonNull TextView name,
      @NonNull TextView now, @NonNull TextView tipForQuotePermission) {
    this.rootView = rootView;
    this.container = container;
    this.lineBottom = lineBottom;
    this.scrollLayout = scrollLayout;
    this.amount = amount;
    this.buy = buy;
    this.code = code;
    this.dayProfitRate = dayProfitRate;
    this.dayProfitValue = dayProfitValue;
    this.delay = delay;
    this.holdProfitRate = holdProfitRate;
    this.holdProfitValue = holdProfitValue;
    this.marketValue = marketValue;
    this.name = name;
    this.now = now;
    this.tipForQuotePermission = tipForQuotePermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root has no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for its layout params and never attaches; attachment
    // happens below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hold_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldRecordItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first null stops the chain. A layout missing several
      // ids therefore reports only the earliest one in this sequence.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // Any view class satisfies this lookup because the field is typed as View.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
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

      id = R.id.tv_day_profit_rate;
      TextView dayProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (dayProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_day_profit_v;
      TextView dayProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (dayProfitValue == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView delay = ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit_rate;
      TextView holdProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (holdProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_hold_profit_v;
      TextView holdProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (holdProfitValue == null) {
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

      id = R.id.tv_tip_for_quote_permission;
      TextView tipForQuotePermission = ViewBindings.findChildViewById(rootView, id);
      if (tipForQuotePermission == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout
      // throws ClassCastException here after all fifteen lookups pass.
      return new HoldRecordItemBinding((LinearLayout) rootView, container, lineBottom, scrollLayout,
          amount, buy, code, dayProfitRate, dayProfitValue, delay, holdProfitRate, holdProfitValue,
          marketValue, name, now, tipForQuotePermission);
    }
    // Example: if tv_delay is absent but every earlier id is present, id still holds R.id.tv_delay
    // here. The message then ends with that id's full resource name, of the form
    // package:id/tv_delay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
