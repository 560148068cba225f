/*
 * Wraps layout_stock_cross, whose root is a StockCrossInfoView, and exposes it both through
 * getRoot() and as crossInfo. inflate creates the root and bind casts it, so no id lookups happen
 * and no missing-view error can arise.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockCrossInfoView;

public final class LayoutStockCrossBinding implements ViewBinding {
  @NonNull
  private final StockCrossInfoView rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final StockCrossInfoView crossInfo;

  private LayoutStockCrossBinding(@NonNull StockCrossInfoView rootView,
      @NonNull StockCrossInfoView crossInfo) {
    this.rootView = rootView;
    this.crossInfo = crossInfo;
  }

  @Override
  @NonNull
  public StockCrossInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockCrossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent set the layout parameters; attaching is left
    // to the addView call below.
    View root = inflater.inflate(R.layout.layout_stock_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockCrossBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StockCrossInfoView crossInfo = (StockCrossInfoView) rootView;

    return new LayoutStockCrossBinding((StockCrossInfoView) rootView, crossInfo);
  }
}
