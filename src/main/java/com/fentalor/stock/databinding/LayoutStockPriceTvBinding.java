/*
 * Wraps layout_stock_price_tv, whose root is a single TextView, so binding is a null check and a
 * cast. getRoot and priceText return the same TextView, and inflate reaches bind in both
 * overloads.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutStockPriceTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView priceText;

  private LayoutStockPriceTvBinding(@NonNull TextView rootView, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockPriceTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockPriceTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the view is attached by the addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stock_price_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockPriceTvBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, since the cast below
    // would pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView priceText = (TextView) rootView;

    return new LayoutStockPriceTvBinding((TextView) rootView, priceText);
  }
}
