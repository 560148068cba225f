/*
 * Gives typed access to the bottom_picker_multistage layout: a ConstraintLayout root with
 * action_btn, divider, iv_close, two LoopView children and title_tv. Both inflate overloads go
 * through bind, which resolves the six children once, in order, and hands them to the private
 * constructor. Nothing is shared between instances; each one only holds the views under its own
 * root.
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

public final class BottomPickerMultistageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoopView loopView1;

  @NonNull
  public final LoopView loopView2;

  @NonNull
  public final TextView titleTv;

  private BottomPickerMultistageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBtn, @NonNull View divider, @NonNull ImageView ivClose,
      @NonNull LoopView loopView1, @NonNull LoopView loopView2, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.divider = divider;
    this.ivClose = ivClose;
    this.loopView1 = loopView1;
    this.loopView2 = loopView2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPickerMultistageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPickerMultistageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off; when attachToParent is true, addView adds the root afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_picker_multistage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPickerMultistageBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id name.
    int id;
    missingId: {
      // Storing the id first lets the failure path name the missing child after a break.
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

      // findChildViewById is generic, so its result is cast to LoopView on assignment; a view with
      // this id of another class throws ClassCastException.
      id = R.id.loop_view_1;
      LoopView loopView1 = ViewBindings.findChildViewById(rootView, id);
      if (loopView1 == null) {
        break missingId;
      }

      // loop_view_2 is checked only after loop_view_1 is found, so when both are absent, only
      // loop_view_1 is reported.
      id = R.id.loop_view_2;
      LoopView loopView2 = ViewBindings.findChildViewById(rootView, id);
      if (loopView2 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout; any other root class throws ClassCastException.
      return new BottomPickerMultistageBinding((ConstraintLayout) rootView, actionBtn, divider,
          ivClose, loopView1, loopView2, titleTv);
    }
    // The message carries the resource name of the id stored last, for example loop_view_2's name
    // when only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
