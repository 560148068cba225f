/*
 * Binds the set-login-password layout's nine views to public final fields: the captcha and SMS
 * rows, the captcha and password inputs, the send and resend texts, the set button, the title bar
 * and a hint text. Both inflate overloads create the layout and forward the root to bind. bind
 * resolves the ids in a fixed order and throws a NullPointerException naming the first missing
 * one. Only after all nine are found does the private constructor run, so every reference on a
 * returned binding is non-null.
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

public final class ActivitySetLoginPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout captchaContainer;

  /**
   * captchaEt and passwordEt are both AuthInputView. Their ids must point to that view type,
   * because findChildViewById's result is assigned to it.
   */
  @NonNull
  public final AuthInputView captchaEt;

  @NonNull
  public final AuthInputView passwordEt;

  @NonNull
  public final TextView resendSmsTv;

  @NonNull
  public final TextView sendSmsTv;

  @NonNull
  public final Button setBtn;

  @NonNull
  public final LinearLayout smsContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleHintTv;

  private ActivitySetLoginPwdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout captchaContainer, @NonNull AuthInputView captchaEt,
      @NonNull AuthInputView passwordEt, @NonNull TextView resendSmsTv,
      @NonNull TextView sendSmsTv, @NonNull Button setBtn, @NonNull LinearLayout smsContainer,
      @NonNull TitleBar titleBar, @NonNull TextView titleHintTv) {
    this.rootView = rootView;
    this.captchaContainer = captchaContainer;
    this.captchaEt = captchaEt;
    this.passwordEt = passwordEt;
    this.resendSmsTv = resendSmsTv;
    this.sendSmsTv = sendSmsTv;
    this.setBtn = setBtn;
    this.smsContainer = smsContainer;
    this.titleBar = titleBar;
    this.titleHintTv = titleHintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does, only for attachToParent true, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.activity_set_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLoginPwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if captcha_et and
      // set_btn are both absent, the exception names captcha_et and set_btn is never checked.
      id = R.id.captcha_container;
      LinearLayout captchaContainer = ViewBindings.findChildViewById(rootView, id);
      if (captchaContainer == null) {
        break missingId;
      }

      id = R.id.captcha_et;
      AuthInputView captchaEt = ViewBindings.findChildViewById(rootView, id);
      if (captchaEt == null) {
        break missingId;
      }

      id = R.id.password_et;
      AuthInputView passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.resend_sms_tv;
      TextView resendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsTv == null) {
        break missingId;
      }

      id = R.id.send_sms_tv;
      TextView sendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTv == null) {
        break missingId;
      }

      id = R.id.set_btn;
      Button setBtn = ViewBindings.findChildViewById(rootView, id);
      if (setBtn == null) {
        break missingId;
      }

      id = R.id.sms_container;
      LinearLayout smsContainer = ViewBindings.findChildViewById(rootView, id);
      if (smsContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_hint_tv;
      TextView titleHintTv = ViewBindings.findChildViewById(rootView, id);
      if (titleHintTv == null) {
        break missingId;
      }

      return new ActivitySetLoginPwdBinding((LinearLayout) rootView, captchaContainer, captchaEt,
          passwordEt, resendSmsTv, sendSmsTv, setBtn, smsContainer, titleBar, titleHintTv);
    }
    // getResourceName converts the last assigned id into its "package:id/entry" name, for example
    // one ending in id/title_hint_tv when only the hint text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
