/*
 * Binds the activity_login_device_detail layout: a root LinearLayout with an image, a
 * LinearLayout, three TextViews and a TitleBar. Callers get an instance from inflate or bind. Both
 * inflate overloads build the tree and hand the root to bind, which looks up the six children in
 * order and throws on the first one it cannot find. After that the references stay fixed and
 * getRoot returns the same root every time.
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
import com.fentalor.stock.views.TitleBar;

public final class ActivityLoginDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout loginHistoryLayout;

  @NonNull
  public final TextView logoutThisDeviceText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TitleBar titleBar;

  private ActivityLoginDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImage, @NonNull LinearLayout loginHistoryLayout,
      @NonNull TextView logoutThisDeviceText, @NonNull TextView modelText,
      @NonNull TextView nameText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.loginHistoryLayout = loginHistoryLayout;
    this.logoutThisDeviceText = logoutThisDeviceText;
    this.modelText = modelText;
    this.nameText = nameText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent layout params; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent here; attaching happens separately below,
    // so the method returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_login_device_detail, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDeviceDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it holding the id that failed.
      id = R.id.arrow_iv;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.login_history;
      LinearLayout loginHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginHistoryLayout == null) {
        break missingId;
      }

      id = R.id.logout_this_device;
      TextView logoutThisDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (logoutThisDeviceText == null) {
        break missingId;
      }

      id = R.id.model;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // This layout uses R.id.titleBar, not R.id.title_bar as some other layouts do. The two are
      // separate ids, so changing either name in the layout breaks this lookup.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivityLoginDeviceDetailBinding((LinearLayout) rootView, arrowImage,
          loginHistoryLayout, logoutThisDeviceText, modelText, nameText, titleBar);
    }
    // The message carries the resource name, such as package:id/model, rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
