/*
 * Wraps the tree inflated from R.layout.layout_simple_filter_pop in a typed holder. The inflate
 * overloads build the tree and pass its root to bind, which finds the one required child, a
 * MaxHRecyclerView, and stores it with the FrameLayout root in final fields. A binding exists only
 * after that lookup succeeds, so callers reach both views without null checks.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.view.MaxHRecyclerView;

public final class LayoutSimpleFilterPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaxHRecyclerView recyclerView;

  private LayoutSimpleFilterPopBinding(@NonNull FrameLayout rootView,
      @NonNull MaxHRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the root stays detached.
   */
  @NonNull
  public static LayoutSimpleFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here and attaching is left to addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_simple_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleFilterPopBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first miss, reports that id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      MaxHRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new LayoutSimpleFilterPopBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
