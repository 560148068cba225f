/*
 * Binds the fragment_send_table layout, with a LinearLayout root, to a SmartRefreshLayout, a
 * RecyclerView, a StateLayout and three TextViews. inflate creates the views and hands the root to
 * bind. bind resolves the six children in a fixed order and either builds the binding or throws a
 * NullPointerException carrying the first missing ID's resource name.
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
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSendTableBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts it to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.m_refreshLayout, not from an ID that matches this field's name.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvApplyCompany;

  @NonNull
  public final TextView tvApplyDate;

  @NonNull
  public final TextView tvState;

  private FragmentSendTableBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull TextView tvApplyCompany,
      @NonNull TextView tvApplyDate, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvApplyCompany = tvApplyCompany;
    this.tvApplyDate = tvApplyDate;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the addView call below is the only place the root is
    // attached.
    View root = inflater.inflate(R.layout.fragment_send_table, parent, false);
    // This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendTableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null exits this block early with id left at the failing ID; the
    // constructor call at its end runs only when all six views exist.
    missingId: {
      id = R.id.m_refreshLayout;
      // A view found under this ID must be a SmartRefreshLayout, or the assignment throws
      // ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Example: with tv_apply_company missing, the refresh layout, list and state layout have
      // already been found, but the break discards them and the message names tv_apply_company.
      id = R.id.tv_apply_company;
      TextView tvApplyCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCompany == null) {
        break missingId;
      }

      id = R.id.tv_apply_date;
      TextView tvApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new FragmentSendTableBinding((LinearLayout) rootView, refreshLayout, recyclerView,
          stateLayout, tvApplyCompany, tvApplyDate, tvState);
    }
    // getResources on the root view resolves the name from the numeric ID left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
