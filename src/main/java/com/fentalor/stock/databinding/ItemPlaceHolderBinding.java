/*
 * Binds the item_place_holder layout and keeps only its root, typed as plain View. inflate passes
 * the new view to bind, which checks for null and wraps it without any cast or child lookup. Any
 * root type is therefore accepted.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds no child fields; getRoot is the only access to the layout.
   */
  private ItemPlaceHolderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false gives back the inflated view itself; the manual addView handles attaching when asked.
    View root = inflater.inflate(R.layout.item_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceHolderBinding bind(@NonNull View rootView) {
    // The only failure bind can raise, since no cast or child lookup follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPlaceHolderBinding(rootView);
  }
}
