/*
 * Gives typed access to the monitor_center layout: a ConstraintLayout root with a guide view, a
 * content Group and several text views, some of them AutoSizeTextView. inflate builds the tree
 * from R.layout.monitor_center and sends the root to bind, which looks up the eight children in
 * turn and hands them to the private constructor. The first child that is not found makes bind
 * throw a NullPointerException with that id's resource name, so no binding is built with a missing
 * view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.HKMarketAccountGuideView;
import com.fentalor.stock.views.AutoSizeTextView;

public final class MonitorCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HKMarketAccountGuideView containerLevelUpdate;

  /**
   * A ConstraintLayout Group is looked up by id like any other child, so it must sit under the
   * root for bind to succeed.
   */
  @NonNull
  public final Group monitorContentView;

  @NonNull
  public final AutoSizeTextView tvData1;

  @NonNull
  public final AutoSizeTextView tvData2;

  @NonNull
  public final AutoSizeTextView tvStockName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private MonitorCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull HKMarketAccountGuideView containerLevelUpdate, @NonNull Group monitorContentView,
      @NonNull AutoSizeTextView tvData1, @NonNull AutoSizeTextView tvData2,
      @NonNull AutoSizeTextView tvStockName, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.containerLevelUpdate = containerLevelUpdate;
    this.monitorContentView = monitorContentView;
    this.tvData1 = tvData1;
    this.tvData2 = tvData2;
    this.tvStockName = tvStockName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches from container_level_update to tv_type and assigns id before each search. For
   * example, if only tv_time is absent, six lookups succeed, the seventh returns null, and the
   * block exits with id equal to R.id.tv_time. The root is cast to ConstraintLayout only on
   * success, so a root of another type with all children present throws ClassCastException at the
   * return.
   */
  @NonNull
  public static MonitorCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_level_update;
      HKMarketAccountGuideView containerLevelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (containerLevelUpdate == null) {
        break missingId;
      }

      id = R.id.monitor_content_view;
      Group monitorContentView = ViewBindings.findChildViewById(rootView, id);
      if (monitorContentView == null) {
        break missingId;
      }

      id = R.id.tv_data_1;
      AutoSizeTextView tvData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvData1 == null) {
        break missingId;
      }

      id = R.id.tv_data_2;
      AutoSizeTextView tvData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvData2 == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AutoSizeTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new MonitorCenterBinding((ConstraintLayout) rootView, containerLevelUpdate,
          monitorContentView, tvData1, tvData2, tvStockName, tvTime, tvTitle, tvType);
    }
    // Only reachable by a break, so id names the child that was missing, and getResourceName gives
    // its readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MonitorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation; when attachToParent is true it must be
   * non-null, because addView is then called on it directly.
   */
  @NonNull
  public static MonitorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monitor_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
