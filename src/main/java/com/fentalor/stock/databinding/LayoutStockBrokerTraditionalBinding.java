/*
 * Exposes the root of layout_stock_broker_traditional as a typed StockBrokerTraditionalView, which
 * is the binding's only view. inflate creates that root without attaching it, adds it to parent
 * only when attachToParent is true, and then bind null-checks and casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockBrokerTraditionalView;

public final class LayoutStockBrokerTraditionalBinding implements ViewBinding {
  @NonNull
  private final StockBrokerTraditionalView rootView;

  private LayoutStockBrokerTraditionalBinding(@NonNull StockBrokerTraditionalView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockBrokerTraditionalView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockBrokerTraditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockBrokerTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards means parent's layout parameters apply to the
    // root whether or not it is attached.
    View root = inflater.inflate(R.layout.layout_stock_broker_traditional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockBrokerTraditionalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any other root type, so bind cannot wrap an unrelated
    // tree.
    return new LayoutStockBrokerTraditionalBinding((StockBrokerTraditionalView) rootView);
  }
}
