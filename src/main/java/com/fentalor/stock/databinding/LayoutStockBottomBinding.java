/*
 * Wraps a layout_stock_bottom tree whose root is itself a StockBottomView, with no child lookups.
 * Inflating produces the root, and bind only checks it for null and casts it, so stockBar and
 * getRoot() return the same view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockBottomView;

public final class LayoutStockBottomBinding implements ViewBinding {
  @NonNull
  private final StockBottomView rootView;

  @NonNull
  public final StockBottomView stockBar;

  private LayoutStockBottomBinding(@NonNull StockBottomView rootView,
      @NonNull StockBottomView stockBar) {
    this.rootView = rootView;
    this.stockBar = stockBar;
  }

  @Override
  @NonNull
  public StockBottomView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stock_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockBottomBinding bind(@NonNull View rootView) {
    // The @NonNull annotation alone does not stop a null argument; this check makes the failure
    // name the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, instead of the missing-view error
    // used by bindings that search their children.
    StockBottomView stockBar = (StockBottomView) rootView;

    return new LayoutStockBottomBinding((StockBottomView) rootView, stockBar);
  }
}
