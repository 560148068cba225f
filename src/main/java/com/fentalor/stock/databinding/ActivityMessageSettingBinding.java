/*
 * Binds the activity_message_setting layout: a root LinearLayout plus a LinearLayout, three
 * CommonNextItemViews, a TextView and a TitleBar. Both inflate overloads end in bind, which
 * resolves the six children by id in a fixed order and builds the holder only when all are
 * present. A missing child stops the lookups and raises an exception naming its id. The mTitleBar
 * id here differs from the title_bar id used by other layouts.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final CommonNextItemView mSwitchMessage;

  @NonNull
  public final TextView mTextCloseTip;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final CommonNextItemView newsNoti;

  @NonNull
  public final CommonNextItemView systemNoti;

  private ActivityMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer, @NonNull CommonNextItemView mSwitchMessage,
      @NonNull TextView mTextCloseTip, @NonNull TitleBar mTitleBar,
      @NonNull CommonNextItemView newsNoti, @NonNull CommonNextItemView systemNoti) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.mSwitchMessage = mSwitchMessage;
    this.mTextCloseTip = mTextCloseTip;
    this.mTitleBar = mTitleBar;
    this.newsNoti = newsNoti;
    this.systemNoti = systemNoti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the layout root; the optional attach is done
    // below with addView.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The field is named layoutContainer while the id is mLayoutContainer; bind depends on the
      // id, so renaming the field alone does not affect lookup.
      id = R.id.mLayoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Each reassignment of id keeps it pointing at the view being sought, so a break reports
      // that exact view; e.g. a missing mTextCloseTip is reported as mTextCloseTip.
      id = R.id.mSwitchMessage;
      CommonNextItemView mSwitchMessage = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchMessage == null) {
        break missingId;
      }

      id = R.id.mTextCloseTip;
      TextView mTextCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (mTextCloseTip == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.newsNoti;
      CommonNextItemView newsNoti = ViewBindings.findChildViewById(rootView, id);
      if (newsNoti == null) {
        break missingId;
      }

      id = R.id.systemNoti;
      CommonNextItemView systemNoti = ViewBindings.findChildViewById(rootView, id);
      if (systemNoti == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other view
      // type.
      return new ActivityMessageSettingBinding((LinearLayout) rootView, layoutContainer,
          mSwitchMessage, mTextCloseTip, mTitleBar, newsNoti, systemNoti);
    }
    // The resource name, not the integer id, goes into the message so the missing view can be
    // found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
