/*
 * Wraps the LinearLayout root of layout_grid_trading_input. No child views are resolved, so the
 * binding's only state is the root, set once by the private constructor, whether it came from
 * inflate or a direct bind call.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

/**
 * Binds the layout_grid_trading_input layout, which holds no views with ids.
 */
public final class LayoutGridTradingInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutGridTradingInputBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridTradingInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridTradingInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_grid_trading_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the value handed to bind is the inflated root itself, because root
    // is never reassigned.
    return bind(root);
  }

  @NonNull
  public static LayoutGridTradingInputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Passing a view that is not a LinearLayout throws ClassCastException here.
    return new LayoutGridTradingInputBinding((LinearLayout) rootView);
  }
}
