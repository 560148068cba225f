/*
 * Binds the item_search_hot_stock layout, whose LinearLayout root holds a stock name and a stock
 * rate text view. inflate builds the tree without attaching through the inflater, optionally adds
 * it to parent, then delegates to bind. bind resolves tv_stock_name before tv_stock_roc and throws
 * a NullPointerException naming the first id it does not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemSearchHotStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final TextView stockRoc;

  private ItemSearchHotStockBinding(@NonNull LinearLayout rootView, @NonNull TextView stockName,
      @NonNull TextView stockRoc) {
    this.rootView = rootView;
    this.stockName = stockName;
    this.stockRoc = stockRoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_hot_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_stock_name;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_roc;
      TextView stockRoc = ViewBindings.findChildViewById(rootView, id);
      if (stockRoc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ItemSearchHotStockBinding((LinearLayout) rootView, stockName, stockRoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
