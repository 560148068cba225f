/*
 * Holds typed references into the activity_trade_settings layout: three
 * CommonSettingItemSwitchView rows and a TitleBar, all under a LinearLayout root. The inflate
 * overloads build the tree and pass its root to bind. bind requires all four ids and throws naming
 * the first absent one, so callers never receive a partly filled binding.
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
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityTradeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSettingItemSwitchView switchCancel;

  @NonNull
  public final CommonSettingItemSwitchView switchModify;

  @NonNull
  public final CommonSettingItemSwitchView switchOrder;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTradeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSettingItemSwitchView switchCancel,
      @NonNull CommonSettingItemSwitchView switchModify,
      @NonNull CommonSettingItemSwitchView switchOrder, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.switchCancel = switchCancel;
    this.switchModify = switchModify;
    this.switchOrder = switchOrder;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trade_settings, parent, false);
    // When attachToParent is true, parent must be non-null. When it is false, parent only supplies
    // layout params and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so leaving the block keeps id equal to the id
      // not found. For example, if switch_cancel exists but switch_modify does not, the message
      // names switch_modify.
      id = R.id.switch_cancel;
      CommonSettingItemSwitchView switchCancel = ViewBindings.findChildViewById(rootView, id);
      if (switchCancel == null) {
        break missingId;
      }

      id = R.id.switch_modify;
      CommonSettingItemSwitchView switchModify = ViewBindings.findChildViewById(rootView, id);
      if (switchModify == null) {
        break missingId;
      }

      id = R.id.switch_order;
      CommonSettingItemSwitchView switchOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchOrder == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTradeSettingsBinding((LinearLayout) rootView, switchCancel, switchModify,
          switchOrder, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
