/*
 * Binds the activity_pwd_login layout, exposing the phone and password inputs, the login button,
 * the policy checkbox and text, the forgot-password text, a nested LinearLayout and the title bar.
 * Control always ends in bind: the one-argument inflate delegates to the three-argument one with a
 * null parent, which inflates detached, optionally attaches, and binds. bind checks eight child
 * ids one after another and throws on the first missing one, so the constructor only ever receives
 * non-null views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityPwdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final TextView forgetPasswordTv;

  /**
   * This is a LinearLayout like the root, but it is a child found by its own id,
   * layout_fund_account_login, not the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutFundAccountLogin;

  @NonNull
  public final Button loginBtn;

  /**
   * Typed as the custom AuthInputView, and the next field as PhoneInputView, so the layout must
   * declare these classes or subclasses under these ids. Otherwise the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final AuthInputView passwordEt;

  @NonNull
  public final PhoneInputView phoneNumberEt;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPwdLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPolicy,
      @NonNull TextView forgetPasswordTv, @NonNull LinearLayout layoutFundAccountLogin,
      @NonNull Button loginBtn, @NonNull AuthInputView passwordEt,
      @NonNull PhoneInputView phoneNumberEt, @NonNull TextView policyTv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.cbPolicy = cbPolicy;
    this.forgetPasswordTv = forgetPasswordTv;
    this.layoutFundAccountLogin = layoutFundAccountLogin;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
    this.phoneNumberEt = phoneNumberEt;
    this.policyTv = policyTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Worked case: if password_et is absent, the first four lookups succeed, id is set to
    // R.id.password_et, and the null check breaks out. The thrown message ends with that id's full
    // resource name, and phone_number_et, policy_tv and title_bar are never searched.
    missingId: {
      id = R.id.cb_policy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.forget_password_tv;
      TextView forgetPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.layout_fund_account_login;
      LinearLayout layoutFundAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutFundAccountLogin == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password_et;
      AuthInputView passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      PhoneInputView phoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEt == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several parameters share the
      // TextView type, so a swap would still compile.
      return new ActivityPwdLoginBinding((LinearLayout) rootView, cbPolicy, forgetPasswordTv,
          layoutFundAccountLogin, loginBtn, passwordEt, phoneNumberEt, policyTv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
