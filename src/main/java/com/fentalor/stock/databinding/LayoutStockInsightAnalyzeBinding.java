/*
 * Wraps layout_stock_insight_analyze, whose root is itself an InsightAnalyzeView, so binding needs
 * no child lookups. inflate builds the view and passes it to bind, which casts the root; getRoot
 * and insightView return the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.InsightAnalyzeView;

public final class LayoutStockInsightAnalyzeBinding implements ViewBinding {
  @NonNull
  private final InsightAnalyzeView rootView;

  @NonNull
  public final InsightAnalyzeView insightView;

  private LayoutStockInsightAnalyzeBinding(@NonNull InsightAnalyzeView rootView,
      @NonNull InsightAnalyzeView insightView) {
    this.rootView = rootView;
    this.insightView = insightView;
  }

  @Override
  @NonNull
  public InsightAnalyzeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockInsightAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockInsightAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is attached by the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stock_insight_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockInsightAnalyzeBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, since casting null on
    // the next line would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an InsightAnalyzeView.
    InsightAnalyzeView insightView = (InsightAnalyzeView) rootView;

    return new LayoutStockInsightAnalyzeBinding((InsightAnalyzeView) rootView, insightView);
  }
}
