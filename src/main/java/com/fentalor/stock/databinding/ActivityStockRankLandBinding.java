/*
 * Binds the activity_stock_rank_land layout, whose views are added straight into a caller's
 * container instead of under a root of their own. inflate requires that container, inflates into
 * it and binds the container itself, so getRoot returns the parent passed in. bind then finds the
 * back image, list, title stub, refresh layout and state layout by id, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockRankLandBinding implements ViewBinding {
  /**
   * Plain View because this is the caller's container, not a root view that belongs to the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Read from the iv_back id.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Holds the ViewStub itself; inflating the stub replaces it in the hierarchy, after which this
   * field still points to the stub.
   */
  @NonNull
  public final ViewStub recyclerViewTitleStub;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Read from the state_view id.
   */
  @NonNull
  public final StateLayout stateLayout;

  private ActivityStockRankLandBinding(@NonNull View rootView, @NonNull ImageView backImage,
      @NonNull HVSRecyclerView recyclerView, @NonNull ViewStub recyclerViewTitleStub,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.recyclerViewTitleStub = recyclerViewTitleStub;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate form, because the layout needs a parent to hold its views; there is no
   * parentless overload.
   */
  @NonNull
  public static ActivityStockRankLandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Keeps the @NonNull contract at run time, throwing with the message parent before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Uses the two-argument inflate with a non-null root, so the views are attached directly to
    // parent.
    inflater.inflate(R.layout.activity_stock_rank_land, parent);
    // Binds the parent, not a returned root. Lookups search everything under parent, so views that
    // were already there can match these ids too.
    return bind(parent);
  }

  @NonNull
  public static ActivityStockRankLandBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // A miss breaks out with id naming the missing view; only a full run reaches the constructor.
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

      id = R.id.recycler_view_title;
      ViewStub recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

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

      // No cast is needed: rootView is stored as a View.
      return new ActivityStockRankLandBinding(rootView, ivBack, recyclerView, recyclerViewTitle,
          refreshLayout, stateView);
    }
    // Resolved to its full resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
