/*
 * Binds the theme setting dialog layout, a LinearLayout root holding a divider and an image and
 * text view pair for each of two skins, night and white. inflate builds the tree and passes it to
 * bind, which finds the five children by id in field order and passes them to the private
 * constructor, or throws naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ThemeSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with id divider_1 satisfies bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView nightSkinIv;

  @NonNull
  public final TextView nightSkinTv;

  @NonNull
  public final ImageView whiteSkinIv;

  @NonNull
  public final TextView whiteSkinTv;

  private ThemeSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull ImageView nightSkinIv, @NonNull TextView nightSkinTv, @NonNull ImageView whiteSkinIv,
      @NonNull TextView whiteSkinTv) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.nightSkinIv = nightSkinIv;
    this.nightSkinTv = nightSkinTv;
    this.whiteSkinIv = whiteSkinIv;
    this.whiteSkinTv = whiteSkinTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the dialog's root is returned; it is added to parent afterwards only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.theme_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSettingDialogBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Each miss breaks here with id still set; for example, if the divider and both night views
    // are found but white_skin_iv is not, the message names white_skin_iv.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ThemeSettingDialogBinding((LinearLayout) rootView, divider1, nightSkinIv,
          nightSkinTv, whiteSkinIv, whiteSkinTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
