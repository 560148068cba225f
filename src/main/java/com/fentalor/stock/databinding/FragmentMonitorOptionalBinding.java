/*
 * Builds the typed view holder for fragment_monitor_optional, using the same three child ids and
 * field types as the hold binding but a different layout resource. inflate creates the tree from
 * that resource and passes it to bind. bind resolves the refresh layout, state layout and recycler
 * view in that order. It either returns a fully populated holder or throws a NullPointerException
 * naming the first missing id.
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

public final class FragmentMonitorOptionalBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final SmartRefreshLayout mRefreshLayout;

  @NonNull public final StateLayout mStateLayout;

  @NonNull public final RecyclerView recyclerView;

  private FragmentMonitorOptionalBinding(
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
  public static FragmentMonitorOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorOptionalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params; attaching happens next and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_monitor_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitorOptionalBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still identifies the view that was not found.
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

      // Reached only when all three lookups succeeded; the LinearLayout cast assumes the layout's
      // root element type and throws ClassCastException otherwise.
      return new FragmentMonitorOptionalBinding(
          (LinearLayout) rootView, mRefreshLayout, mStateLayout, recyclerView);
    }
    // The message carries the resource name rather than the raw integer so the failing id is
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
