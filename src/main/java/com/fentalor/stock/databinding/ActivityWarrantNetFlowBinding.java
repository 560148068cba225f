/*
 * Collects the views of the warrant net flow activity layout. It holds fields for the app bar,
 * coordinator, collapsing toolbar, net flow view, list, refresh and state layouts and title bar,
 * plus a nested binding for the list's title row. Both inflate overloads end in bind. bind
 * searches nine ids in a fixed order and wraps the title view in its own binding partway through.
 * It then builds the object only if nothing was missing. A missing id ends the search at once, and
 * its resource name goes into the thrown exception. Fields are final and never null once the
 * object exists.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.WarrantNetFlowLayout;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWarrantNetFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final WarrantNetFlowLayout layoutNetFlow;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Stores the nested binding made from the recycler_view_title view, not that view itself, so the
   * title's children are reached through it.
   */
  @NonNull
  public final LayoutNetFlowTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private; bind calls it only after all nine lookups and the nested bind have succeeded, which
   * keeps every non-null annotation true.
   */
  private ActivityWarrantNetFlowBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull WarrantNetFlowLayout layoutNetFlow, @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutNetFlowTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull TitleBar tbTitle, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.layoutNetFlow = layoutNetFlow;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tbTitle = tbTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantNetFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantNetFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflated root, not the parent, comes back for bind.
    // When attachToParent is true, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_warrant_net_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantNetFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Each null lookup breaks out of this block, leaving id set to the failing lookup. For
    // example, if app_bar, coordinator and layout_net_flow are present but recycler_view is
    // absent, the exception names recycler_view after three successful lookups.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.layout_net_flow;
      WarrantNetFlowLayout layoutNetFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetFlow == null) {
        break missingId;
      }

      // The same id name is looked up in other layouts as well; the search here only covers the
      // views under this rootView.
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
      // The nested bind runs before refresh_layout is checked, so a failure inside it stops
      // binding before the remaining four ids are searched. Any exception it throws propagates
      // directly and is not reported through missingId.
      LayoutNetFlowTitleBinding binding_recyclerViewTitle = LayoutNetFlowTitleBinding.bind(recyclerViewTitle);

      // Uses R.id.refresh_layout, whereas the broker score binding looks up R.id.refreshLayout;
      // the two layouts name this view differently.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Uses R.id.state_layout here; the broker score binding reads its state view from
      // R.id.state_view instead.
      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast; any other type throws ClassCastException
      // even though all lookups succeeded.
      return new ActivityWarrantNetFlowBinding((LinearLayout) rootView, appBar, coordinator,
          layoutNetFlow, recyclerView, binding_recyclerViewTitle, refreshLayout, stateLayout,
          tbTitle, toolbarLayout);
    }
    // Only a break reaches this point, so the message always names the first id in lookup order
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
