/*
 * Wraps the layout_view_ext layout, whose root is a StockExtraTipView. inflate creates the view,
 * adds it to a parent only on request and calls bind. bind casts the root and stores that one
 * object as both rootView and extTipView, so callers can use either name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalor.stock.R;

public final class LayoutViewExtBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final com.fentalor.stock.module.quote.view.stockdetail.StockExtraTipView rootView;

  @androidx.annotation.NonNull
  public final com.fentalor.stock.module.quote.view.stockdetail.StockExtraTipView extTipView;

  private LayoutViewExtBinding(
      @androidx.annotation.NonNull com.fentalor.stock.module.quote.view.stockdetail.StockExtraTipView rootView,
      @androidx.annotation.NonNull com.fentalor.stock.module.quote.view.stockdetail.StockExtraTipView extTipView) {
    this.rootView = rootView;
    this.extTipView = extTipView;
  }

  @Override
  @androidx.annotation.NonNull
  public com.fentalor.stock.module.quote.view.stockdetail.StockExtraTipView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutViewExtBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root then has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutViewExtBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_ext, parent, false);
    // Attaching is a separate addView call, made after inflating with attachToRoot false, and it
    // requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutViewExtBinding bind(@androidx.annotation.NonNull View rootView) {
    if (rootView == null) {
      throw new java.lang.NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a StockExtraTipView.
    com.fentalor.stock.module.quote.view.stockdetail.StockExtraTipView extTipView = (com.fentalor.stock.module.quote.view.stockdetail.StockExtraTipView) rootView;

    return new LayoutViewExtBinding((com.fentalor.stock.module.quote.view.stockdetail.StockExtraTipView) rootView, extTipView);
  }
}
