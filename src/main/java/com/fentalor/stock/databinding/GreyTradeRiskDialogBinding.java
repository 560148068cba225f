/*
 * Holds typed references to the grey_trade_risk_dialog views, a LinearLayout root with two action
 * texts, a description, and a checkbox with its label. inflate builds a standalone tree and passes
 * it to bind, which looks up each required child by id, casts the root, and creates the binding in
 * one step. The caller can attach the result to a parent or use it unattached, for example as
 * dialog content.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class GreyTradeRiskDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView checkboxTv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final CheckBox readTipCb;

  private GreyTradeRiskDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView checkboxTv, @NonNull TextView confirmBtn, @NonNull TextView descTv,
      @NonNull CheckBox readTipCb) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.checkboxTv = checkboxTv;
    this.confirmBtn = confirmBtn;
    this.descTv = descTv;
    this.readTipCb = readTipCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreyTradeRiskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreyTradeRiskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, because attachToRoot is false; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grey_trade_risk_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreyTradeRiskDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so if both confirm_btn and read_tip_cb were missing, the
    // exception would name confirm_btn.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkbox_tv;
      TextView checkboxTv = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.read_tip_cb;
      CheckBox readTipCb = ViewBindings.findChildViewById(rootView, id);
      if (readTipCb == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new GreyTradeRiskDialogBinding((LinearLayout) rootView, cancelBtn, checkboxTv,
          confirmBtn, descTv, readTipCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
