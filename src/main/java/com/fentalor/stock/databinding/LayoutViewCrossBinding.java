/*
 * Wraps the layout_view_cross layout, whose root is itself a CrossSuspendPortLayout. Both inflate
 * overloads end in bind, which only casts that root and stores it twice, as rootView and
 * portLayout. There are no child lookups, so bind fails only on a null root or on a root of
 * another type.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalor.stock.R;

public final class LayoutViewCrossBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout rootView;

  @androidx.annotation.NonNull
  public final com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout portLayout;

  private LayoutViewCrossBinding(
      @androidx.annotation.NonNull com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout rootView,
      @androidx.annotation.NonNull com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout portLayout) {
    this.rootView = rootView;
    this.portLayout = portLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutViewCrossBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutViewCrossBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater set layout params for parent
    // without adding the view. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_view_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutViewCrossBinding bind(@androidx.annotation.NonNull View rootView) {
    if (rootView == null) {
      throw new java.lang.NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException.
    com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout portLayout = (com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout) rootView;

    return new LayoutViewCrossBinding((com.fentalor.stock.module.quote.stockquote.port.CrossSuspendPortLayout) rootView, portLayout);
  }
}
