/*
 * Gives typed access to the six ask and bid text views of an item_deal_stall_traditional row under
 * its LinearLayout root. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an existing view to bind. Both routes end in bind, which resolves each id in a fixed order
 * and builds the binding only when all six views are found. The fields are set once in the private
 * constructor and never change.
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
 * Binds the item_deal_stall_traditional layout. bind throws when a view is missing, so every field is non-null.
 */
public final class ItemDealStallTraditionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAskOrderCount;

  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvAskSize;

  @NonNull
  public final TextView tvBidOrderCount;

  @NonNull
  public final TextView tvBidPrice;

  @NonNull
  public final TextView tvBidSize;

  private ItemDealStallTraditionalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAskOrderCount, @NonNull TextView tvAskPrice, @NonNull TextView tvAskSize,
      @NonNull TextView tvBidOrderCount, @NonNull TextView tvBidPrice, @NonNull TextView tvBidSize) {
    this.rootView = rootView;
    this.tvAskOrderCount = tvAskOrderCount;
    this.tvAskPrice = tvAskPrice;
    this.tvAskSize = tvAskSize;
    this.tvBidOrderCount = tvBidOrderCount;
    this.tvBidPrice = tvBidPrice;
    this.tvBidSize = tvBidSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealStallTraditionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the inflater does not apply the root's own layout params
    // from the XML and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealStallTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the row's root. Attaching afterwards
    // with addView keeps that root, whereas attaching during inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.item_deal_stall_traditional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealStallTraditionalBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that failed. With
    // lookups in this order, a row missing both tv_ask_price and tv_bid_size reports only
    // tv_ask_price.
    int id;
    missingId: {
      id = R.id.tv_ask_order_count;
      TextView tvAskOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAskOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_ask_size;
      TextView tvAskSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAskSize == null) {
        break missingId;
      }

      id = R.id.tv_bid_order_count;
      TextView tvBidOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_bid_price;
      TextView tvBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBidPrice == null) {
        break missingId;
      }

      id = R.id.tv_bid_size;
      TextView tvBidSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBidSize == null) {
        break missingId;
      }

      return new ItemDealStallTraditionalBinding((LinearLayout) rootView, tvAskOrderCount,
          tvAskPrice, tvAskSize, tvBidOrderCount, tvBidPrice, tvBidSize);
    }
    // getResourceName turns the numeric id into a readable resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
