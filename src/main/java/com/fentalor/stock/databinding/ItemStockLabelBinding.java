/*
 * Binds the item_stock_label layout, whose root is a ConstraintLayout holding two image views and
 * two text views. Both inflate overloads funnel into bind. bind casts the root, looks up each
 * child by id in a fixed order, and throws on the first one missing. The single-argument overload
 * inflates with no parent and does not attach.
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

public final class ItemStockLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind stores the cast root in
   * both fields.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView picked;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView roc;

  private ItemStockLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView flag, @NonNull ImageView picked,
      @NonNull TextView name, @NonNull TextView roc) {
    this.rootView = rootView;
    this.layout = layout;
    this.flag = flag;
    this.picked = picked;
    this.name = name;
    this.roc = roc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent.
    // Attaching is left to the explicit addView below, so the returned view is the item's own root
    // and not parent.
    View root = inflater.inflate(R.layout.item_stock_label, parent, false);
    // Passing true for attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast before any child is checked. A layout whose root is not a
      // ConstraintLayout therefore fails here with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.iv_picked;
      ImageView picked = ViewBindings.findChildViewById(rootView, id);
      if (picked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView roc = ViewBindings.findChildViewById(rootView, id);
      if (roc == null) {
        break missingId;
      }

      return new ItemStockLabelBinding((ConstraintLayout) rootView, layout, flag, picked, name,
          roc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
