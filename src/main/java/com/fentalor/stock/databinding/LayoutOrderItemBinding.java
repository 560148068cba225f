/*
 * Gives typed access to nine required child views of a layout with a ConstraintLayout root, and
 * also to the root itself through the layout field. Both inflate overloads create the tree and
 * hand its root to bind. bind resolves each child by id in a fixed order, stops at the first one
 * missing, and otherwise builds the binding through the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutOrderItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull public final View ivPlateFlag;

  /**
   * The same object as rootView, because bind takes it by casting the root instead of searching
   * the children.
   */
  @NonNull public final ConstraintLayout layout;

  @NonNull public final TextView tvCode;

  @NonNull public final TextView tvEntrustAmount;

  @NonNull public final TextView tvFailReason;

  @NonNull public final TextView tvFlag;

  @NonNull public final TextView tvName;

  @NonNull public final TextView tvPriceEntrust;

  @NonNull public final TextView tvTradeStatus;

  @NonNull public final TextView tvTradeType;

  /**
   * Private, so every instance comes from bind with all nine children already checked for null.
   */
  private LayoutOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View ivPlateFlag,
      @NonNull ConstraintLayout layout, @NonNull TextView tvCode, @NonNull TextView tvEntrustAmount,
      @NonNull TextView tvFailReason, @NonNull TextView tvFlag, @NonNull TextView tvName,
      @NonNull TextView tvPriceEntrust, @NonNull TextView tvTradeStatus,
      @NonNull TextView tvTradeType) {
    this.rootView = rootView;
    this.ivPlateFlag = ivPlateFlag;
    this.layout = layout;
    this.tvCode = tvCode;
    this.tvEntrustAmount = tvEntrustAmount;
    this.tvFailReason = tvFailReason;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.tvPriceEntrust = tvPriceEntrust;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeType = tvTradeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached solely by addView when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    // Each id is stored before its lookup, so after a break it names the first missing child. For
    // example, if iv_plate_flag is found but tv_code is missing, id is left at R.id.tv_code.
    missingId: {
      id = R.id.iv_plate_flag;
      View ivPlateFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlateFlag == null) {
        break missingId;
      }

      // This cast runs after the first lookup but before the rest. A root of the wrong type
      // therefore throws ClassCastException here, even if later children are also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_entrust_amount;
      TextView tvEntrustAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustAmount == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_entrust;
      TextView tvPriceEntrust = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceEntrust == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tvTradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      return new LayoutOrderItemBinding((ConstraintLayout) rootView, ivPlateFlag, layout, tvCode,
          tvEntrustAmount, tvFailReason, tvFlag, tvName, tvPriceEntrust, tvTradeStatus,
          tvTradeType);
    }
    // The numeric id is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
