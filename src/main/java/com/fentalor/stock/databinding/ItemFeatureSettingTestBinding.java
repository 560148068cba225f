/*
 * Wraps a setting row made of a clickable FrameLayout and a CommonNextItemSwitchView, giving
 * callers typed access to both. The inflate overloads build the layout and pass it to bind. bind
 * returns a binding only if both views are present and throws otherwise.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemSwitchView;

public final class ItemFeatureSettingTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout featureClick;

  @NonNull
  public final CommonNextItemSwitchView featureSwitch;

  /**
   * Private, so each instance comes from bind with both children already checked for null.
   */
  private ItemFeatureSettingTestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout featureClick, @NonNull CommonNextItemSwitchView featureSwitch) {
    this.rootView = rootView;
    this.featureClick = featureClick;
    this.featureSwitch = featureSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureSettingTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureSettingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_feature_setting_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureSettingTestBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // feature_click is looked up first, so if both views are missing the message names
      // feature_click.
      id = R.id.feature_click;
      FrameLayout featureClick = ViewBindings.findChildViewById(rootView, id);
      if (featureClick == null) {
        break missingId;
      }

      id = R.id.feature_switch;
      CommonNextItemSwitchView featureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (featureSwitch == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs only after both lookups succeed.
      return new ItemFeatureSettingTestBinding((FrameLayout) rootView, featureClick, featureSwitch);
    }
    // id holds the lookup that failed, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
