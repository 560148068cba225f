/*
 * Binds a layout whose root view is itself the ChartsPortLayout, exposing that one view as both
 * root and chart.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.port.ChartsPortLayout;

public final class ViewStockChartBinding implements ViewBinding {
  @NonNull
  private final ChartsPortLayout rootView;

  @NonNull
  public final ChartsPortLayout chart;

  private ViewStockChartBinding(@NonNull ChartsPortLayout rootView,
      @NonNull ChartsPortLayout chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public ChartsPortLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStockChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent only supplying layout parameters; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_stock_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStockChartBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a ChartsPortLayout; any other view type throws ClassCastException
    // here.
    ChartsPortLayout chart = (ChartsPortLayout) rootView;

    return new ViewStockChartBinding((ChartsPortLayout) rootView, chart);
  }
}
