/*
 * Binds the fragment_daily_margin_stock layout, whose root is a StateLayout that also serves as
 * the stateLayout field. bind finds the HVSRecyclerView, the title view and the refresh layout by
 * id. It wraps the title view in its own LayoutDailyMarginStockTitleBinding, so the title's
 * children are reached through recyclerViewTitle. inflate creates the tree and hands it to bind.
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

public final class FragmentDailyMarginStockBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * This is a nested binding created from the view with id recycler_view_title, not the view
   * itself.
   */
  @NonNull
  public final LayoutDailyMarginStockTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentDailyMarginStockBinding(@NonNull StateLayout rootView,
      @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutDailyMarginStockTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyMarginStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyMarginStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_daily_margin_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyMarginStockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Checks go recycler_view, recycler_view_title, refreshLayout, and the first absent id is the
    // one reported.
    missingId: {
      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // The nested bind runs before refreshLayout is looked up, so anything it does with the title
      // view happens even if refreshLayout turns out to be missing.
      LayoutDailyMarginStockTitleBinding binding_recyclerViewTitle = LayoutDailyMarginStockTitleBinding.bind(recyclerViewTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // No lookup is needed, since the root is the state layout. The cast throws
      // ClassCastException for any other root type.
      StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentDailyMarginStockBinding((StateLayout) rootView, recyclerView,
          binding_recyclerViewTitle, refreshLayout, stateLayout);
    }
    // id still names the lookup that returned null, because every break happens right after its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
