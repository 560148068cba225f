/*
 * Binds the activity_skin_setting layout, whose root is a ConstraintLayout. inflate builds the
 * tree and passes the root to bind. bind finds eight required views by ID: three ImageView and
 * TextView pairs, a TitleBar and a title TextView. Only when every lookup succeeds does bind pass
 * them to the private constructor; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

/**
 * Obtainable only from bind, and its fields are final, so each instance refers to one inflated
 * tree for good.
 */
public final class ActivitySkinSettingBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other type throws
   * ClassCastException once all eight lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView followSysSkinIv;

  @NonNull
  public final TextView followSysSkinTv;

  @NonNull
  public final ImageView nightSkinIv;

  @NonNull
  public final TextView nightSkinTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView whiteSkinIv;

  @NonNull
  public final TextView whiteSkinTv;

  /**
   * Assigns the located views unchanged; all validation happens in bind before this is called.
   */
  private ActivitySkinSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView followSysSkinIv, @NonNull TextView followSysSkinTv,
      @NonNull ImageView nightSkinIv, @NonNull TextView nightSkinTv, @NonNull TitleBar titleBar,
      @NonNull TextView titleTv, @NonNull ImageView whiteSkinIv, @NonNull TextView whiteSkinTv) {
    this.rootView = rootView;
    this.followSysSkinIv = followSysSkinIv;
    this.followSysSkinTv = followSysSkinTv;
    this.nightSkinIv = nightSkinIv;
    this.nightSkinTv = nightSkinTv;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.whiteSkinIv = whiteSkinIv;
    this.whiteSkinTv = whiteSkinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root itself, so bind gets the
    // ConstraintLayout even when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_skin_setting, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any inflated tree that holds all eight IDs and has a ConstraintLayout root.
   */
  @NonNull
  public static ActivitySkinSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run in written order; if both night_skin_iv and white_skin_tv are absent, id stops at
    // R.id.night_skin_iv and only that one is reported.
    missingId: {
      id = R.id.follow_sys_skin_iv;
      ImageView followSysSkinIv = ViewBindings.findChildViewById(rootView, id);
      if (followSysSkinIv == null) {
        break missingId;
      }

      id = R.id.follow_sys_skin_tv;
      TextView followSysSkinTv = ViewBindings.findChildViewById(rootView, id);
      if (followSysSkinTv == null) {
        break missingId;
      }

      id = R.id.night_skin_iv;
      ImageView nightSkinIv = ViewBindings.findChildViewById(rootView, id);
      if (nightSkinIv == null) {
        break missingId;
      }

      id = R.id.night_skin_tv;
      TextView nightSkinTv = ViewBindings.findChildViewById(rootView, id);
      if (nightSkinTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.white_skin_iv;
      ImageView whiteSkinIv = ViewBindings.findChildViewById(rootView, id);
      if (whiteSkinIv == null) {
        break missingId;
      }

      id = R.id.white_skin_tv;
      TextView whiteSkinTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteSkinTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ActivitySkinSettingBinding((ConstraintLayout) rootView, followSysSkinIv,
          followSysSkinTv, nightSkinIv, nightSkinTv, titleBar, titleTv, whiteSkinIv,
          whiteSkinTv);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
