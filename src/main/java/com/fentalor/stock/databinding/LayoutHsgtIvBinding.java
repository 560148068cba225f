/*
 * Wraps the layout_hsgt_iv layout, which is a single ImageView with no child views to resolve. The
 * inflate overloads create it and pass it to bind, which casts it and stores it as the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutHsgtIvBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutHsgtIvBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHsgtIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHsgtIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is left to addView so the ImageView itself, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_hsgt_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHsgtIvBinding bind(@NonNull View rootView) {
    // With no child IDs to check, this explicit null test and the ImageView cast below are the
    // only validation. A non-ImageView root throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHsgtIvBinding((ImageView) rootView);
  }
}
