/*
 * Inflates a settings screen layout and resolves nine descendant views, among them a RadioGroup
 * with two RadioButtons, plus the LinearLayout root into public final fields. The two inflate
 * overloads both end in bind, which searches the root's descendants by ID in a fixed order and
 * passes the results to the private constructor only once every lookup has succeeded. The fields
 * are final after construction, so a binding always refers to the one view tree it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityMonitorPushSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mAppRb;

  @NonNull
  public final RadioButton mPushAreaAllRb;

  @NonNull
  public final RadioGroup mPushAreaGroup;

  @NonNull
  public final RadioButton mPushAreaSmartRb;

  @NonNull
  public final LinearLayout mPushTypeGroup;

  @NonNull
  public final LinearLayout mSwitchContainerLayout;

  @NonNull
  public final TextView mWeChatRb;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSmartDescribe;

  private ActivityMonitorPushSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mAppRb, @NonNull RadioButton mPushAreaAllRb,
      @NonNull RadioGroup mPushAreaGroup, @NonNull RadioButton mPushAreaSmartRb,
      @NonNull LinearLayout mPushTypeGroup, @NonNull LinearLayout mSwitchContainerLayout,
      @NonNull TextView mWeChatRb, @NonNull TitleBar titleBar, @NonNull TextView tvSmartDescribe) {
    this.rootView = rootView;
    this.mAppRb = mAppRb;
    this.mPushAreaAllRb = mPushAreaAllRb;
    this.mPushAreaGroup = mPushAreaGroup;
    this.mPushAreaSmartRb = mPushAreaSmartRb;
    this.mPushTypeGroup = mPushTypeGroup;
    this.mSwitchContainerLayout = mSwitchContainerLayout;
    this.mWeChatRb = mWeChatRb;
    this.titleBar = titleBar;
    this.tvSmartDescribe = tvSmartDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorPushSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so layout params from the root element are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorPushSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monitor_push_setting_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check; the view is added only after inflation, so it already carries layout params built
    // for that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorPushSettingLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so if both mAppRb and tvSmartDescribe are absent the error
      // names mAppRb's ID, since the break fires before any later ID is assigned.
      id = R.id.mAppRb;
      TextView mAppRb = ViewBindings.findChildViewById(rootView, id);
      if (mAppRb == null) {
        break missingId;
      }

      id = R.id.mPushAreaAllRb;
      RadioButton mPushAreaAllRb = ViewBindings.findChildViewById(rootView, id);
      if (mPushAreaAllRb == null) {
        break missingId;
      }

      id = R.id.mPushAreaGroup;
      RadioGroup mPushAreaGroup = ViewBindings.findChildViewById(rootView, id);
      if (mPushAreaGroup == null) {
        break missingId;
      }

      id = R.id.mPushAreaSmartRb;
      RadioButton mPushAreaSmartRb = ViewBindings.findChildViewById(rootView, id);
      if (mPushAreaSmartRb == null) {
        break missingId;
      }

      id = R.id.mPushTypeGroup;
      LinearLayout mPushTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (mPushTypeGroup == null) {
        break missingId;
      }

      id = R.id.mSwitchContainerLayout;
      LinearLayout mSwitchContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchContainerLayout == null) {
        break missingId;
      }

      id = R.id.mWeChatRb;
      TextView mWeChatRb = ViewBindings.findChildViewById(rootView, id);
      if (mWeChatRb == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_smart_describe;
      TextView tvSmartDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartDescribe == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast to LinearLayout throws
      // ClassCastException if the bound view has another type.
      return new ActivityMonitorPushSettingLayoutBinding((LinearLayout) rootView, mAppRb,
          mPushAreaAllRb, mPushAreaGroup, mPushAreaSmartRb, mPushTypeGroup, mSwitchContainerLayout,
          mWeChatRb, titleBar, tvSmartDescribe);
    }
    // id still holds the last ID assigned before the break, which is the missing one;
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
