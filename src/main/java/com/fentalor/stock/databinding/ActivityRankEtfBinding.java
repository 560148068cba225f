/*
 * Binds the activity_rank_etf layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up nine child views by ID, wraps the included
 * title view in its own binding, and stores them all beside the root. The lookups run in a fixed
 * order and stop at the first absent view. An incomplete layout therefore yields a
 * NullPointerException naming only that one ID, and no half-filled binding is ever returned. The
 * root must be a ConstraintLayout, because bind casts it before calling the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRankEtfBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, as the ViewBinding interface requires; every
   * public field below was found beneath this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Holds a nested binding rather than a raw view, so the included title layout's own children are
   * reached through this field's members.
   */
  @NonNull
  public final LayoutStocksRankTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout titleLayout;

  private ActivityRankEtfBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivSwitch, @NonNull HVSRecyclerView recyclerView,
      @NonNull LayoutStocksRankTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull RecyclerView tabLayout, @NonNull TitleBar titleBar,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivSwitch = ivSwitch;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankEtfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters derived from a parent, and it is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankEtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and is told not to attach, so bind
    // always receives the layout's own root rather than the parent; attaching is done by hand
    // below. If attachToParent is true and parent is null, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_rank_etf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankEtfBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its ID when the view is missing.
    int id;
    // Example: if divider is found but iv_switch is not, id holds R.id.iv_switch when the break
    // fires, the remaining seven lookups are skipped, and the exception names iv_switch.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // The included view goes to its own binding's bind as soon as it is found, before
      // refreshLayout and the later views are looked up.
      LayoutStocksRankTitleBinding binding_recyclerViewTitle = LayoutStocksRankTitleBinding.bind(recyclerViewTitle);

      // This lookup uses the camel-case ID refreshLayout, unlike the snake-case IDs around it, so
      // the layout must declare the view under exactly that name.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here even when every child was found.
      return new ActivityRankEtfBinding((ConstraintLayout) rootView, divider, ivSwitch,
          recyclerView, binding_recyclerViewTitle, refreshLayout, stateLayout, tabLayout, titleBar,
          titleLayout);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null;
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
