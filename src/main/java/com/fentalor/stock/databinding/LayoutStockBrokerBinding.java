/*
 * Wraps the layout_stock_broker tree, whose root is a BrokerView, and exposes only that root; no
 * child views are looked up. inflate builds the view, optionally adds it to a parent and passes it
 * to bind, which null-checks and casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.BrokerView;

public final class LayoutStockBrokerBinding implements ViewBinding {
  @NonNull
  private final BrokerView rootView;

  private LayoutStockBrokerBinding(@NonNull BrokerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BrokerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stock_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockBrokerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a BrokerView; callers get the view itself
    // through getRoot().
    return new LayoutStockBrokerBinding((BrokerView) rootView);
  }
}
