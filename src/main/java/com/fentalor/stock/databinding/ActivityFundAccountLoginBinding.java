/*
 * Wraps the login layout's view tree and exposes nine of its descendants as typed public fields,
 * plus the LinearLayout root through getRoot. There are two entry points: inflate builds the tree
 * from the layout resource and can add it to a parent, and bind wraps a root that was inflated
 * elsewhere. inflate always ends by calling bind. bind resolves the ids in a fixed order and calls
 * the private constructor only once every lookup has succeeded. The fields are final, so a binding
 * keeps pointing at the views it found at bind time.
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

/**
 * Binds the activity_fund_account_login layout. bind throws when a view is missing, so every field is non-null.
 */
public final class ActivityFundAccountLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthInputView accountInput;

  @NonNull
  public final TextView btnService;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final AuthInputView passwordInput;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final TextView tvAccountInputEg;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvOpenAccount;

  private ActivityFundAccountLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView accountInput, @NonNull TextView btnService,
      @NonNull CheckBox cbAgreement, @NonNull Button loginBtn, @NonNull AuthInputView passwordInput,
      @NonNull TextView policyTv, @NonNull TextView tvAccountInputEg,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvOpenAccount) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.btnService = btnService;
    this.cbAgreement = cbAgreement;
    this.loginBtn = loginBtn;
    this.passwordInput = passwordInput;
    this.policyTv = policyTv;
    this.tvAccountInputEg = tvAccountInputEg;
    this.tvForgetPassword = tvForgetPassword;
    this.tvOpenAccount = tvOpenAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without parent-derived
    // layout params. The caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the flag is true. If it were true, inflate
    // would return the parent rather than the layout's own root, and bind would search the wrong
    // view. The flag is honoured by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fund_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundAccountLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Each step stores its id before searching, so when a
    // search returns null, the break leaves id naming exactly that view. For example, if
    // account_input is found but btn_service is not, id is R.id.btn_service when the block ends,
    // and the seven later lookups never run.
    missingId: {
      id = R.id.account_input;
      // findChildViewById searches below rootView. Its generic result is cast on assignment, so a
      // view with this id but a type other than AuthInputView throws ClassCastException instead of
      // yielding null.
      AuthInputView accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.btn_service;
      TextView btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password_input;
      AuthInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.tv_account_input_eg;
      TextView tvAccountInputEg = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInputEg == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_open_account;
      TextView tvOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccount == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The root itself must be a LinearLayout
      // or this cast throws.
      return new ActivityFundAccountLoginBinding((LinearLayout) rootView, accountInput, btnService,
          cbAgreement, loginBtn, passwordInput, policyTv, tvAccountInputEg, tvForgetPassword,
          tvOpenAccount);
    }
    // Turns the numeric id into its full resource name so the exception message identifies the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
