/*
 * Binds the activity_register_password layout to five child views: an AuthInputView, two
 * TextViews, a Button and a TitleBar, all kept beside the LinearLayout root. inflate creates the
 * view tree and passes the layout root to bind. bind finds each child by ID in a fixed order and
 * either returns the complete binding or throws a NullPointerException naming the first child it
 * could not find.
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

public final class ActivityRegisterPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AuthInputView, so the lookup in bind throws a ClassCastException if password_et is
   * declared as an unrelated view type.
   */
  @NonNull
  public final AuthInputView passwordEt;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextView regularTipTv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityRegisterPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView passwordEt, @NonNull TextView policyTv, @NonNull Button registerBtn,
      @NonNull TextView regularTipTv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.passwordEt = passwordEt;
    this.policyTv = policyTv;
    this.registerBtn = registerBtn;
    this.regularTipTv = regularTipTv;
    this.titleBar = titleBar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root while still using parent for
    // layout parameters; attaching happens in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its ID when the view is missing.
    int id;
    // Example: with password_et and policy_tv present but register_btn absent, the break fires
    // with id set to R.id.register_btn, so regular_tip_tv and title_bar are never looked up and
    // the message names register_btn.
    missingId: {
      id = R.id.password_et;
      AuthInputView passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.register_btn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.regular_tip_tv;
      TextView regularTipTv = ViewBindings.findChildViewById(rootView, id);
      if (regularTipTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the cast still fails with a
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityRegisterPasswordBinding((LinearLayout) rootView, passwordEt, policyTv,
          registerBtn, regularTipTv, titleBar);
    }
    // id still holds the failing lookup's ID here, since each lookup sets it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
