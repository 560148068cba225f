/*
 * Holds typed references to the activity_login layout's root LinearLayout and nine child views, so
 * callers look each view up only once. Both inflate methods build the view tree and end in bind,
 * and callers with an already inflated root can call bind directly. bind resolves the children by
 * id in a fixed order and builds the holder only once every one is found; otherwise it throws,
 * naming the first id that was not found. All fields are final, so the view references never
 * change after construction.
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
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private because callers reach the root through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox policyCheckBox;

  @NonNull
  public final LinearLayout fundAccountLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView noRegisterTip;

  @NonNull
  public final PhoneInputView phoneNumberInput;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView pwdLoginText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView loginTitle;

  /**
   * Private so instances come only from bind, which passes the constructor views it has already
   * checked to be non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox policyCheckBox,
      @NonNull LinearLayout fundAccountLayout, @NonNull Button loginButton,
      @NonNull TextView noRegisterTip, @NonNull PhoneInputView phoneNumberInput,
      @NonNull TextView policyText, @NonNull TextView pwdLoginText, @NonNull TitleBar titleBar,
      @NonNull TextView loginTitle) {
    this.rootView = rootView;
    this.policyCheckBox = policyCheckBox;
    this.fundAccountLayout = fundAccountLayout;
    this.loginButton = loginButton;
    this.noRegisterTip = noRegisterTip;
    this.phoneNumberInput = phoneNumberInput;
    this.policyText = policyText;
    this.pwdLoginText = pwdLoginText;
    this.titleBar = titleBar;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only for layout params and
    // returns the layout root itself; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it holding the failing id; e.g.
      // if cb_policy is found but layout_fund_account_login is not, the error names
      // layout_fund_account_login.
      id = R.id.cb_policy;
      CheckBox policyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (policyCheckBox == null) {
        break missingId;
      }

      id = R.id.layout_fund_account_login;
      LinearLayout fundAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundAccountLayout == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.no_register_tip;
      TextView noRegisterTip = ViewBindings.findChildViewById(rootView, id);
      if (noRegisterTip == null) {
        break missingId;
      }

      id = R.id.phone_number_et;
      PhoneInputView phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.pwd_login_tv;
      TextView pwdLoginText = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other view type fails here with a
      // ClassCastException, even when every child was found.
      return new ActivityLoginBinding((LinearLayout) rootView, policyCheckBox, fundAccountLayout,
          loginButton, noRegisterTip, phoneNumberInput, policyText, pwdLoginText, titleBar,
          loginTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
