/*
 * Wraps the optional_stock_group_manage_item layout in an object whose final fields hold the root
 * LinearLayout and its five named children, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which resolves each child by id once. If any child is missing,
 * bind throws a NullPointerException naming the first id it cannot find. The root doubles as
 * itemContainer, so the layout's root must be a LinearLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class OptionalStockGroupManageItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the same object as itemContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEditName;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View placeView;

  @NonNull
  public final TextView stockGroupName;

  private OptionalStockGroupManageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView action, @NonNull LinearLayout itemContainer, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEditName, @NonNull View placeView, @NonNull TextView stockGroupName) {
    this.rootView = rootView;
    this.action = action;
    this.itemContainer = itemContainer;
    this.ivDelete = ivDelete;
    this.ivEditName = ivEditName;
    this.placeView = placeView;
    this.stockGroupName = stockGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalStockGroupManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionalStockGroupManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done separately below, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.optional_stock_group_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalStockGroupManageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // missing view; lookups run in field-name order and stop at the first gap.
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The root itself is the item container, so no lookup is done; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.place_view;
      View placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.stock_group_name;
      TextView stockGroupName = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupName == null) {
        break missingId;
      }

      return new OptionalStockGroupManageItemBinding((LinearLayout) rootView, action,
          itemContainer, ivDelete, ivEditName, placeView, stockGroupName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; for
    // example, an absent delete icon reports the iv_delete entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
