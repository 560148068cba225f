/*
 * Gives typed access to the six required views of the activity_trade_pwd_phone layout: an
 * AuthInputView, a button, three text views and a TitleBar. Either inflate overload creates the
 * view tree and hands its root to bind. bind resolves each id in a fixed sequence and constructs
 * the binding only once all are found. The fields are final and set once in the private
 * constructor, so the binding holds the views that were present at bind time.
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

public final class ActivityTradePwdPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthInputView captchaEt;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView phoneNoUseTv;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView resendSmsTv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTradePwdPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AuthInputView captchaEt, @NonNull Button nextBtn, @NonNull TextView phoneNoUseTv,
      @NonNull TextView phoneNumberTv, @NonNull TextView resendSmsTv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.captchaEt = captchaEt;
    this.nextBtn = nextBtn;
    this.phoneNoUseTv = phoneNoUseTv;
    this.phoneNumberTv = phoneNumberTv;
    this.resendSmsTv = resendSmsTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradePwdPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradePwdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trade_pwd_phone, parent, false);
    if (attachToParent) {
      // Adding the view here, instead of letting the inflater attach it, keeps root pointing at
      // the layout itself, which bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradePwdPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Ids are checked in this order, and id always holds the one currently being checked. On a
      // break, id is therefore the id that failed.
      id = R.id.captcha_et;
      AuthInputView captchaEt = ViewBindings.findChildViewById(rootView, id);
      if (captchaEt == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_no_use;
      TextView phoneNoUseTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoUseTv == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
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

      // The root itself is not looked up by id but cast to LinearLayout, so a root of a different
      // class fails here with ClassCastException.
      return new ActivityTradePwdPhoneBinding((LinearLayout) rootView, captchaEt, nextBtn,
          phoneNoUseTv, phoneNumberTv, resendSmsTv, titleBar);
    }
    // The name has the form package:type/entry, for example "com.fentalor.stock:id/title_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
