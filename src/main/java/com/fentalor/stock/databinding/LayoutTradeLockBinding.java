/*
 * Wraps the layout_trade_lock layout, holding its ConstraintLayout root and ten required children:
 * a DialogAuthInputView, a GridPasswordView, two ImageViews, two LinearLayouts and four TextViews.
 * inflate creates the view tree and hands the new root to bind. bind finds each child by id in
 * declaration order and either returns a fully filled holder or throws, naming the first missing
 * id. The private constructor is called only after every lookup returns non-null, so a holder
 * never carries a null view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.DialogAuthInputView;
import com.fentalor.stock.views.GridPasswordView;

public final class LayoutTradeLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as DialogAuthInputView, so the assignment in bind throws ClassCastException if the view
   * with this id is a different class.
   */
  @NonNull
  public final DialogAuthInputView etPassword;

  /**
   * Looked up right after etPassword, so a layout lacking both ids reports et_password, not this
   * one.
   */
  @NonNull
  public final GridPasswordView etPassword2fa;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutBiometric;

  @NonNull
  public final LinearLayout layoutTradePasswordLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTradeLoginConfirm;

  @NonNull
  public final TextView tvVerifyByPassword;

  private LayoutTradeLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogAuthInputView etPassword, @NonNull GridPasswordView etPassword2fa,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull LinearLayout layoutBiometric,
      @NonNull LinearLayout layoutTradePasswordLogin, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvName, @NonNull TextView tvTradeLoginConfirm,
      @NonNull TextView tvVerifyByPassword) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPassword2fa = etPassword2fa;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.layoutBiometric = layoutBiometric;
    this.layoutTradePasswordLogin = layoutTradePasswordLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvName = tvName;
    this.tvTradeLoginConfirm = tvTradeLoginConfirm;
    this.tvVerifyByPassword = tvVerifyByPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachment to the check below keeps one path for both cases
    // and lets the root take its layout params from the parent.
    View root = inflater.inflate(R.layout.layout_trade_lock, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeLockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ten lookups run in order. For example, if only tv_name is absent, seven succeed and id is
    // left at R.id.tv_name; the break skips the constructor, so the error names that id.
    missingId: {
      id = R.id.et_password;
      DialogAuthInputView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_2fa;
      GridPasswordView etPassword2fa = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2fa == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_biometric;
      LinearLayout layoutBiometric = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiometric == null) {
        break missingId;
      }

      id = R.id.layout_trade_password_login;
      LinearLayout layoutTradePasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradePasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_trade_login_confirm;
      TextView tvTradeLoginConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeLoginConfirm == null) {
        break missingId;
      }

      id = R.id.tv_verify_by_password;
      TextView tvVerifyByPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyByPassword == null) {
        break missingId;
      }

      // Runs only when all ten views were found. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new LayoutTradeLockBinding((ConstraintLayout) rootView, etPassword, etPassword2fa,
          ivBack, ivLogo, layoutBiometric, layoutTradePasswordLogin, tvForgetPassword, tvName,
          tvTradeLoginConfirm, tvVerifyByPassword);
    }
    // Converts the remembered id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
