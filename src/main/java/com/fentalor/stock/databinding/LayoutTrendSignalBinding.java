/*
 * Inflates layout_trend_signal straight into a required parent and wraps that parent as the
 * binding's root, exposing no child views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutTrendSignalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutTrendSignalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendSignalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind gets the parent itself and
    // getRoot later returns the parent, not the inflated element.
    inflater.inflate(R.layout.layout_trend_signal, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTrendSignalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTrendSignalBinding(rootView);
  }
}
