/*
 * Binds the activity_smart_monitor_setting layout, whose LinearLayout root holds three required
 * views: a RelativeLayout, a LinearLayout and a TitleBar. inflate builds the tree and hands the
 * root to bind. bind looks each view up by ID and, once all three are found, passes them to the
 * private constructor. Otherwise it throws a NullPointerException naming the missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivitySmartMonitorSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.mNotifyPermissionLayout; the field name drops the leading m that the ID
   * keeps.
   */
  @NonNull
  public final RelativeLayout notifyPermissionLayout;

  @NonNull
  public final LinearLayout switchContainerLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the three views bind found, plus the root, without further checks.
   */
  private ActivitySmartMonitorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout notifyPermissionLayout, @NonNull LinearLayout switchContainerLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.notifyPermissionLayout = notifyPermissionLayout;
    this.switchContainerLayout = switchContainerLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartMonitorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartMonitorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back even when a parent is given, and bind
    // receives it.
    View root = inflater.inflate(R.layout.activity_smart_monitor_setting, parent, false);
    // A true flag requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartMonitorSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Runs in written order, so when mNotifyPermissionLayout is absent, it is reported even if the
    // other two are also missing.
    missingId: {
      // The ID keeps its m prefix here, so a search of the layout must use that spelling.
      id = R.id.mNotifyPermissionLayout;
      RelativeLayout notifyPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyPermissionLayout == null) {
        break missingId;
      }

      id = R.id.mSwitchContainerLayout;
      LinearLayout switchContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchContainerLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; casts the root to LinearLayout.
      return new ActivitySmartMonitorSettingBinding((LinearLayout) rootView, notifyPermissionLayout,
          switchContainerLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned for an incomplete layout; the message carries the resolved resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
