/*
 * Binds the activity_message_settings layout: a root LinearLayout with two
 * CommonSettingItemSwitchViews and a TitleBar. inflate builds the tree and calls bind, and bind
 * looks up the two switch views and the title bar in that order. It constructs the holder only
 * when all three are found, and otherwise throws for the first id that is not found.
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

public final class ActivityMessageSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSettingItemSwitchView resetTradePwdSwitch;

  @NonNull
  public final CommonSettingItemSwitchView tradeUnlockSwitch;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMessageSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSettingItemSwitchView resetTradePwdSwitch,
      @NonNull CommonSettingItemSwitchView tradeUnlockSwitch, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.resetTradePwdSwitch = resetTradePwdSwitch;
    this.tradeUnlockSwitch = tradeUnlockSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to addView, so
    // the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_message_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the failing id; e.g.
      // if switch_reset_trade_pwd exists but switch_trade_unlock does not, the error names
      // switch_trade_unlock.
      id = R.id.switch_reset_trade_pwd;
      CommonSettingItemSwitchView resetTradePwdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (resetTradePwdSwitch == null) {
        break missingId;
      }

      id = R.id.switch_trade_unlock;
      CommonSettingItemSwitchView tradeUnlockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tradeUnlockSwitch == null) {
        break missingId;
      }

      // This is the shared title_bar id, so any layout change to it must keep the id for this
      // lookup to succeed.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ActivityMessageSettingsBinding((LinearLayout) rootView, resetTradePwdSwitch,
          tradeUnlockSwitch, titleBar);
    }
    // Resolves the numeric id to its package:id/entry name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
