/*
 * Gives typed access to the root of an item_dlcs_condition view tree and nothing else, since no
 * child is looked up. Inflating and binding go through the same bind, which checks for null and
 * casts to LinearLayout.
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
 * Binds the item_dlcs_condition layout, which holds no views with ids.
 */
public final class ItemDlcsConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDlcsConditionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDlcsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlcsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dlcs_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDlcsConditionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type makes this cast throw ClassCastException.
    return new ItemDlcsConditionBinding((LinearLayout) rootView);
  }
}
