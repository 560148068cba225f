/*
 * Binds the children of the view_stock_info layout, an arrow icon and a grid, to typed fields.
 * inflate attaches the layout's views to the caller's parent and hands that parent to bind as the
 * root. bind throws with the resource name of the first child it cannot find.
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

/**
 * Layout binding for {@code view_stock_info} layout resource.
 */
public final class ViewStockInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView infoArrowIv;

  @NonNull
  public final GridLayout infoGridLayout;

  private ViewStockInfoBinding(@NonNull View rootView, @NonNull ImageView infoArrowIv,
      @NonNull GridLayout infoGridLayout) {
    // The root is stored as given; getRoot returns this exact instance.
    this.rootView = rootView;
    this.infoArrowIv = infoArrowIv;
    this.infoGridLayout = infoGridLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Reached only when a caller passes null despite the annotation, which is not enforced at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockInfoBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.info_arrow_iv;
      ImageView infoArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (infoArrowIv == null) {
        break missingId;
      }

      id = R.id.info_grid_layout;
      // The result is assigned to android.widget.GridLayout as imported; if the layout declares
      // another class under info_grid_layout, the implicit cast throws ClassCastException here
      // instead of the missing-view error.
      GridLayout infoGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoGridLayout == null) {
        break missingId;
      }

      return new ViewStockInfoBinding(rootView, infoArrowIv, infoGridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
