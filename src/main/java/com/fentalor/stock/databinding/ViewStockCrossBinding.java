/*
 * Gives typed access to the two custom views of the view_stock_cross layout, a StockKInfoView and
 * a HandicapView. inflate attaches the layout to the parent and binds against it, so getRoot
 * returns the parent. bind finds k_info_view first and then t_info_view; the first one not found
 * is named in the thrown NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockKInfoView;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;

/**
 * Binds the view_stock_cross layout. Its root is a merge tag, so the views go straight into
 * the parent, which getRoot returns.
 */
public final class ViewStockCrossBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StockKInfoView kInfoView;

  @NonNull
  public final HandicapView tInfoView;

  private ViewStockCrossBinding(@NonNull View rootView, @NonNull StockKInfoView kInfoView,
      @NonNull HandicapView tInfoView) {
    this.rootView = rootView;
    this.kInfoView = kInfoView;
    this.tInfoView = tInfoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockCrossBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull is not enforced at run time and the layout has no root of
    // its own to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_cross, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockCrossBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.k_info_view;
      StockKInfoView kInfoView = ViewBindings.findChildViewById(rootView, id);
      if (kInfoView == null) {
        break missingId;
      }

      id = R.id.t_info_view;
      HandicapView tInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tInfoView == null) {
        break missingId;
      }

      // Both lookups succeeded; a missing k_info_view ends the search before t_info_view is tried.
      return new ViewStockCrossBinding(rootView, kInfoView, tInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
