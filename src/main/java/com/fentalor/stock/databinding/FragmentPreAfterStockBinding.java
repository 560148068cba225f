/*
 * Binds the views of the fragment_pre_after_stock layout. inflate builds the view tree and passes
 * its root to bind. bind resolves the HVSRecyclerView list, the title row and the refresh
 * container by id, and wraps the title row in its own nested binding. The root itself doubles as
 * the state layout, so that field needs no lookup of its own.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPreAfterStockBinding implements ViewBinding {
  @NonNull
  private final StateLayout root;

  @NonNull
  public final HVSRecyclerView recyclerView;

  @NonNull
  public final LayoutPreAfterStockTitleBinding titleBinding;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentPreAfterStockBinding(@NonNull StateLayout root,
      @NonNull HVSRecyclerView recyclerView, @NonNull LayoutPreAfterStockTitleBinding titleBinding,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleBinding = titleBinding;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPreAfterStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreAfterStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned view is always the inflated root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pre_after_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreAfterStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // The title row is first found as a plain view, so an absent row is reported like any other
      // missing id before its nested binding is built.
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      // Only the nested binding is stored, so callers reach the title row's children through
      // titleBinding instead of through a raw view.
      LayoutPreAfterStockTitleBinding binding_titleBinding = LayoutPreAfterStockTitleBinding.bind(titleBinding);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The state layout is the root itself, so stateLayout and getRoot() return the same object.
      // The cast throws a ClassCastException if the layout's top element is not a StateLayout.
      StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentPreAfterStockBinding((StateLayout) rootView, recyclerView,
          binding_titleBinding, refreshLayout, stateLayout);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
