/*
 * Wraps a layout_cryptos_deal tree whose root is a StockDealView and hands it back typed through
 * getRoot, so callers need no cast. No child views are resolved; bind only checks for null and
 * casts the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockDealView;

/**
 * Binds the layout_cryptos_deal layout, which holds no views with ids.
 */
public final class LayoutCryptosDealBinding implements ViewBinding {
  @NonNull
  private final StockDealView rootView;

  private LayoutCryptosDealBinding(@NonNull StockDealView rootView) {
    this.rootView = rootView;
  }

  /**
   * Narrows the View return of ViewBinding to StockDealView, which Java allows as a covariant
   * override.
   */
  @Override
  @NonNull
  public StockDealView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptosDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCryptosDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cryptos_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCryptosDealBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a StockDealView.
    return new LayoutCryptosDealBinding((StockDealView) rootView);
  }
}
