/*
 * Binds a LinearLayout-rooted history row with two required children, a TextView and a
 * FrameLayout. Both inflate overloads funnel into bind, which resolves date_title first and
 * padding_layer second. It throws an exception naming the first one not found, so a returned
 * binding has both fields set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LoginDeviceHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTitleTextView;

  @NonNull
  public final FrameLayout paddingLayer;

  private LoginDeviceHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTitleTextView, @NonNull FrameLayout paddingLayer) {
    this.rootView = rootView;
    this.dateTitleTextView = dateTitleTextView;
    this.paddingLayer = paddingLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDeviceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDeviceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the root. Only the explicit
    // addView below does, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.login_device_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDeviceHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_title;
      TextView dateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleTextView == null) {
        break missingId;
      }

      id = R.id.padding_layer;
      FrameLayout paddingLayer = ViewBindings.findChildViewById(rootView, id);
      if (paddingLayer == null) {
        break missingId;
      }

      // Reached only if both lookups succeed; the root must be a LinearLayout for the cast to
      // work.
      return new LoginDeviceHistoryItemBinding((LinearLayout) rootView, dateTitleTextView,
          paddingLayer);
    }
    // getResourceName maps the failing id to its resource name, and the message is that name
    // appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
