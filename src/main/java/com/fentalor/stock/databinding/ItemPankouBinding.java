/*
 * Binds the item_pankou layout, whose root is a PankouInfoView. The binding exposes only that root
 * through getRoot, with no child fields. Both inflate overloads route to bind, which rejects null
 * and casts the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.PankouInfoView;

public final class ItemPankouBinding implements ViewBinding {
  @NonNull
  private final PankouInfoView rootView;

  /**
   * The root is the only view held, so callers reach the layout's content through getRoot.
   */
  private ItemPankouBinding(@NonNull PankouInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PankouInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPankouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPankouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the PankouInfoView itself; a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pankou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPankouBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ItemPankouBinding((PankouInfoView) rootView);
  }
}
