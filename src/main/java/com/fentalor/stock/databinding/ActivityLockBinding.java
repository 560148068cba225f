/*
 * Binds the activity_lock layout, whose root is a ConstraintLayout, to its single LockLayout
 * child. The inflate overloads create the root and pass it to bind. bind either finds that one
 * child and builds the binding, or throws a NullPointerException naming the missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.views.LockLayout;

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id layout_lock, so the field name does not mirror its id the way the
   * other fields in these bindings do.
   */
  @NonNull
  public final LockLayout lockLayout;

  private ActivityLockBinding(@NonNull ConstraintLayout rootView, @NonNull LockLayout lockLayout) {
    this.rootView = rootView;
    this.lockLayout = lockLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; attachToParent true leads to a direct parent.addView call and so
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_lock;
      // A view with id layout_lock that is not a LockLayout throws ClassCastException on this
      // assignment.
      LockLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      return new ActivityLockBinding((ConstraintLayout) rootView, lockLayout);
    }
    // Example: if layout_lock is absent, id still holds R.id.layout_lock and the message ends with
    // package:id/layout_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
