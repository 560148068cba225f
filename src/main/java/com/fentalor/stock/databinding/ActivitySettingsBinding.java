/*
 * Turns the activity_settings layout into a binding object. inflate builds the view tree and
 * passes its root to bind. bind looks up each of the thirteen required child views by ID and, once
 * every lookup succeeds, passes them with the root to the private constructor. The result exposes
 * those views as final public fields, and getRoot returns the root. If any ID is absent, bind
 * throws a NullPointerException naming the first missing one, so no partly filled binding is ever
 * built.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.TitleBar;
import com.brirotix.support.app.widget.SupportTextView;

/**
 * Instances come only from bind, because the constructor is private; every field is final, so a
 * binding points at the same view objects for its whole life.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the passed view to LinearLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonNextItemView clearCache;

  @NonNull
  public final CommonNextItemView debugInfo;

  @NonNull
  public final CommonNextItemView languageSwitch;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final CommonNextItemView messageSettings;

  @NonNull
  public final CommonNextItemView mineInfo;

  @NonNull
  public final CommonNextItemView notificationSettings;

  @NonNull
  public final CommonNextItemView quoteColor;

  @NonNull
  public final CommonNextItemView quoteSetting;

  @NonNull
  public final CommonNextItemView skinSetting;

  /**
   * The only toggle among the fields; the rows above it are all CommonNextItemView instances.
   */
  @NonNull
  public final SwitchCompat smartSortSwitch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SupportTextView titleTv;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so the non-null
   * guarantee rests entirely on bind.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonNextItemView clearCache, @NonNull CommonNextItemView debugInfo,
      @NonNull CommonNextItemView languageSwitch, @NonNull TextView logoutTv,
      @NonNull CommonNextItemView messageSettings, @NonNull CommonNextItemView mineInfo,
      @NonNull CommonNextItemView notificationSettings, @NonNull CommonNextItemView quoteColor,
      @NonNull CommonNextItemView quoteSetting, @NonNull CommonNextItemView skinSetting,
      @NonNull SwitchCompat smartSortSwitch, @NonNull TitleBar titleBar,
      @NonNull SupportTextView titleTv) {
    this.rootView = rootView;
    this.clearCache = clearCache;
    this.debugInfo = debugInfo;
    this.languageSwitch = languageSwitch;
    this.logoutTv = logoutTv;
    this.messageSettings = messageSettings;
    this.mineInfo = mineInfo;
    this.notificationSettings = notificationSettings;
    this.quoteColor = quoteColor;
    this.quoteSetting = quoteSetting;
    this.skinSetting = skinSetting;
    this.smartSortSwitch = smartSortSwitch;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent without adding it, and inflate then returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated tree, so a layout missing any required ID throws here.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, provided it holds all thirteen IDs beneath it and is itself
   * a LinearLayout.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order written, so when several views are absent only the first one
    // reached is reported: with both logout_tv and title_tv missing, id ends as R.id.logout_tv and
    // the message names it.
    missingId: {
      id = R.id.clear_cache;
      CommonNextItemView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.debug_info;
      CommonNextItemView debugInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugInfo == null) {
        break missingId;
      }

      id = R.id.language_switch;
      CommonNextItemView languageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitch == null) {
        break missingId;
      }

      id = R.id.logout_tv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.message_settings;
      CommonNextItemView messageSettings = ViewBindings.findChildViewById(rootView, id);
      if (messageSettings == null) {
        break missingId;
      }

      id = R.id.mine_info;
      CommonNextItemView mineInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineInfo == null) {
        break missingId;
      }

      id = R.id.notification_settings;
      CommonNextItemView notificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettings == null) {
        break missingId;
      }

      id = R.id.quote_color;
      CommonNextItemView quoteColor = ViewBindings.findChildViewById(rootView, id);
      if (quoteColor == null) {
        break missingId;
      }

      id = R.id.quote_setting;
      CommonNextItemView quoteSetting = ViewBindings.findChildViewById(rootView, id);
      if (quoteSetting == null) {
        break missingId;
      }

      id = R.id.skin_setting;
      CommonNextItemView skinSetting = ViewBindings.findChildViewById(rootView, id);
      if (skinSetting == null) {
        break missingId;
      }

      id = R.id.smart_sort_switch;
      SwitchCompat smartSortSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartSortSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SupportTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast comes last, so a
      // missing ID is reported before a wrong root type.
      return new ActivitySettingsBinding((LinearLayout) rootView, clearCache, debugInfo,
          languageSwitch, logoutTv, messageSettings, mineInfo, notificationSettings,
          quoteColor, quoteSetting, skinSetting, smartSortSwitch, titleBar, titleTv);
    }
    // getResourceName gives the full name, e.g. "com.fentalor.stock:id/clear_cache" when the
    // first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding; the message is the fixed prefix followed by
    // the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
