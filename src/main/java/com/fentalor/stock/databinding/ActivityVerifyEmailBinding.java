/*
 * Binds the views of the activity_verify_email layout to typed final fields, giving callers direct
 * references instead of repeated lookups. Both inflate overloads inflate the layout and hand its
 * top view to bind, which can also be used on a view that is already inflated. bind looks up eight
 * child views by id in a fixed order and builds an instance only when all eight exist, otherwise
 * it throws. Each field is set once in the private constructor and never changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityVerifyEmailBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to LinearLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Looked up under R.id.captcha_et, not an id matching this field's name.
   */
  @NonNull
  public final AuthInputView captchaInput;

  @NonNull
  public final TextView captchaSendToTv;

  @NonNull
  public final TextView emailNoUse;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView newDeviceTip;

  @NonNull
  public final TextView resendSmsTv;

  /**
   * Looked up under R.id.submit_btn, a shorter id than this field's name.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance comes from bind, whose null checks back the NonNull annotations on
   * these fields.
   */
  private ActivityVerifyEmailBinding(@NonNull LinearLayout rootLayout,
      @NonNull AuthInputView captchaInput, @NonNull TextView captchaSendToTv,
      @NonNull TextView emailNoUse, @NonNull TextView emailTv, @NonNull TextView newDeviceTip,
      @NonNull TextView resendSmsTv, @NonNull Button submitButton, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.captchaInput = captchaInput;
    this.captchaSendToTv = captchaSendToTv;
    this.emailNoUse = emailNoUse;
    this.emailTv = emailTv;
    this.newDeviceTip = newDeviceTip;
    this.resendSmsTv = resendSmsTv;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards if asked; attachToParent set to true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The first missing view ends the block: for example, if captcha_et is present but
    // captcha_send_to_tv is not, id holds R.id.captcha_send_to_tv on exit, and the remaining six
    // lookups are skipped.
    missingId: {
      id = R.id.captcha_et;
      AuthInputView captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.captcha_send_to_tv;
      TextView captchaSendToTv = ViewBindings.findChildViewById(rootView, id);
      if (captchaSendToTv == null) {
        break missingId;
      }

      id = R.id.email_no_use;
      TextView emailNoUse = ViewBindings.findChildViewById(rootView, id);
      if (emailNoUse == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.new_device_tip;
      TextView newDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceTip == null) {
        break missingId;
      }

      id = R.id.resend_sms_tv;
      TextView resendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; most of them are TextViews, so
      // swapping two would still compile but wire the wrong views.
      return new ActivityVerifyEmailBinding((LinearLayout) rootView, captchaInput, captchaSendToTv,
          emailNoUse, emailTv, newDeviceTip, resendSmsTv, submitButton, titleBar);
    }
    // Runs only after a break; the message carries the resource name of the id that was last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
