/*
 * Wraps the layout_view_cross_crypto layout, whose single root view is a
 * CryptoCrossSuspendPortLayout. The inflate overloads build the view and hand it to bind. bind
 * casts the root and passes the same instance as both rootView and portLayout, so getRoot and
 * portLayout never differ.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalor.stock.R;

public final class LayoutViewCrossCryptoBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final com.fentalor.stock.cryptos.CryptoCrossSuspendPortLayout rootView;

  @androidx.annotation.NonNull
  public final com.fentalor.stock.cryptos.CryptoCrossSuspendPortLayout portLayout;

  private LayoutViewCrossCryptoBinding(
      @androidx.annotation.NonNull com.fentalor.stock.cryptos.CryptoCrossSuspendPortLayout rootView,
      @androidx.annotation.NonNull com.fentalor.stock.cryptos.CryptoCrossSuspendPortLayout portLayout) {
    this.rootView = rootView;
    this.portLayout = portLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public com.fentalor.stock.cryptos.CryptoCrossSuspendPortLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutViewCrossCryptoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutViewCrossCryptoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so layout params for parent are computed but attaching is left to
    // the addView step. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_cross_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutViewCrossCryptoBinding bind(@androidx.annotation.NonNull View rootView) {
    // Casting null would pass the casts below unchecked, so this check is what rejects a null
    // root, with the message rootView.
    if (rootView == null) {
      throw new java.lang.NullPointerException("rootView");
    }

    com.fentalor.stock.cryptos.CryptoCrossSuspendPortLayout portLayout = (com.fentalor.stock.cryptos.CryptoCrossSuspendPortLayout) rootView;

    return new LayoutViewCrossCryptoBinding((com.fentalor.stock.cryptos.CryptoCrossSuspendPortLayout) rootView, portLayout);
  }
}
