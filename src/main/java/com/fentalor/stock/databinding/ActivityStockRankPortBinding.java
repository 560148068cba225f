/*
 * Binds the activity_stock_rank_port layout, which has a LinearLayout root. inflate inflates the
 * layout detached, optionally adds it to the parent, and calls bind. bind finds the switch icon,
 * list, refresh layout, state layout and title bar by id. It wraps the recycler_view_title view in
 * a LayoutStocksRankTitleBinding, so the title row's own views are checked too. Unlike
 * ActivityStockRankLandBinding, which keeps that id as a ViewStub, here the id refers to a view
 * that is already there, and the first missing id ends binding with a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockRankPortBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it gets to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * A nested binding over the recycler_view_title subtree, not a view; it exists only if that
   * subtree's required views were found.
   */
  @NonNull
  public final LayoutStocksRankTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityStockRankPortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwitch,
      @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutStocksRankTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockRankPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockRankPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root; the parent, if any, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_stock_rank_port, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockRankPortBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below with id set to that view's id.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // Looked up as a plain View because only the nested binding below needs its contents.
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // Can throw by itself if the title layout is incomplete, before refreshLayout, stateView and
      // tbTitle are checked.
      LayoutStocksRankTitleBinding binding_recyclerViewTitle = LayoutStocksRankTitleBinding.bind(recyclerViewTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      // ClassCastException here if the root passed to bind is not a LinearLayout.
      return new ActivityStockRankPortBinding((LinearLayout) rootView, ivSwitch, recyclerView,
          binding_recyclerViewTitle, refreshLayout, stateView, tbTitle);
    }
    // Turns the id that failed into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
