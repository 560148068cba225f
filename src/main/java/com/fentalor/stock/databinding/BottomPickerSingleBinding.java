/*
 * Gives typed access to the bottom_picker_single layout: a ConstraintLayout root with action_btn,
 * divider, iv_close, one LoopView, picker_custom and title_tv. Callers inflate through either
 * overload, which ends in bind, or bind a view inflated elsewhere. bind finds each child once,
 * stops at the first one absent, and otherwise returns an object whose six public fields are all
 * non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.loopview.LoopView;

public final class BottomPickerSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoopView loopView;

  @NonNull
  public final TextView pickerCustom;

  @NonNull
  public final TextView titleTv;

  private BottomPickerSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBtn, @NonNull View divider, @NonNull ImageView ivClose,
      @NonNull LoopView loopView, @NonNull TextView pickerCustom, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.divider = divider;
    this.ivClose = ivClose;
    this.loopView = loopView;
    this.pickerCustom = pickerCustom;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPickerSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPickerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, only when attachToParent is true, added to parent by
    // addView; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.bottom_picker_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPickerSingleBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id name.
    int id;
    missingId: {
      // Several ids here (action_btn, divider, iv_close, title_tv) also appear in
      // BottomPickerMultistageBinding; lookups only search under this rootView, so the two layouts
      // do not clash.
      id = R.id.action_btn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loop_view;
      // The generic lookup is cast to LoopView on assignment, so a different view class under
      // loop_view throws ClassCastException.
      LoopView loopView = ViewBindings.findChildViewById(rootView, id);
      if (loopView == null) {
        break missingId;
      }

      id = R.id.picker_custom;
      TextView pickerCustom = ViewBindings.findChildViewById(rootView, id);
      if (pickerCustom == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; a root that is not a ConstraintLayout fails the
      // cast.
      return new BottomPickerSingleBinding((ConstraintLayout) rootView, actionBtn, divider, ivClose,
          loopView, pickerCustom, titleTv);
    }
    // The stored id is turned into its resource name, so a missing picker_custom is reported by
    // name, and title_tv is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
