/*
 * Binds the new_item_broker layout, whose views come in ask and bid pairs: broker id and name
 * texts, stall index, price, num and count texts, four ConstraintLayout containers, plus one
 * guideline. inflate builds the view tree and bind looks up all seventeen children in declaration
 * order. It returns a binding only if every one is found; otherwise it throws a
 * NullPointerException naming the first id that was absent. Callers then reach each view through
 * the public final fields.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class NewItemBrokerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brokerAskIdTv;

  @NonNull
  public final TextView brokerAskNameTv;

  @NonNull
  public final TextView brokerBidIdTv;

  @NonNull
  public final TextView brokerBidNameTv;

  /**
   * A ConstraintLayout guideline is treated like any other child: if it is absent, binding fails
   * even though it is not visible.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ConstraintLayout layoutBrokerAsk;

  @NonNull
  public final ConstraintLayout layoutBrokerBid;

  @NonNull
  public final ConstraintLayout layoutStallAsk;

  @NonNull
  public final ConstraintLayout layoutStallBid;

  @NonNull
  public final TextView tvStallAskCount;

  @NonNull
  public final TextView tvStallAskIndex;

  @NonNull
  public final TextView tvStallAskNum;

  @NonNull
  public final TextView tvStallAskPrice;

  @NonNull
  public final TextView tvStallBidCount;

  @NonNull
  public final TextView tvStallBidIndex;

  @NonNull
  public final TextView tvStallBidNum;

  @NonNull
  public final TextView tvStallBidPrice;

  /**
   * Sixteen of the seventeen view parameters are TextView or ConstraintLayout, so the argument
   * order in bind's constructor call must match this list exactly. Swapping two arguments of the
   * same type would still compile but put the wrong view in a field.
   */
  private NewItemBrokerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brokerAskIdTv, @NonNull TextView brokerAskNameTv,
      @NonNull TextView brokerBidIdTv, @NonNull TextView brokerBidNameTv,
      @NonNull Guideline guideLine, @NonNull ConstraintLayout layoutBrokerAsk,
      @NonNull ConstraintLayout layoutBrokerBid, @NonNull ConstraintLayout layoutStallAsk,
      @NonNull ConstraintLayout layoutStallBid, @NonNull TextView tvStallAskCount,
      @NonNull TextView tvStallAskIndex, @NonNull TextView tvStallAskNum,
      @NonNull TextView tvStallAskPrice, @NonNull TextView tvStallBidCount,
      @NonNull TextView tvStallBidIndex, @NonNull TextView tvStallBidNum,
      @NonNull TextView tvStallBidPrice) {
    this.rootView = rootView;
    this.brokerAskIdTv = brokerAskIdTv;
    this.brokerAskNameTv = brokerAskNameTv;
    this.brokerBidIdTv = brokerBidIdTv;
    this.brokerBidNameTv = brokerBidNameTv;
    this.guideLine = guideLine;
    this.layoutBrokerAsk = layoutBrokerAsk;
    this.layoutBrokerBid = layoutBrokerBid;
    this.layoutStallAsk = layoutStallAsk;
    this.layoutStallBid = layoutStallBid;
    this.tvStallAskCount = tvStallAskCount;
    this.tvStallAskIndex = tvStallAskIndex;
    this.tvStallAskNum = tvStallAskNum;
    this.tvStallAskPrice = tvStallAskPrice;
    this.tvStallBidCount = tvStallBidCount;
    this.tvStallBidIndex = tvStallBidIndex;
    this.tvStallBidNum = tvStallBidNum;
    this.tvStallBidPrice = tvStallBidPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when asked. Attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.new_item_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemBrokerBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups run in declaration order and the first null ends the search. For
    // example, if both tv_stall_ask_num and tv_stall_bid_price are absent, ask_num is the twelfth
    // lookup and bid_price the seventeenth, so only tv_stall_ask_num is reported.
    missingId: {
      id = R.id.broker_ask_id_tv;
      TextView brokerAskIdTv = ViewBindings.findChildViewById(rootView, id);
      if (brokerAskIdTv == null) {
        break missingId;
      }

      id = R.id.broker_ask_name_tv;
      TextView brokerAskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brokerAskNameTv == null) {
        break missingId;
      }

      id = R.id.broker_bid_id_tv;
      TextView brokerBidIdTv = ViewBindings.findChildViewById(rootView, id);
      if (brokerBidIdTv == null) {
        break missingId;
      }

      id = R.id.broker_bid_name_tv;
      TextView brokerBidNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brokerBidNameTv == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.layout_broker_ask;
      // The generic lookup result is cast to the declared type on assignment. A view of the wrong
      // class under this id therefore throws ClassCastException here rather than reaching the
      // missing-view message.
      ConstraintLayout layoutBrokerAsk = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrokerAsk == null) {
        break missingId;
      }

      id = R.id.layout_broker_bid;
      ConstraintLayout layoutBrokerBid = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrokerBid == null) {
        break missingId;
      }

      id = R.id.layout_stall_ask;
      ConstraintLayout layoutStallAsk = ViewBindings.findChildViewById(rootView, id);
      if (layoutStallAsk == null) {
        break missingId;
      }

      id = R.id.layout_stall_bid;
      ConstraintLayout layoutStallBid = ViewBindings.findChildViewById(rootView, id);
      if (layoutStallBid == null) {
        break missingId;
      }

      id = R.id.tv_stall_ask_count;
      // Each stall text lookup follows the same pattern: assign the id, search, and break on null.
      TextView tvStallAskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStallAskCount == null) {
        break missingId;
      }

      id = R.id.tv_stall_ask_index;
      TextView tvStallAskIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvStallAskIndex == null) {
        break missingId;
      }

      id = R.id.tv_stall_ask_num;
      TextView tvStallAskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStallAskNum == null) {
        break missingId;
      }

      id = R.id.tv_stall_ask_price;
      TextView tvStallAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStallAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_stall_bid_count;
      TextView tvStallBidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStallBidCount == null) {
        break missingId;
      }

      id = R.id.tv_stall_bid_index;
      TextView tvStallBidIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvStallBidIndex == null) {
        break missingId;
      }

      id = R.id.tv_stall_bid_num;
      TextView tvStallBidNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStallBidNum == null) {
        break missingId;
      }

      id = R.id.tv_stall_bid_price;
      TextView tvStallBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStallBidPrice == null) {
        break missingId;
      }

      // This call is reached only after all seventeen checks pass, so no field is ever null.
      // Argument order mirrors the constructor's parameters one for one.
      return new NewItemBrokerBinding((ConstraintLayout) rootView, brokerAskIdTv, brokerAskNameTv,
          brokerBidIdTv, brokerBidNameTv, guideLine, layoutBrokerAsk, layoutBrokerBid,
          layoutStallAsk, layoutStallBid, tvStallAskCount, tvStallAskIndex, tvStallAskNum,
          tvStallAskPrice, tvStallBidCount, tvStallBidIndex, tvStallBidNum, tvStallBidPrice);
    }
    // getResourceName returns the full name, for example
    // com.fentalor.stock:id/tv_stall_bid_price. That full name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and neither inflate overload catches it, so it reaches whoever
    // called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
