/*
 * Maps the activity_privacy_setting layout to a confirm TextView, four SwitchCompat toggles and a
 * TitleBar under a LinearLayout root. Callers either inflate the layout, which routes through
 * bind, or call bind on a view tree they already have. bind resolves the six child views in a
 * fixed order and constructs the binding only when all of them exist, so every public field is
 * non-null for the life of the object.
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
import com.fentalor.stock.views.TitleBar;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mConfirmTv;

  /**
   * The four switches are separate views; nothing in this class links their checked states, so
   * reading or changing them is up to the caller.
   */
  @NonNull
  public final SwitchCompat mEmailCb;

  @NonNull
  public final SwitchCompat mMailCb;

  @NonNull
  public final SwitchCompat mMessageCb;

  @NonNull
  public final SwitchCompat mPhoneCb;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mConfirmTv, @NonNull SwitchCompat mEmailCb, @NonNull SwitchCompat mMailCb,
      @NonNull SwitchCompat mMessageCb, @NonNull SwitchCompat mPhoneCb,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mConfirmTv = mConfirmTv;
    this.mEmailCb = mEmailCb;
    this.mMailCb = mMailCb;
    this.mMessageCb = mMessageCb;
    this.mPhoneCb = mPhoneCb;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The order of lookups decides which id is reported. If both mMailCb and mPhoneCb are missing,
    // the block stops at mMailCb because it is checked third, and mPhoneCb is never looked up.
    missingId: {
      id = R.id.mConfirmTv;
      TextView mConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (mConfirmTv == null) {
        break missingId;
      }

      id = R.id.mEmailCb;
      SwitchCompat mEmailCb = ViewBindings.findChildViewById(rootView, id);
      if (mEmailCb == null) {
        break missingId;
      }

      id = R.id.mMailCb;
      SwitchCompat mMailCb = ViewBindings.findChildViewById(rootView, id);
      if (mMailCb == null) {
        break missingId;
      }

      id = R.id.mMessageCb;
      SwitchCompat mMessageCb = ViewBindings.findChildViewById(rootView, id);
      if (mMessageCb == null) {
        break missingId;
      }

      id = R.id.mPhoneCb;
      SwitchCompat mPhoneCb = ViewBindings.findChildViewById(rootView, id);
      if (mPhoneCb == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the root is cast to LinearLayout,
      // matching the return type of getRoot.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, mConfirmTv, mEmailCb,
          mMailCb, mMessageCb, mPhoneCb, titleBar);
    }
    // getResourceName returns the package:type/entry form of the id, e.g.
    // com.fentalor.stock:id/mEmailCb.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of bind and
    // inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
