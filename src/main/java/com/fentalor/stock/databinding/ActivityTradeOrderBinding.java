/*
 * Exposes the content frame, the grey notice block with its list and text, and the title bar of
 * activity_trade_order, all under a FrameLayout root. inflate always inflates without attaching,
 * adds the root to the parent when attachToParent is set, and then defers to bind. bind checks the
 * five children in order and stops at the first absent one, throwing NullPointerException with
 * that view's resource name. Otherwise it returns a holder whose fields are all non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityTradeOrderBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutGreyNoti;

  @NonNull
  public final RecyclerView rvGreyNoti;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGreyNoti;

  private ActivityTradeOrderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull ConstraintLayout layoutGreyNoti,
      @NonNull RecyclerView rvGreyNoti, @NonNull TitleBar titleBar,
      @NonNull TextView tvGreyNoti) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutGreyNoti = layoutGreyNoti;
    this.rvGreyNoti = rvGreyNoti;
    this.titleBar = titleBar;
    this.tvGreyNoti = tvGreyNoti;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trade_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so a break reports the child that failed.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_grey_noti;
      ConstraintLayout layoutGreyNoti = ViewBindings.findChildViewById(rootView, id);
      if (layoutGreyNoti == null) {
        break missingId;
      }

      id = R.id.rv_grey_noti;
      RecyclerView rvGreyNoti = ViewBindings.findChildViewById(rootView, id);
      if (rvGreyNoti == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // A view of another class under this id makes the implicit cast to TitleBar fail with
      // ClassCastException.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_grey_noti;
      TextView tvGreyNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvGreyNoti == null) {
        break missingId;
      }

      // The cast relies on this layout's root being a FrameLayout.
      return new ActivityTradeOrderBinding((FrameLayout) rootView, layoutContent, layoutGreyNoti,
          rvGreyNoti, titleBar, tvGreyNoti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
