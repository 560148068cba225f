/*
 * Wraps the layout_view_progress_grey layout, whose root is a GreyProgressView. The two inflate
 * methods funnel into bind, which checks for null, casts the root and keeps it in both rootView
 * and progressView. Nothing else is looked up, so there is no missing-child case here.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalor.stock.R;

public final class LayoutViewProgressGreyBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final com.fentalor.stock.module.quote.view.stockdetail.GreyProgressView rootView;

  @androidx.annotation.NonNull
  public final com.fentalor.stock.module.quote.view.stockdetail.GreyProgressView progressView;

  private LayoutViewProgressGreyBinding(
      @androidx.annotation.NonNull com.fentalor.stock.module.quote.view.stockdetail.GreyProgressView rootView,
      @androidx.annotation.NonNull com.fentalor.stock.module.quote.view.stockdetail.GreyProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @androidx.annotation.NonNull
  public com.fentalor.stock.module.quote.view.stockdetail.GreyProgressView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutViewProgressGreyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutViewProgressGreyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to create matching layout params. attachToRoot false keeps the
    // view detached until the optional addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.layout_view_progress_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutViewProgressGreyBinding bind(@androidx.annotation.NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would reach the constructor.
    // Instead it throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new java.lang.NullPointerException("rootView");
    }

    com.fentalor.stock.module.quote.view.stockdetail.GreyProgressView progressView = (com.fentalor.stock.module.quote.view.stockdetail.GreyProgressView) rootView;

    return new LayoutViewProgressGreyBinding((com.fentalor.stock.module.quote.view.stockdetail.GreyProgressView) rootView, progressView);
  }
}
