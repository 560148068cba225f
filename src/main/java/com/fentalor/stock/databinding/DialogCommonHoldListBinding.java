/*
 * Gives typed access to the views of R.layout.dialog_common_hold_list: a ConstraintLayout root
 * holding two image views, a frame container and a title. Inflate builds the tree and passes it to
 * bind; bind looks up all four children in a fixed order and builds the object only when each is
 * found. The children are then read through public final fields and the root through getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogCommonHoldListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutHold;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonHoldListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAccount, @NonNull ImageView ivClose, @NonNull FrameLayout layoutHold,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAccount = ivAccount;
    this.ivClose = ivClose;
    this.layoutHold = layoutHold;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonHoldListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonHoldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the root, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_common_hold_list, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonHoldListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      id = R.id.iv_account;
      // The found view is cast to ImageView on assignment, so a view of another class under
      // iv_account throws ClassCastException instead of reaching the missing-ID report.
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_hold;
      // Typed as FrameLayout; a view of any other class under layout_hold fails the cast here.
      FrameLayout layoutHold = ViewBindings.findChildViewById(rootView, id);
      if (layoutHold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogCommonHoldListBinding((ConstraintLayout) rootView, ivAccount, ivClose,
          layoutHold, tvTitle);
    }
    // id still holds the lookup that failed; for example a missing iv_close reports a name ending
    // in ":id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
