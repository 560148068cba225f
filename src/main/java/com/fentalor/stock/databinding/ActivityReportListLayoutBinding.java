/*
 * Binds the activity_report_list_layout layout to six child views: a RecyclerView, a
 * SmartRefreshLayout, a StateLayout, a TitleBar and two TextViews, held beside the LinearLayout
 * root. inflate creates the view tree and passes its root to bind. bind searches for each view by
 * ID in declaration order and stops at the first that is absent, throwing a NullPointerException
 * with that view's resource name. A returned binding therefore always has every field filled.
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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityReportListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under the snake-case ID refresh_layout; a layout declaring a differently spelled ID
   * is not found and makes bind throw.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSelectFall;

  @NonNull
  public final TextView tvSelectRise;

  private ActivityReportListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull TextView tvSelectFall,
      @NonNull TextView tvSelectRise) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvSelectFall = tvSelectFall;
    this.tvSelectRise = tvSelectRise;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always sees the inflated layout root; with
    // attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_report_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its ID when the view is missing.
    int id;
    // Example: if recycler_view, refresh_layout and state_layout are found but title_bar is not,
    // id is R.id.title_bar at the break, tv_select_fall and tv_select_rise are never looked up,
    // and the message names title_bar.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_select_fall;
      TextView tvSelectFall = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFall == null) {
        break missingId;
      }

      id = R.id.tv_select_rise;
      TextView tvSelectRise = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRise == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws a
      // ClassCastException after all six lookups.
      return new ActivityReportListLayoutBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, stateLayout, titleBar, tvSelectFall, tvSelectRise);
    }
    // id holds the ID of whichever lookup broke out, since each assignment comes right before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
