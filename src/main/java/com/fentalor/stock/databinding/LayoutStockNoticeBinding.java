/*
 * Wraps layout_stock_notice, whose root is a NotificationBar, and exposes only that root through
 * getRoot. inflate builds the view and passes it to bind, which checks for null and casts.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;

public final class LayoutStockNoticeBinding implements ViewBinding {
  @NonNull
  private final NotificationBar rootView;

  private LayoutStockNoticeBinding(@NonNull NotificationBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NotificationBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is left to the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stock_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockNoticeBinding bind(@NonNull View rootView) {
    // A null root fails here with a named NullPointerException, since the cast below accepts null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a NotificationBar.
    return new LayoutStockNoticeBinding((NotificationBar) rootView);
  }
}
