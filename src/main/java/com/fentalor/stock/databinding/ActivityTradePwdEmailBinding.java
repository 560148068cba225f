/*
 * Binds the views of the activity_trade_pwd_email layout into typed final fields, so callers reach
 * them without casts or repeated lookups. Callers either use one of the inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind resolves all six
 * required child ids before it constructs the object, so a returned instance never holds a null
 * field. A layout lacking any of these ids fails with an exception that names the first id not
 * found.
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

public final class ActivityTradePwdEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthInputView captchaEt;

  @NonNull
  public final TextView emailNoUseTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView resendSmsTv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTradePwdEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView captchaEt, @NonNull TextView emailNoUseTv,
      @NonNull TextView emailTv, @NonNull Button nextBtn, @NonNull TextView resendSmsTv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.captchaEt = captchaEt;
    this.emailNoUseTv = emailNoUseTv;
    this.emailTv = emailTv;
    this.nextBtn = nextBtn;
    this.resendSmsTv = resendSmsTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradePwdEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradePwdEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false so that inflate returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_trade_pwd_email, parent, false);
    // A true attachToParent requires a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradePwdEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.captcha_et;
      AuthInputView captchaEt = ViewBindings.findChildViewById(rootView, id);
      if (captchaEt == null) {
        break missingId;
      }

      id = R.id.email_no_use;
      TextView emailNoUseTv = ViewBindings.findChildViewById(rootView, id);
      if (emailNoUseTv == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.resend_sms_tv;
      TextView resendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTradePwdEmailBinding((LinearLayout) rootView, captchaEt, emailNoUseTv,
          emailTv, nextBtn, resendSmsTv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
