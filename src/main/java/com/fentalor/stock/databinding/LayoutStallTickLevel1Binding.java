/*
 * Binds the layout_stall_tick_level1 layout, which holds two recycler views, a refresh layout, an
 * animation layout and three text views. inflate parses the layout resource and passes its root to
 * bind. bind finds each required view by ID in a fixed order and only builds the binding once all
 * seven are present. Otherwise it throws a NullPointerException with the resource name of the
 * first view that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutStallTickLevel1Binding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a differently typed top-level
   * view fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ChangeAnimLayout animationLayout;

  @NonNull
  public final TextView buysellLabelTv;

  @NonNull
  public final TextView buysellNumberTv;

  @NonNull
  public final AppbarRecyclerView fivestallRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tickLabelTv;

  @NonNull
  public final AppbarRecyclerView tickRecyclerView;

  private LayoutStallTickLevel1Binding(@NonNull LinearLayout root,
      @NonNull ChangeAnimLayout animationLayout, @NonNull TextView buysellLabelTv,
      @NonNull TextView buysellNumberTv, @NonNull AppbarRecyclerView fivestallRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tickLabelTv,
      @NonNull AppbarRecyclerView tickRecyclerView) {
    this.root = root;
    this.animationLayout = animationLayout;
    this.buysellLabelTv = buysellLabelTv;
    this.buysellNumberTv = buysellNumberTv;
    this.fivestallRecyclerView = fivestallRecyclerView;
    this.refreshLayout = refreshLayout;
    this.tickLabelTv = tickLabelTv;
    this.tickRecyclerView = tickRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutStallTickLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent: the root is neither attached nor given
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStallTickLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater so that bind runs on the layout's own root.
    // The manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stall_tick_level1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStallTickLevel1Binding bind(@NonNull View rootView) {
    // id is overwritten before every lookup so that, after a break, it holds the ID that failed.
    // With the first two views present and buysell_number_tv absent, the third break exits with id
    // equal to R.id.buysell_number_tv.
    int id;
    missingId: {
      id = R.id.animation_layout;
      ChangeAnimLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.buysell_label_tv;
      TextView buysellLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (buysellLabelTv == null) {
        break missingId;
      }

      id = R.id.buysell_number_tv;
      TextView buysellNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (buysellNumberTv == null) {
        break missingId;
      }

      id = R.id.fivestall_recycler_view;
      AppbarRecyclerView fivestallRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fivestallRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tick_label_tv;
      TextView tickLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (tickLabelTv == null) {
        break missingId;
      }

      id = R.id.tick_recycler_view;
      AppbarRecyclerView tickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tickRecyclerView == null) {
        break missingId;
      }

      return new LayoutStallTickLevel1Binding((LinearLayout) rootView, animationLayout,
          buysellLabelTv, buysellNumberTv, fivestallRecyclerView, refreshLayout, tickLabelTv,
          tickRecyclerView);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    // Because the checks stop at the first null, only one missing view is reported even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
