/*
 * Binds the bind-phone-password layout: a bind button, captcha and password AuthInputViews, text
 * views for the policy, resending and sending an SMS, and a title bar, all under a LinearLayout
 * root. inflate builds the tree without attaching it, attaches it on request, then passes its root
 * to bind. bind looks up the seven children by ID in a fixed order and stops at the first one
 * missing. It returns a fully populated binding or throws, so no field is ever null.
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

public final class ActivityBindPhonePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bindButton;

  @NonNull
  public final AuthInputView captchaInput;

  @NonNull
  public final AuthInputView passwordInput;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView resendSmsText;

  @NonNull
  public final TextView sendSmsText;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBindPhonePwdBinding(@NonNull LinearLayout rootView, @NonNull Button bindButton,
      @NonNull AuthInputView captchaInput, @NonNull AuthInputView passwordInput,
      @NonNull TextView policyText, @NonNull TextView resendSmsText, @NonNull TextView sendSmsText,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.captchaInput = captchaInput;
    this.passwordInput = passwordInput;
    this.policyText = policyText;
    this.resendSmsText = resendSmsText;
    this.sendSmsText = sendSmsText;
    this.titleBar = titleBar;
  }

  /**
   * Returns the root typed as LinearLayout; it is the same view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhonePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhonePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; the parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_bind_phone_pwd, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail here, so callers must supply a parent
      // whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhonePwdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Seven lookups follow, each overwriting id before it runs; if captcha_et and send_sms_tv
      // were both missing, the break at captcha_et means only captcha_et is reported.
      id = R.id.bind_btn;
      Button bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.captcha_et;
      AuthInputView captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.password_et;
      AuthInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.resend_sms_tv;
      TextView resendSmsText = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsText == null) {
        break missingId;
      }

      id = R.id.send_sms_tv;
      TextView sendSmsText = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Constructed only after every lookup succeeds; the cast fails with ClassCastException
      // unless the layout's root is a LinearLayout.
      return new ActivityBindPhonePwdBinding((LinearLayout) rootView, bindButton, captchaInput,
          passwordInput, policyText, resendSmsText, sendSmsText, titleBar);
    }
    // The message is the fixed prefix followed by the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
