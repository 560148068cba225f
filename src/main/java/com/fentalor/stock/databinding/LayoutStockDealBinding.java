/*
 * Types the root of layout_stock_deal as a StockDealView, the only view this binding keeps.
 * inflate inflates the layout, optionally attaches it to parent and passes the root to bind. bind
 * rejects null with a NullPointerException and then casts the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockDealView;

public final class LayoutStockDealBinding implements ViewBinding {
  @NonNull
  private final StockDealView rootView;

  private LayoutStockDealBinding(@NonNull StockDealView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockDealView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockDealBinding inflate(@NonNull LayoutInflater inflater) {
    // This is detached inflation; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stock_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockDealBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a StockDealView throws ClassCastException; no child ids are checked.
    return new LayoutStockDealBinding((StockDealView) rootView);
  }
}
