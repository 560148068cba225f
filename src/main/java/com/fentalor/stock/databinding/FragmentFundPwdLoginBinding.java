/*
 * Gives typed access to the fragment_fund_pwd_login layout: two AuthInputView inputs, a Button and
 * five TextViews. Both inflate overloads inflate that layout and hand its root to bind, which also
 * accepts a root that is already inflated. bind fetches the eight children in a fixed order and
 * builds an instance only when all eight are present. Otherwise it throws, naming the first id
 * that is absent, so every public field of a returned binding is non-null.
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

public final class FragmentFundPwdLoginBinding implements ViewBinding {
  /**
   * The root is never looked up; bind casts the view it is given and stores it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthInputView fundAccount;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final AuthInputView passwordEt;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvFundCode;

  @NonNull
  public final TextView tvLoginQuestion;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument.
   */
  private FragmentFundPwdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView fundAccount, @NonNull Button loginBtn,
      @NonNull AuthInputView passwordEt,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvFundCode,
      @NonNull TextView tvLoginQuestion, @NonNull TextView tvService, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fundAccount = fundAccount;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
    this.tvForgetPassword = tvForgetPassword;
    this.tvFundCode = tvFundCode;
    this.tvLoginQuestion = tvLoginQuestion;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fund_pwd_login, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundPwdLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fund_account;
      // If a view has this id but a different class, the assignment throws ClassCastException
      // instead of reaching the null check.
      AuthInputView fundAccount = ViewBindings.findChildViewById(rootView, id);
      if (fundAccount == null) {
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

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_fund_code;
      TextView tvFundCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFundCode == null) {
        break missingId;
      }

      id = R.id.tv_login_question;
      TextView tvLoginQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginQuestion == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens here, after all eight lookups.
      return new FragmentFundPwdLoginBinding((LinearLayout) rootView, fundAccount, loginBtn,
          passwordEt, tvForgetPassword, tvFundCode, tvLoginQuestion, tvService,
          tvTitle);
    }
    // The break carries the failing id here. The message then reads, for example, "Missing
    // required view with ID: com.fentalor.stock:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
