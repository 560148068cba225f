/*
 * Inflates the layout directly into a parent supplied by the caller and binds that parent, so
 * getRoot returns the caller's own view rather than a newly created one. No overload without a
 * parent exists.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutPeriscopeBinding implements ViewBinding {
  @NonNull private final View rootView;

  private LayoutPeriscopeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeriscopeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why parent, not the
    // returned view, is handed to bind.
    inflater.inflate(R.layout.layout_periscope, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPeriscopeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPeriscopeBinding(rootView);
  }
}
