/*
 * Wraps a layout that has no descendants with ids, so the binding holds only its LinearLayout
 * root. inflate works the same way as in the other bindings, and bind skips lookups and just
 * checks and casts the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

/**
 * Binds the finance_property_layout layout, which holds no views with ids.
 */
public final class FinancePropertyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FinancePropertyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinancePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.finance_property_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancePropertyLayoutBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path, so a null root is rejected here. Without this
    // check, the null would be stored and later returned from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new FinancePropertyLayoutBinding((LinearLayout) rootView);
  }
}
