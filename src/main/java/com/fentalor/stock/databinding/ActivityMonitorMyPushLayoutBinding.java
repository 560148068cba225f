/*
 * Inflates one layout resource and gathers five of its descendant views, plus the LinearLayout
 * root, into final fields so callers reach them without repeated lookups. Both inflate overloads
 * funnel into bind, which looks up each view by ID in a fixed order and either hands all of them
 * to the private constructor or throws on the first one it cannot find. The object keeps no other
 * state and can be built only through these static factories.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.view.IndicatorSwitchView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityMonitorMyPushLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSwitchView holdOptSwitchView;

  @NonNull
  public final IndicatorSwitchView holdSwitchView;

  @NonNull
  public final LinearLayout mSwitchContainerLayout;

  @NonNull
  public final IndicatorSwitchView optSwitchView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMonitorMyPushLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSwitchView holdOptSwitchView, @NonNull IndicatorSwitchView holdSwitchView,
      @NonNull LinearLayout mSwitchContainerLayout, @NonNull IndicatorSwitchView optSwitchView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.holdOptSwitchView = holdOptSwitchView;
    this.holdSwitchView = holdSwitchView;
    this.mSwitchContainerLayout = mSwitchContainerLayout;
    this.optSwitchView = optSwitchView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorMyPushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root element are not applied and the
    // new view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorMyPushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false so the call returns the inflated view itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_monitor_my_push_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorMyPushLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.hold_opt_switch_view;
      IndicatorSwitchView holdOptSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (holdOptSwitchView == null) {
        break missingId;
      }

      id = R.id.hold_switch_view;
      IndicatorSwitchView holdSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (holdSwitchView == null) {
        break missingId;
      }

      id = R.id.mSwitchContainerLayout;
      LinearLayout mSwitchContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchContainerLayout == null) {
        break missingId;
      }

      id = R.id.opt_switch_view;
      IndicatorSwitchView optSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (optSwitchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityMonitorMyPushLayoutBinding((LinearLayout) rootView, holdOptSwitchView,
          holdSwitchView, mSwitchContainerLayout, optSwitchView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
