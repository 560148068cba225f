/*
 * Binds the item_optional_stock_group layout: a FrameLayout root holding a tvName TextView.
 * inflate builds the tree and passes it to bind, which requires tv_name to be present. bind
 * exposes the root twice, as rootView for getRoot and as the public field frame.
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

public final class ItemOptionalStockGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView tvName;

  private ItemOptionalStockGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frame, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.frame = frame;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionalStockGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionalStockGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below, so bind always receives the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_optional_stock_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionalStockGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The root is cast before tv_name is searched, so a root of another type fails with
      // ClassCastException rather than a missing-view error.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemOptionalStockGroupBinding((FrameLayout) rootView, frame, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
