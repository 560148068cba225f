/*
 * Binds the item_photo_to_stock layout, a ConstraintLayout holding a check icon, two text views
 * and a divider. inflate hands the new view to bind, which looks up the four children in a fixed
 * order. bind then either builds the binding or throws, naming the first child it could not find.
 * The root is cast to ConstraintLayout only after every child has been found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemPhotoToStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView stockIdText;

  @NonNull
  public final TextView stockNameText;

  /**
   * Parameter order differs from field declaration order: divider comes last here, after the two
   * text views.
   */
  private ItemPhotoToStockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIcon,
      @NonNull TextView stockIdText, @NonNull TextView stockNameText, @NonNull View divider) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.stockIdText = stockIdText;
    this.stockNameText = stockNameText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoToStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoToStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout root that bind expects; attachment to a non-null
    // parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_photo_to_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoToStockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as iv_check, tv_stock_id, tv_stock_name, v_divider, and the first miss breaks
    // out. If both tv_stock_id and v_divider are absent, the message names only tv_stock_id.
    missingId: {
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, R.id.iv_check);
      if (checkIcon == null) {
        id = R.id.iv_check;
        break missingId;
      }

      // Declared as TextView, so a view of another type under this id fails with
      // ClassCastException rather than returning null.
      TextView stockIdText = ViewBindings.findChildViewById(rootView, R.id.tv_stock_id);
      if (stockIdText == null) {
        id = R.id.tv_stock_id;
        break missingId;
      }

      TextView stockNameText = ViewBindings.findChildViewById(rootView, R.id.tv_stock_name);
      if (stockNameText == null) {
        id = R.id.tv_stock_name;
        break missingId;
      }

      // divider is typed as plain View, so any view type carrying v_divider is accepted without a
      // cast failure.
      View divider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
      if (divider == null) {
        id = R.id.v_divider;
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout still
      // throws ClassCastException here.
      return new ItemPhotoToStockBinding((ConstraintLayout) rootView, checkIcon, stockIdText,
          stockNameText, divider);
    }
    // Converts the recorded integer id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
