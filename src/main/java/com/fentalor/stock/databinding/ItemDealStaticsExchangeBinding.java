/*
 * Holds typed references to the views of an item_deal_statics_exchange row: eight text views, one
 * plain view and one nested LinearLayout under a LinearLayout root. Inflation and binding meet in
 * bind, which resolves the ten ids one after another and constructs the binding only once all are
 * present. The first id not found ends the call with a NullPointerException naming it.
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

/**
 * Binds the item_deal_statics_exchange layout. bind throws when a view is missing, so every field is non-null.
 */
public final class ItemDealStaticsExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amtRatePercent;

  @NonNull
  public final TextView askSize;

  @NonNull
  public final TextView bidSize;

  @NonNull
  public final TextView bothSize;

  @NonNull
  public final TextView exchangeName;

  /**
   * Declared as plain View, so any widget carrying proportion_view satisfies bind, but callers see
   * only View methods.
   */
  @NonNull
  public final View proportionView;

  /**
   * The lookup result is cast to LinearLayout when assigned in bind, so a different widget under
   * scroll_layout fails there with ClassCastException rather than yielding null.
   */
  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView volRatePercent;

  @NonNull
  public final TextView volumeText;

  /**
   * Eight parameters share the TextView type, so swapping two of them still compiles; the single
   * call in bind must keep the order listed here.
   */
  private ItemDealStaticsExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountText, @NonNull TextView amtRatePercent, @NonNull TextView askSize,
      @NonNull TextView bidSize, @NonNull TextView bothSize, @NonNull TextView exchangeName,
      @NonNull View proportionView, @NonNull LinearLayout scrollLayout,
      @NonNull TextView volRatePercent, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.amtRatePercent = amtRatePercent;
    this.askSize = askSize;
    this.bidSize = bidSize;
    this.bothSize = bothSize;
    this.exchangeName = exchangeName;
    this.proportionView = proportionView;
    this.scrollLayout = scrollLayout;
    this.volRatePercent = volRatePercent;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealStaticsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes a null parent and false, so the result is detached and laid out
    // without a container's params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealStaticsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the row root; the separate addView leaves
    // root unchanged for bind.
    View root = inflater.inflate(R.layout.item_deal_statics_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealStaticsExchangeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first of the ten views that was
    // not found.
    int id;
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.amt_rate_percent;
      TextView amtRatePercent = ViewBindings.findChildViewById(rootView, id);
      if (amtRatePercent == null) {
        break missingId;
      }

      id = R.id.ask_size;
      TextView askSize = ViewBindings.findChildViewById(rootView, id);
      if (askSize == null) {
        break missingId;
      }

      id = R.id.bid_size;
      TextView bidSize = ViewBindings.findChildViewById(rootView, id);
      if (bidSize == null) {
        break missingId;
      }

      id = R.id.both_size;
      TextView bothSize = ViewBindings.findChildViewById(rootView, id);
      if (bothSize == null) {
        break missingId;
      }

      id = R.id.exchange_name;
      TextView exchangeName = ViewBindings.findChildViewById(rootView, id);
      if (exchangeName == null) {
        break missingId;
      }

      id = R.id.proportion_view;
      View proportionView = ViewBindings.findChildViewById(rootView, id);
      if (proportionView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.vol_rate_percent;
      TextView volRatePercent = ViewBindings.findChildViewById(rootView, id);
      if (volRatePercent == null) {
        break missingId;
      }

      id = R.id.volume_text;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemDealStaticsExchangeBinding((LinearLayout) rootView, amountText, amtRatePercent,
          askSize, bidSize, bothSize, exchangeName, proportionView, scrollLayout, volRatePercent,
          volumeText);
    }
    // The numeric id becomes a resource name here so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
