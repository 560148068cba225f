/*
 * Binds the layout_stall_tick_us_land layout to seven required views, including an ImageView, two
 * text views and two recycler views. inflate parses the layout resource and passes its root to
 * bind. bind looks up each view by ID in a fixed order and only constructs the binding when every
 * lookup succeeds. When one fails, it throws a NullPointerException carrying the resource name of
 * the first missing view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutStallTickUsLandBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to LinearLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ChangeAnimLayout animationLayout;

  @NonNull
  public final TextView buysellLabelTv;

  /**
   * Must be an ImageView in the layout. findChildViewById is generic, so a view with this ID but
   * another type fails with a ClassCastException at the assignment in bind rather than returning
   * null.
   */
  @NonNull
  public final ImageView buysellNumberIv;

  @NonNull
  public final AppbarRecyclerView fivestallRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tickLabelTv;

  @NonNull
  public final AppbarRecyclerView tickRecyclerView;

  private LayoutStallTickUsLandBinding(@NonNull LinearLayout root,
      @NonNull ChangeAnimLayout animationLayout, @NonNull TextView buysellLabelTv,
      @NonNull ImageView buysellNumberIv, @NonNull AppbarRecyclerView fivestallRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tickLabelTv,
      @NonNull AppbarRecyclerView tickRecyclerView) {
    this.root = root;
    this.animationLayout = animationLayout;
    this.buysellLabelTv = buysellLabelTv;
    this.buysellNumberIv = buysellNumberIv;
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
  public static LayoutStallTickUsLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStallTickUsLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root. A true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stall_tick_us_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStallTickUsLandBinding bind(@NonNull View rootView) {
    // Every lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found. For example, if the first two views are present but buysell_number_iv is not, the
    // third break exits with id set to R.id.buysell_number_iv, and the exception names it.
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

      id = R.id.buysell_number_iv;
      ImageView buysellNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (buysellNumberIv == null) {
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

      return new LayoutStallTickUsLandBinding((LinearLayout) rootView, animationLayout,
          buysellLabelTv, buysellNumberIv, fivestallRecyclerView, refreshLayout, tickLabelTv,
          tickRecyclerView);
    }
    // getResourceName expands the integer ID into its full package:type/entry name. Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
