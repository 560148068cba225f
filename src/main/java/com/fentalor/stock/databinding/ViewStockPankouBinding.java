/*
 * Wraps the three views of the pankou layout, an arrow image, a grid layout and a StockBasicView,
 * all looked up below the given root. inflate attaches the layout into the parent and binds
 * against that parent, so getRoot then returns the parent. bind stops at the first of the three it
 * cannot find and throws with that view's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockBasicView;

public final class ViewStockPankouBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final StockBasicView stockBasicView;

  /**
   * Private so that instances come only from bind, which has checked that none of these arguments
   * is null.
   */
  private ViewStockPankouBinding(@NonNull View rootView, @NonNull ImageView arrowImage,
      @NonNull GridLayout gridLayout, @NonNull StockBasicView stockBasicView) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.gridLayout = gridLayout;
    this.stockBasicView = stockBasicView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockPankouBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_pankou, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockPankouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pankou_arrow_iv;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.pankou_grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.stock_basic_view;
      // The lookup is generic, so the result is cast to the project's own view class here; a view
      // with this identifier but another type would fail with a cast error rather than the
      // missing-view exception.
      StockBasicView stockBasicView = ViewBindings.findChildViewById(rootView, id);
      if (stockBasicView == null) {
        break missingId;
      }

      return new ViewStockPankouBinding(rootView, arrowImage, gridLayout, stockBasicView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
