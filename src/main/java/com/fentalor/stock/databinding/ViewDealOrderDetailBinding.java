/*
 * Binds the view_deal_order_detail layout to seventeen typed child views. Three are containers: a
 * ConstraintLayout and two LinearLayouts. The other fourteen are text views, six named title and
 * eight carrying values such as broker code, fees, fail reason, time, volume, amount and average.
 * inflate attaches the layout to a caller-supplied parent and binds that parent, which then serves
 * as the root. bind checks each id in a fixed order and returns an instance only when all
 * seventeen are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewDealOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. Through inflate this is the caller's parent, not a new view.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as ConstraintLayout, so the view under layout_broker must be a ConstraintLayout or a
   * subclass. Otherwise the assignment in bind throws a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout layoutBroker;

  /**
   * Both layoutFail and layoutStatus are typed as LinearLayout, with the same cast rule as
   * layoutBroker: a view of another class under either id makes bind throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutFail;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * The six title fields are bound exactly like the value fields, so a missing title view fails
   * bind as surely as a missing value view.
   */
  @NonNull
  public final TextView titleAmount;

  @NonNull
  public final TextView titleBrokerCode;

  @NonNull
  public final TextView titleCommissionAndFee;

  @NonNull
  public final TextView titleTradeAvg;

  @NonNull
  public final TextView titleTradeStatus;

  @NonNull
  public final TextView titleVolume;

  @NonNull
  public final TextView tvBrokerCode;

  @NonNull
  public final TextView tvBrokerName;

  @NonNull
  public final TextView tvCommissionAndFee;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvFinalTime;

  /**
   * The field name mirrors the id tv_final_valume. Renaming either side alone breaks the lookup or
   * every caller of the field.
   */
  @NonNull
  public final TextView tvFinalValume;

  @NonNull
  public final TextView tvTradeAmount;

  @NonNull
  public final TextView tvTradeAvg;

  private ViewDealOrderDetailBinding(@NonNull View rootView,
      @NonNull ConstraintLayout layoutBroker, @NonNull LinearLayout layoutFail,
      @NonNull LinearLayout layoutStatus, @NonNull TextView titleAmount,
      @NonNull TextView titleBrokerCode, @NonNull TextView titleCommissionAndFee,
      @NonNull TextView titleTradeAvg, @NonNull TextView titleTradeStatus,
      @NonNull TextView titleVolume, @NonNull TextView tvBrokerCode, @NonNull TextView tvBrokerName,
      @NonNull TextView tvCommissionAndFee, @NonNull TextView tvFailReason,
      @NonNull TextView tvFinalTime, @NonNull TextView tvFinalValume, @NonNull TextView tvTradeAmount,
      @NonNull TextView tvTradeAvg) {
    this.rootView = rootView;
    this.layoutBroker = layoutBroker;
    this.layoutFail = layoutFail;
    this.layoutStatus = layoutStatus;
    this.titleAmount = titleAmount;
    this.titleBrokerCode = titleBrokerCode;
    this.titleCommissionAndFee = titleCommissionAndFee;
    this.titleTradeAvg = titleTradeAvg;
    this.titleTradeStatus = titleTradeStatus;
    this.titleVolume = titleVolume;
    this.tvBrokerCode = tvBrokerCode;
    this.tvBrokerName = tvBrokerName;
    this.tvCommissionAndFee = tvCommissionAndFee;
    this.tvFailReason = tvFailReason;
    this.tvFinalTime = tvFinalTime;
    this.tvFinalValume = tvFinalValume;
    this.tvTradeAmount = tvTradeAmount;
    this.tvTradeAvg = tvTradeAvg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not guard against null at run time, so this check makes a null parent
    // fail immediately with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate adds the views as children of parent, so
    // bind searches the parent that was just filled.
    inflater.inflate(R.layout.view_deal_order_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups run alphabetically by id name. If both title_volume and tv_fail_reason are missing,
    // title_volume is checked first and is the one reported.
    missingId: {
      id = R.id.layout_broker;
      // The generic lookup result is cast to ConstraintLayout at this assignment. That cast, not
      // the null check below, is where a wrongly typed view fails.
      ConstraintLayout layoutBroker = ViewBindings.findChildViewById(rootView, id);
      if (layoutBroker == null) {
        break missingId;
      }

      id = R.id.layout_fail;
      LinearLayout layoutFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFail == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.title_amount;
      TextView titleAmount = ViewBindings.findChildViewById(rootView, id);
      if (titleAmount == null) {
        break missingId;
      }

      id = R.id.title_broker_code;
      TextView titleBrokerCode = ViewBindings.findChildViewById(rootView, id);
      if (titleBrokerCode == null) {
        break missingId;
      }

      id = R.id.title_commission_and_fee;
      TextView titleCommissionAndFee = ViewBindings.findChildViewById(rootView, id);
      if (titleCommissionAndFee == null) {
        break missingId;
      }

      id = R.id.title_trade_avg;
      TextView titleTradeAvg = ViewBindings.findChildViewById(rootView, id);
      if (titleTradeAvg == null) {
        break missingId;
      }

      id = R.id.title_trade_status;
      TextView titleTradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleTradeStatus == null) {
        break missingId;
      }

      id = R.id.title_volume;
      TextView titleVolume = ViewBindings.findChildViewById(rootView, id);
      if (titleVolume == null) {
        break missingId;
      }

      id = R.id.tv_broker_code;
      TextView tvBrokerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerCode == null) {
        break missingId;
      }

      id = R.id.tv_broker_name;
      TextView tvBrokerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerName == null) {
        break missingId;
      }

      id = R.id.tv_commission_and_fee;
      TextView tvCommissionAndFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionAndFee == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_final_time;
      TextView tvFinalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalTime == null) {
        break missingId;
      }

      id = R.id.tv_final_valume;
      TextView tvFinalValume = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalValume == null) {
        break missingId;
      }

      id = R.id.tv_trade_amount;
      TextView tvTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAmount == null) {
        break missingId;
      }

      id = R.id.tv_trade_avg;
      TextView tvTradeAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAvg == null) {
        break missingId;
      }

      // All seventeen views are non-null here, because every null case left the block earlier.
      // Arguments are passed in the constructor's parameter order.
      return new ViewDealOrderDetailBinding(rootView, layoutBroker, layoutFail, layoutStatus,
          titleAmount, titleBrokerCode, titleCommissionAndFee, titleTradeAvg, titleTradeStatus,
          titleVolume, tvBrokerCode, tvBrokerName, tvCommissionAndFee, tvFailReason, tvFinalTime,
          tvFinalValume, tvTradeAmount, tvTradeAvg);
    }
    // id still holds the value from the failed step, such as R.id.tv_trade_avg, which
    // getResourceName renders as package:id/tv_trade_avg in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
