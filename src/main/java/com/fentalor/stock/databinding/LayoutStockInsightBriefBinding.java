/*
 * Wraps layout_stock_insight_brief, whose root is itself an InsightBriefView, so binding needs no
 * child lookups. inflate builds the view and passes it to bind, which casts the root; getRoot and
 * briefView return the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.InsightBriefView;

public final class LayoutStockInsightBriefBinding implements ViewBinding {
  @NonNull
  private final InsightBriefView rootView;

  @NonNull
  public final InsightBriefView briefView;

  private LayoutStockInsightBriefBinding(@NonNull InsightBriefView rootView,
      @NonNull InsightBriefView briefView) {
    this.rootView = rootView;
    this.briefView = briefView;
  }

  @Override
  @NonNull
  public InsightBriefView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockInsightBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockInsightBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the view is attached by the addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stock_insight_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockInsightBriefBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, because the cast below
    // would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an InsightBriefView.
    InsightBriefView briefView = (InsightBriefView) rootView;

    return new LayoutStockInsightBriefBinding((InsightBriefView) rootView, briefView);
  }
}
