/*
 * Holds the single StockBrokerBmpView that forms the root of layout_stock_broker_bmp, with no
 * child fields. Both inflate overloads feed the inflated root to bind. The one-argument form
 * passes no parent, so the view comes back detached and the caller adds getRoot() where needed.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockBrokerBmpView;

public final class LayoutStockBrokerBmpBinding implements ViewBinding {
  @NonNull
  private final StockBrokerBmpView rootView;

  private LayoutStockBrokerBmpBinding(@NonNull StockBrokerBmpView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockBrokerBmpView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockBrokerBmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockBrokerBmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stock_broker_bmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockBrokerBmpBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name; a root of another class fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStockBrokerBmpBinding((StockBrokerBmpView) rootView);
  }
}
