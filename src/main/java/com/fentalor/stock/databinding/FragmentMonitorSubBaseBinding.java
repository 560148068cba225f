/*
 * Builds the typed view holder for fragment_monitor_sub_base, a LinearLayout root with a state
 * layout, a list, a header row for that list, a refresh container and a group switch view. inflate
 * produces the view tree and hands it to bind. bind checks five ids in a fixed order and returns a
 * holder only if every one resolves. Otherwise it throws a NullPointerException that names the
 * first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.view.MonitorGroupSwitchView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMonitorSubBaseBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final StateLayout layoutState;

  /**
   * Bound from the id mRecyclerView, not recycler_view, so renaming either the field or the layout
   * id must keep this pairing in step.
   */
  @NonNull public final RecyclerView recyclerView;

  /**
   * Held as a LinearLayout: the generic lookup result is cast on assignment, so the view with this
   * id must be a LinearLayout or a subclass.
   */
  @NonNull public final LinearLayout recyclerViewTitle;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final MonitorGroupSwitchView switchView;

  private FragmentMonitorSubBaseBinding(
      @NonNull LinearLayout rootView,
      @NonNull StateLayout layoutState,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MonitorGroupSwitchView switchView) {
    this.rootView = rootView;
    this.layoutState = layoutState;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorSubBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorSubBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the inflated layout itself; when
    // attachToParent is true it is added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_monitor_sub_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorSubBaseBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up; the five lookups run state, list, list title, refresh,
    // switch, and the first null jumps past the constructor.
    int id;
    missingId:
    {
      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      LinearLayout recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.switch_view;
      MonitorGroupSwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Only reached after every lookup found its view; casting the root to LinearLayout assumes
      // the layout's top element.
      return new FragmentMonitorSubBaseBinding(
          (LinearLayout) rootView, layoutState, recyclerView, recyclerViewTitle, refreshLayout,
              switchView);
    }
    // With id still set to the failed lookup, the exception text names that exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
