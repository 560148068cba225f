/*
 * Gives typed access to the four children of the item_stock_detail_labels_expand layout under a
 * ConstraintLayout root. There are two ImageViews, found as clickable_iv and icon_iv, and two
 * TextViews, found as desc_tv and title_tv. inflate builds the tree, and bind resolves them by id
 * and exposes them as clickableIcon, icon, desc and title; all four must be present or bind
 * throws.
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

public final class ItemStockDetailLabelsExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clickableIcon;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemStockDetailLabelsExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clickableIcon, @NonNull TextView desc, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clickableIcon = clickableIcon;
    this.desc = desc;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockDetailLabelsExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockDetailLabelsExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The root is added below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_detail_labels_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockDetailLabelsExpandBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups go clickable_iv, desc_tv, icon_iv, then title_tv. When several ids are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.clickable_iv;
      ImageView clickableIv = ViewBindings.findChildViewById(rootView, id);
      if (clickableIv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. The children may sit anywhere below it, since
      // each lookup searches inside the root's children.
      return new ItemStockDetailLabelsExpandBinding((ConstraintLayout) rootView, clickableIv,
          descTv, iconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
