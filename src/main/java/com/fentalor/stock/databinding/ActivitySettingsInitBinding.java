/*
 * Turns the activity_settings_init layout into a binding object. inflate builds the tree and hands
 * its root to bind. bind looks up fourteen required views by ID in a fixed order and builds the
 * binding only when every one is found. The binding exposes them as final public fields, and
 * getRoot returns the LinearLayout root. A missing ID ends bind with a NullPointerException
 * carrying that ID's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemView;
import com.brirotix.support.app.widget.SupportTextView;

/**
 * Built only through bind, since the constructor is private; the fields never change after
 * construction.
 */
public final class ActivitySettingsInitBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated top view to be a LinearLayout and casts it
   * without a check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The divider fields are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerView;

  /**
   * Filled from the ID R.id.diviver1, which is spelled differently from the field, so a search of
   * the layout for this view must use that spelling.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final CommonNextItemView quoteSetting;

  @NonNull
  public final LinearLayout smartSortLayout;

  @NonNull
  public final SwitchCompat smartSortSwitch;

  @NonNull
  public final CommonNextItemView themeSetting;

  @NonNull
  public final SupportTextView titleTv;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTip;

  /**
   * Plain assignment of the views bind located; it adds no checks, so callers other than bind
   * could not rely on non-null fields.
   */
  private ActivitySettingsInitBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull View divider2, @NonNull View divider3, @NonNull View dividerView,
      @NonNull View divider1, @NonNull CommonNextItemView quoteSetting,
      @NonNull LinearLayout smartSortLayout, @NonNull SwitchCompat smartSortSwitch,
      @NonNull CommonNextItemView themeSetting, @NonNull SupportTextView titleTv,
      @NonNull TextView tvColor, @NonNull TextView tvColorLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerView = dividerView;
    this.divider1 = divider1;
    this.quoteSetting = quoteSetting;
    this.smartSortLayout = smartSortLayout;
    this.smartSortSwitch = smartSortSwitch;
    this.themeSetting = themeSetting;
    this.titleTv = titleTv;
    this.tvColor = tvColor;
    this.tvColorLabel = tvColorLabel;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root carries no container-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root even when a
    // parent is given; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_settings_init, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is built, so a layout without one of the fourteen IDs fails
    // at this call.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout and which contains all
   * fourteen IDs.
   */
  @NonNull
  public static ActivitySettingsInitBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run top to bottom, so btn_confirm is reported first if it is absent, and a later ID
    // is named only when every earlier lookup succeeded.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The lookup uses diviver1 while the value is stored as divider1; renaming either one does
      // not rename the other.
      id = R.id.diviver1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.quote_setting;
      CommonNextItemView quoteSetting = ViewBindings.findChildViewById(rootView, id);
      if (quoteSetting == null) {
        break missingId;
      }

      id = R.id.smart_sort_layout;
      LinearLayout smartSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartSortLayout == null) {
        break missingId;
      }

      id = R.id.smart_sort_switch;
      SwitchCompat smartSortSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartSortSwitch == null) {
        break missingId;
      }

      id = R.id.theme_setting;
      CommonNextItemView themeSetting = ViewBindings.findChildViewById(rootView, id);
      if (themeSetting == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SupportTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_color_label;
      TextView tvColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvColorLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups returned null; the root cast happens only
      // at this point.
      return new ActivitySettingsInitBinding((LinearLayout) rootView, btnConfirm, divider2,
          divider3, dividerView, divider1, quoteSetting, smartSortLayout, smartSortSwitch,
          themeSetting, titleTv, tvColor, tvColorLabel, tvTitle, tvTitleTip);
    }
    // The message carries the full resource name, e.g. "com.fentalor.stock:id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the exception message is the fixed prefix plus the resolved
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
