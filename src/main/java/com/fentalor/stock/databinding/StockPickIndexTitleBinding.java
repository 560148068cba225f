/*
 * Has the same shape as the index binding: the stock_pick_index_title layout's root is an
 * IndexTitleItem, exposed through getRoot, and nothing beneath it is bound.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.syrorex.view.IndexTitleItem;

public final class StockPickIndexTitleBinding implements ViewBinding {
  @NonNull
  private final IndexTitleItem rootView;

  private StockPickIndexTitleBinding(@NonNull IndexTitleItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IndexTitleItem getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPickIndexTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPickIndexTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // addView then attaches the root only when asked, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.stock_pick_index_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPickIndexTitleBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check rejects it first; any root that is not an
    // IndexTitleItem fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockPickIndexTitleBinding((IndexTitleItem) rootView);
  }
}
