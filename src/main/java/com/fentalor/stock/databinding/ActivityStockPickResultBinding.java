/*
 * Binds the activity_stock_pick_result layout. bind resolves eleven required ids under the root.
 * Ten of them become view fields. The eleventh, recycler_view_title, is passed on to
 * LayoutStocksSelectionTitleBinding, and the nested binding it returns is stored instead of the
 * view. inflate builds the tree and feeds its root to bind. Lookups run in a fixed order, and the
 * first missing id stops everything with a NullPointerException naming it. getRoot returns the
 * ConstraintLayout at the top of the layout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStockPickResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  /**
   * This field and the other two dividers are typed as plain View, so any widget with the matching
   * id passes the lookup without a class-specific cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * This field holds a nested binding rather than a view; the root of that binding is the view
   * found under recycler_view_title.
   */
  @NonNull
  public final LayoutStocksSelectionTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View splitDivider;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView stockCountText;

  /**
   * The constructor is private, so every instance comes from bind with all twelve arguments
   * non-null.
   */
  private ActivityStockPickResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftButton, @NonNull TextView rightButton, @NonNull View bottomDivider,
      @NonNull View topDivider, @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutStocksSelectionTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View splitDivider,
      @NonNull StateLayout stateView, @NonNull TitleBar titleBar,
      @NonNull TextView stockCountText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.splitDivider = splitDivider;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.stockCountText = stockCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockPickResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockPickResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root that bind needs.
    // Attaching by hand then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_pick_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockPickResultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_left;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // The view is first found as a plain View so that a missing include is reported under its
      // own id, before the nested binding runs.
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // The nested bind gets the found view as its own root, so its lookups stay inside that
      // subtree. It does not change id, which still holds R.id.recycler_view_title.
      LayoutStocksSelectionTitleBinding binding_recyclerViewTitle = LayoutStocksSelectionTitleBinding.bind(recyclerViewTitle);

      // This id is R.id.refreshLayout, in camel case, not the refresh_layout id that other layouts
      // in this package use. The layout must declare this exact name.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.split_divider;
      View splitDivider = ViewBindings.findChildViewById(rootView, id);
      if (splitDivider == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_stock_count;
      TextView stockCountText = ViewBindings.findChildViewById(rootView, id);
      if (stockCountText == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout for this cast to succeed.
      return new ActivityStockPickResultBinding((ConstraintLayout) rootView, leftButton,
          rightButton, bottomDivider, topDivider, recyclerView, binding_recyclerViewTitle,
          refreshLayout, splitDivider, stateView, titleBar, stockCountText);
    }
    // For example, if tv_stock_count were the missing id, all ten earlier lookups, including the
    // nested title binding, would already have succeeded, and the message would name
    // tv_stock_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
