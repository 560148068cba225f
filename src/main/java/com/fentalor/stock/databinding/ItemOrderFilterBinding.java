/*
 * Wraps item_order_filter, whose root is one SkinCompatTextView, so the root and the text field
 * refer to the same view and bind needs no child lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class ItemOrderFilterBinding implements ViewBinding {
  @NonNull
  private final SkinCompatTextView rootView;

  @NonNull
  public final SkinCompatTextView text;

  private ItemOrderFilterBinding(@NonNull SkinCompatTextView rootView,
      @NonNull SkinCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public SkinCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Adding to it is done below, so bind gets the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.item_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFilterBinding bind(@NonNull View rootView) {
    // A null root is the only failure bind reports itself; a root of another view type fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SkinCompatTextView text = (SkinCompatTextView) rootView;

    return new ItemOrderFilterBinding((SkinCompatTextView) rootView, text);
  }
}
