/*
 * Wraps a layout whose root is a StockExtraPankouTraditionalView and binds no child views, so the
 * root is the binding's only content. Both inflate overloads create that root, and bind casts it
 * to the binding's root type.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockExtraPankouTraditionalView;

public final class LayoutPankouExtraTraditionalBinding implements ViewBinding {
  @NonNull private final StockExtraPankouTraditionalView rootView;

  private LayoutPankouExtraTraditionalBinding(
      @NonNull StockExtraPankouTraditionalView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StockExtraPankouTraditionalView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPankouExtraTraditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPankouExtraTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the view is added only by the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pankou_extra_traditional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPankouExtraTraditionalBinding bind(@NonNull View rootView) {
    // Null is rejected here because casting null would succeed and produce a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    return new LayoutPankouExtraTraditionalBinding((StockExtraPankouTraditionalView) rootView);
  }
}
