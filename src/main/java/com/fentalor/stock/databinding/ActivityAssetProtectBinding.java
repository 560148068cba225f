/*
 * Wraps the views of the activity_asset_protect layout so callers get typed references instead of
 * repeated id lookups. Both inflate overloads end in bind, which finds the lock-interval item and
 * the two switch rows under the root. It then either builds an instance holding them or throws
 * naming the first missing id. No view is changed here.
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
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.CommonSettingItemSwitchView;

public final class ActivityAssetProtectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonNextItemView lockInterval;

  @NonNull
  public final CommonSettingItemSwitchView accountPageUnlockSwitch;

  @NonNull
  public final CommonSettingItemSwitchView biometricSwitch;

  private ActivityAssetProtectBinding(@NonNull LinearLayout rootView,
      @NonNull CommonNextItemView lockInterval,
      @NonNull CommonSettingItemSwitchView accountPageUnlockSwitch,
      @NonNull CommonSettingItemSwitchView biometricSwitch) {
    this.rootView = rootView;
    this.lockInterval = lockInterval;
    this.accountPageUnlockSwitch = accountPageUnlockSwitch;
    this.biometricSwitch = biometricSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, while attaching stays the caller's
    // choice. attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_asset_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetProtectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is declared outside the labelled block so it still holds the failed id after a break.
    // Each break skips the return below.
    missingId: {
      id = R.id.lock_interval;
      CommonNextItemView lockInterval = ViewBindings.findChildViewById(rootView, id);
      if (lockInterval == null) {
        break missingId;
      }

      id = R.id.sw_account_page_unlock;
      CommonSettingItemSwitchView accountPageUnlockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (accountPageUnlockSwitch == null) {
        break missingId;
      }

      id = R.id.sw_biometric;
      CommonSettingItemSwitchView biometricSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAssetProtectBinding((LinearLayout) rootView, lockInterval,
          accountPageUnlockSwitch, biometricSwitch);
    }
    // Example: if lock_interval is found but sw_account_page_unlock is not, id still holds
    // R.id.sw_account_page_unlock, so the message ends with that id's package:id/name resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
