/*
 * Binds the captcha layout: a send-to text, a GridPasswordView for code entry, a phone number
 * text, a resend text and a title bar under a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind finds the five views by ID in declaration order and returns a binding
 * holding them. If any is absent, it throws instead, naming the first ID not found.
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
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captchaSendToText;

  @NonNull
  public final GridPasswordView gridPasswordView;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCaptchaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView captchaSendToText, @NonNull GridPasswordView gridPasswordView,
      @NonNull TextView phoneNumberText, @NonNull TextView resendText,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.captchaSendToText = captchaSendToText;
    this.gridPasswordView = gridPasswordView;
    this.phoneNumberText = phoneNumberText;
    this.resendText = resendText;
    this.titleBar = titleBar;
  }

  /**
   * Narrows the root's type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which is what bind expects;
    // attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.activity_captcha, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachment is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptchaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null lookup leaves the block early with id still set to that view; for example, a
    // missing resend_tv is reported even if title_bar is also missing, because resend_tv is
    // checked first.
    missingId: {
      id = R.id.captcha_send_to_tv;
      TextView captchaSendToText = ViewBindings.findChildViewById(rootView, id);
      if (captchaSendToText == null) {
        break missingId;
      }

      id = R.id.grid_password_view;
      GridPasswordView gridPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (gridPasswordView == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.resend_tv;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityCaptchaBinding((LinearLayout) rootView, captchaSendToText,
          gridPasswordView, phoneNumberText, resendText, titleBar);
    }
    // Turns the failed numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
