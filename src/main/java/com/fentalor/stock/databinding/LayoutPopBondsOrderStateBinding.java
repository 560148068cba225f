/*
 * Binds a layout with a LinearLayout root and six required children: two LinearLayouts, a
 * RecyclerView and three TextViews. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up each child by id in a fixed order and breaks out at the first absent one to
 * throw an error naming it. Otherwise it creates the binding through the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPopBondsOrderStateBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout containLayout;

  @NonNull public final LinearLayout layoutContent;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvDismiss;

  @NonNull public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private LayoutPopBondsOrderStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containLayout, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvConfirm, @NonNull TextView tvDismiss,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containLayout = containLayout;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvDismiss = tvDismiss;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopBondsOrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopBondsOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_bonds_order_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopBondsOrderStateBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    // Before each lookup id is set to the id being searched, so after a break it identifies the
    // first missing child. For example, a tree lacking recycler_view but having the two layouts
    // leaves id at R.id.recycler_view.
    missingId: {
      id = R.id.contain_layout;
      LinearLayout containLayout = ViewBindings.findChildViewById(rootView, id);
      if (containLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The result is assigned as a RecyclerView, so a view with this id of another class fails
      // with ClassCastException instead of being reported as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded.
      return new LayoutPopBondsOrderStateBinding((LinearLayout) rootView, containLayout,
          layoutContent, recyclerView, tvConfirm, tvDismiss, tvTitle);
    }
    // Converts the id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
