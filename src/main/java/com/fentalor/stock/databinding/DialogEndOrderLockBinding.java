/*
 * Binds the dialog_end_order_lock layout: a ConstraintLayout root with one plain View, one
 * LinearLayout and five TextViews found by id. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up the seven children in order and returns a binding only if each
 * one is present; otherwise it throws with the resource name of the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogEndOrderLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView lockTip1;

  @NonNull
  public final TextView lockTip2;

  @NonNull
  public final TextView lockTip3;

  @NonNull
  public final TextView lockTitle;

  @NonNull
  public final TextView tvOk;

  /**
   * Only bind calls this, after checking that each view is non-null.
   */
  private DialogEndOrderLockBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout linearLayout, @NonNull TextView lockTip1, @NonNull TextView lockTip2,
      @NonNull TextView lockTip3, @NonNull TextView lockTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.line = line;
    this.linearLayout = linearLayout;
    this.lockTip1 = lockTip1;
    this.lockTip2 = lockTip2;
    this.lockTip3 = lockTip3;
    this.lockTitle = lockTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndOrderLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndOrderLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is the layout root; parent only
    // supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_end_order_lock, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndOrderLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // line and linear_layout exist but lock_tip1 does not, the exception names lock_tip1, and
    // lock_tip2 onward are never searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lock_tip1;
      TextView lockTip1 = ViewBindings.findChildViewById(rootView, id);
      if (lockTip1 == null) {
        break missingId;
      }

      id = R.id.lock_tip2;
      TextView lockTip2 = ViewBindings.findChildViewById(rootView, id);
      if (lockTip2 == null) {
        break missingId;
      }

      id = R.id.lock_tip3;
      TextView lockTip3 = ViewBindings.findChildViewById(rootView, id);
      if (lockTip3 == null) {
        break missingId;
      }

      id = R.id.lock_title;
      TextView lockTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new DialogEndOrderLockBinding((ConstraintLayout) rootView, line, linearLayout,
          lockTip1, lockTip2, lockTip3, lockTitle, tvOk);
    }
    // The thrown NullPointerException carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
