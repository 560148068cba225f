/*
 * Wraps a layout whose root is itself an IndexItem and has no bound children, so getRoot is the
 * only view this binding exposes. inflate passes the inflated root to bind, which only checks it
 * for null and casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.syrorex.view.IndexItem;

public final class StockPickIndexBinding implements ViewBinding {
  @NonNull
  private final IndexItem rootView;

  private StockPickIndexBinding(@NonNull IndexItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IndexItem getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPickIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPickIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_pick_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPickIndexBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds, and without this check the binding could
    // hold a null root. A root that is not an IndexItem throws a ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockPickIndexBinding((IndexItem) rootView);
  }
}
