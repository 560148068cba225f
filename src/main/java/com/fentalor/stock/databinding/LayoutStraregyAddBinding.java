/*
 * Binds layout_straregy_add, a layout whose root is itself a Button, so no child lookup is needed.
 * rootView and addButton refer to the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutStraregyAddBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button addButton;

  private LayoutStraregyAddBinding(@NonNull Button rootView, @NonNull Button addButton) {
    this.rootView = rootView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStraregyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStraregyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_straregy_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStraregyAddBinding bind(@NonNull View rootView) {
    // A null view is reported by name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the given root is not a Button. The same reference
    // is then stored both as the root and as addButton.
    Button button = (Button) rootView;

    return new LayoutStraregyAddBinding((Button) rootView, button);
  }
}
