/*
 * Binds the capital-flow list layout: a RecyclerView, a SmartRefreshLayout, a StateLayout, a title
 * bar and a flow-direction key text view under a LinearLayout root. inflate produces the view
 * tree, optionally attaches it, and passes its root to bind. bind resolves the five children by ID
 * in a fixed order. It either returns a binding whose fields all refer to views inside that tree,
 * or throws a NullPointerException carrying the name of the first missing ID.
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

public final class ActivityCapflowListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView flowDirectionKeyText;

  private ActivityCapflowListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull TextView flowDirectionKeyText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.flowDirectionKeyText = flowDirectionKeyText;
  }

  /**
   * Returns the LinearLayout root, the same object bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapflowListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapflowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root; with a parent,
    // the root still gets layout params that match that container.
    View root = inflater.inflate(R.layout.activity_capflow_list_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the root is attached only after it is fully inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapflowListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Five lookups run in order and each overwrites id before it runs; if tv_flow_direction_key
    // alone were missing, the four earlier views would be found and the error would name
    // tv_flow_direction_key.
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

      id = R.id.tv_flow_direction_key;
      TextView flowDirectionKeyText = ViewBindings.findChildViewById(rootView, id);
      if (flowDirectionKeyText == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires a LinearLayout root.
      return new ActivityCapflowListLayoutBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, stateLayout, titleBar, flowDirectionKeyText);
    }
    // The resource name, not the raw integer, goes into the message, so the failure reads as the
    // layout ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
