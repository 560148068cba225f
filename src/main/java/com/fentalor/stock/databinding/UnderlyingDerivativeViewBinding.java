/*
 * Binds a LinearLayout that holds one UnderlyingItemView and two DerivativeItemView children.
 * inflate builds the underlying_derivative_view layout and hands its root to bind. bind fetches
 * the three children by id and either returns the binding or throws with the name of the first
 * missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.DerivativeItemView;
import com.fentalor.stock.module.quote.market.view.UnderlyingItemView;

public final class UnderlyingDerivativeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DerivativeItemView mTrendFallView;

  @NonNull
  public final DerivativeItemView mTrendRiseView;

  @NonNull
  public final UnderlyingItemView mUnderlyingItemView;

  private UnderlyingDerivativeViewBinding(@NonNull LinearLayout rootView,
      @NonNull DerivativeItemView mTrendFallView, @NonNull DerivativeItemView mTrendRiseView,
      @NonNull UnderlyingItemView mUnderlyingItemView) {
    this.rootView = rootView;
    this.mTrendFallView = mTrendFallView;
    this.mTrendRiseView = mTrendRiseView;
    this.mUnderlyingItemView = mUnderlyingItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderlyingDerivativeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root joins parent only when
   * attachToParent is true, and in that case a null parent would fail at addView.
   */
  @NonNull
  public static UnderlyingDerivativeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.underlying_derivative_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderlyingDerivativeViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fall view, rise view, then underlying view. So if both the rise and
    // underlying views are absent, the exception names only mTrendRiseView, the first one reached.
    missingId: {
      id = R.id.mTrendFallView;
      DerivativeItemView mTrendFallView = ViewBindings.findChildViewById(rootView, id);
      if (mTrendFallView == null) {
        break missingId;
      }

      id = R.id.mTrendRiseView;
      DerivativeItemView mTrendRiseView = ViewBindings.findChildViewById(rootView, id);
      if (mTrendRiseView == null) {
        break missingId;
      }

      id = R.id.mUnderlyingItemView;
      UnderlyingItemView mUnderlyingItemView = ViewBindings.findChildViewById(rootView, id);
      if (mUnderlyingItemView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new UnderlyingDerivativeViewBinding((LinearLayout) rootView, mTrendFallView,
          mTrendRiseView, mUnderlyingItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
