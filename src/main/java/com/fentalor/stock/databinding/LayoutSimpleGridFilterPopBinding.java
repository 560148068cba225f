/*
 * Holds typed references into the tree from R.layout.layout_simple_grid_filter_pop: a FrameLayout
 * root, a FullGridView and two TextViews, confirmButton and resetButton. Both inflate overloads
 * end in bind, which searches for the three children in the order grid, confirm, reset. It builds
 * the binding only when all are present and otherwise throws a NullPointerException naming the
 * first id not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.view.FullGridView;

public final class LayoutSimpleGridFilterPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FullGridView gridView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView resetButton;

  private LayoutSimpleGridFilterPopBinding(@NonNull FrameLayout rootView,
      @NonNull FullGridView gridView, @NonNull TextView confirmButton,
      @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.confirmButton = confirmButton;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleGridFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for LayoutParams and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleGridFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_grid_filter_pop, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleGridFilterPopBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first miss, reports that id.
    int id;
    // A miss jumps past the return, so later ids are not searched. With the grid and tv_confirm
    // present but tv_reset absent, id is R.id.tv_reset at the throw.
    missingId: {
      id = R.id.layout_grid_view;
      FullGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so bind must get the FrameLayout itself; any
      // other view type throws ClassCastException.
      return new LayoutSimpleGridFilterPopBinding((FrameLayout) rootView, gridView, confirmButton,
          resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
