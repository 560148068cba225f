/*
 * Binds the dialog_switch_trade_account_password_input layout: a FrameLayout root with a close
 * ImageView, a DialogAuthInputView for the password, a submit Button, and title and account
 * TextViews. inflate inflates the root detached, optionally attaches it to the parent, and hands
 * it to bind. bind resolves the five children in order and returns a binding only if all are
 * present. Otherwise it throws, naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.DialogAuthInputView;

public final class DialogSwitchTradeAccountPasswordInputBinding implements ViewBinding
{

  @NonNull
  private final FrameLayout rootView;


  @NonNull
  public final ImageView ivClose;


  @NonNull
  public final DialogAuthInputView passwordEt;


  @NonNull
  public final Button submitBtn;


  @NonNull
  public final TextView titleTv;


  @NonNull
  public final TextView tvAccount;

  private DialogSwitchTradeAccountPasswordInputBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView ivClose, @NonNull final DialogAuthInputView passwordEt,
      @NonNull final Button submitBtn, @NonNull final TextView titleTv,
      @NonNull final TextView tvAccount)
  {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.passwordEt = passwordEt;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot()
  {
    return rootView;
  }

  @NonNull
  public static DialogSwitchTradeAccountPasswordInputBinding inflate(
      @NonNull final LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchTradeAccountPasswordInputBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent)
  {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent.
    final View root = inflater.inflate(R.layout.dialog_switch_trade_account_password_input, parent,
        false);
    if (attachToParent)
    {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchTradeAccountPasswordInputBinding bind(@NonNull final View rootView)
  {
    int id;
    missingId:
    {
      id = R.id.iv_close;
      // findChildViewById is generic and its result is cast to the declared variable type, so a
      // view with this ID but of some other class fails with ClassCastException rather than
      // returning null.
      final ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null)
      {
        break missingId;
      }

      id = R.id.password_et;
      // Typed as the app's DialogAuthInputView, so a view of another class carrying the
      // password_et ID would fail the assignment cast here.
      final DialogAuthInputView passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null)
      {
        break missingId;
      }

      id = R.id.submit_btn;
      final Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null)
      {
        break missingId;
      }

      id = R.id.title_tv;
      final TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null)
      {
        break missingId;
      }

      id = R.id.tv_account;
      final TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null)
      {
        break missingId;
      }

      // All five references are non-null at this point, so the constructor never stores a null.
      return new DialogSwitchTradeAccountPasswordInputBinding(
          (FrameLayout) rootView,
          ivClose,
          passwordEt,
          submitBtn,
          titleTv,
          tvAccount
      );
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
