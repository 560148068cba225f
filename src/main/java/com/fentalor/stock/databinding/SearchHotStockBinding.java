/*
 * Inflates search_hot_stock into a required parent and binds its single StockFlowLayout, found by
 * the id flow_layout among that parent's children.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.StockFlowLayout;

/**
 * Binds the search_hot_stock layout. Its root is a merge tag, so the views go straight into
 * the parent, which getRoot returns.
 */
public final class SearchHotStockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StockFlowLayout flowLayout;

  private SearchHotStockBinding(@NonNull View rootView, @NonNull StockFlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotStockBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejected early, since a layout whose root is a merge tag has nothing to inflate without a
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are added straight to parent and bind then runs on parent, so the lookup below
    // searches everything the parent holds.
    inflater.inflate(R.layout.search_hot_stock, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchHotStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow_layout;
      StockFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // Any View is accepted as root; only the flow_layout lookup can fail, which leads to the
      // exception below.
      return new SearchHotStockBinding(rootView, flowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
