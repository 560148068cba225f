/*
 * Binds the activity_range_rank_land layout: a FrameLayout root holding a back ImageView, a
 * SmartRefreshLayout, a StateLayout, an HVSRecyclerView and an included title row. The title row
 * gets its own LayoutStocksRangeRankTitleBinding. inflate and bind follow the usual path of
 * inflating detached, optionally attaching, then looking up ids in order. bind also calls the
 * nested binding's bind for the title row, so a failure there can surface from inside this call.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRangeRankLandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Holds a nested binding rather than a View, so the title row's children are reached through
   * this field's own fields.
   */
  @NonNull
  public final LayoutStocksRangeRankTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private ActivityRangeRankLandBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutStocksRangeRankTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRangeRankLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRangeRankLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_range_rank_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRangeRankLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The included row is first found as a plain View, so a missing include reports
      // recycler_view_title through the normal error path. Only then is it bound.
      id = R.id.recycler_view_title;
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly out of this method; it does not
      // break out of the block, so id is not used to report it.
      LayoutStocksRangeRankTitleBinding binding_recyclerViewTitle = LayoutStocksRangeRankTitleBinding.bind(recyclerViewTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The stateLayout field is found under the state_view id rather than an id matching its
      // name, so a missing StateLayout is reported as state_view.
      id = R.id.state_view;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      return new ActivityRangeRankLandBinding((FrameLayout) rootView, ivBack, recyclerView,
          binding_recyclerViewTitle, refreshLayout, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
