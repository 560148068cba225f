/*
 * Binds the bind-email layout: a confirm button, three AuthInputView fields for captcha, email and
 * password, two text views for resending and for a can't-get-code prompt, and a title bar, all
 * under a LinearLayout root. inflate creates the view tree and delegates to bind. bind resolves
 * all seven views by ID in declaration order and either returns a binding holding them or throws,
 * naming the first ID it could not find. Every field is final and set once, so a binding stays
 * tied to the tree it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityBindEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AuthInputView captchaInput;

  @NonNull
  public final AuthInputView emailInput;

  @NonNull
  public final AuthInputView passwordInput;

  @NonNull
  public final TextView resendSmsText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView cantGetCodeText;

  private ActivityBindEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull AuthInputView captchaInput,
      @NonNull AuthInputView emailInput, @NonNull AuthInputView passwordInput,
      @NonNull TextView resendSmsText, @NonNull TitleBar titleBar,
      @NonNull TextView cantGetCodeText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.captchaInput = captchaInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.resendSmsText = resendSmsText;
    this.titleBar = titleBar;
    this.cantGetCodeText = cantGetCodeText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is left detached and without a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_email, parent, false);
    // When attachToParent is true, parent must be non-null; addView attaches the root only after
    // inflation, which was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookup order affects only error reporting: if both bt_confirm and et_email were missing,
      // the message names bt_confirm because it is checked first.
      id = R.id.bt_confirm;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      AuthInputView captchaInput = ViewBindings.findChildViewById(rootView, id);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.et_email;
      AuthInputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      AuthInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.resend_sms_tv;
      TextView resendSmsText = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cant_get_code;
      TextView cantGetCodeText = ViewBindings.findChildViewById(rootView, id);
      if (cantGetCodeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast assumes the layout's top element is
      // a LinearLayout.
      return new ActivityBindEmailBinding((LinearLayout) rootView, confirmButton, captchaInput,
          emailInput, passwordInput, resendSmsText, titleBar, cantGetCodeText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
