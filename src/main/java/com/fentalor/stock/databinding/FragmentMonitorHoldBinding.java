/*
 * Builds the typed view holder for fragment_monitor_hold, a LinearLayout root containing a refresh
 * container, a state layout and a list. inflate creates the view tree and delegates to bind, which
 * resolves the three required children by id in a fixed order. Success yields a holder with every
 * field set. The first absent id aborts the whole bind with a NullPointerException that names it.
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
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMonitorHoldBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final SmartRefreshLayout mRefreshLayout;

  @NonNull public final StateLayout mStateLayout;

  @NonNull public final RecyclerView recyclerView;

  private FragmentMonitorHoldBinding(
      @NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull StateLayout mStateLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mRefreshLayout = mRefreshLayout;
    this.mStateLayout = mStateLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitorHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorHoldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so params come from parent without adding; the explicit addView below
    // then dereferences parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_monitor_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorHoldBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the shared failure path can name it; lookups run refresh
    // layout, state layout, recycler view, and stop at the first null.
    int id;
    missingId:
    {
      id = R.id.m_refreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mStateLayout;
      StateLayout mStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (mStateLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a LinearLayout
      // raises ClassCastException here.
      return new FragmentMonitorHoldBinding(
          (LinearLayout) rootView, mRefreshLayout, mStateLayout, recyclerView);
    }
    // Converts the failed id into its full resource name, for example a missing recycler_view
    // yields a message ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
