/*
 * Builds a typed binding for the dialog_wheel layout: a ConstraintLayout root, a plain View, two
 * text views and a WheelVerticalView from the antistatic.spinnerwheel library. Inflation always
 * ends in bind. bind resolves the four children in order and calls the private constructor only
 * when all are present. The first absent child aborts the build with a NullPointerException
 * carrying its resource name. Fields are final and public, and getRoot hands back the root for the
 * caller to show.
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

import antistatic.spinnerwheel.WheelVerticalView;

import com.fentalor.stock.R;

public final class DialogWheelBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as ConstraintLayout rather than the interface's View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under line_center without breaking
   * the cast in bind.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelVerticalView wheelOptions;

  private DialogWheelBinding(@NonNull ConstraintLayout rootView, @NonNull View lineCenter,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull WheelVerticalView wheelOptions) {
    this.rootView = rootView;
    this.lineCenter = lineCenter;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelOptions = wheelOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not applied until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. The optional attach
    // happens separately below.
    View root = inflater.inflate(R.layout.dialog_wheel, parent, false);
    // A true flag with a null parent would reach parent.addView, so true should be paired with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_options;
      // The generic result is cast to WheelVerticalView on assignment, so a view of another class
      // under wheel_options throws ClassCastException here.
      WheelVerticalView wheelOptions = ViewBindings.findChildViewById(rootView, id);
      if (wheelOptions == null) {
        break missingId;
      }

      return new DialogWheelBinding((ConstraintLayout) rootView, lineCenter, tvCancel, tvConfirm,
          wheelOptions);
    }
    // id holds the failing lookup. If tv_cancel were absent, line_center has already passed and
    // the message names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
