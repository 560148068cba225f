/*
 * Wraps the time-picker layout, whose root is a ConstraintLayout, and exposes its cancel text,
 * confirm text and LimitTimePickView children as fields. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all three are found;
 * otherwise it throws with the resource name of the first missing id.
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
import com.fentalor.stock.views.LimitTimePickView;

public final class TradeTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LimitTimePickView timePickerView;

  private TradeTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull LimitTimePickView timePickerView) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.timePickerView = timePickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets the inflater take layout params for the root
   * from parent without adding it yet. The root is added below only when attachToParent is true,
   * and then parent must be non-null.
   */
  @NonNull
  public static TradeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the first view that was
    // not found. For example, if cancel_tv is present and confirm_tv is absent, id is
    // R.id.confirm_tv when control reaches the throw.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.time_picker_view;
      LimitTimePickView timePickerView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast fails after every child was
      // found.
      return new TradeTimePickerBinding((ConstraintLayout) rootView, cancelTv, confirmTv,
          timePickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
