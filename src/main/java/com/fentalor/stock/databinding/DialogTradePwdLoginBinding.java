/*
 * Inflates the dialog_trade_pwd_login layout, or wraps a view tree already inflated from it, and
 * holds typed references to its root LinearLayout and four required child views. Both inflate
 * overloads end in bind. bind looks up every child under the root before calling the private
 * constructor, so each public field of a returned binding is non-null. The fields are final and
 * set once, and callers reach the tree only through getRoot and those fields.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.DialogAuthInputView;

public final class DialogTradePwdLoginBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogAuthInputView passwordEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogTradePwdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull DialogAuthInputView passwordEt, @NonNull TextView titleTv,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.passwordEt = passwordEt;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTradePwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are
    // not resolved against any container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradePwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while attachment is left to the explicit
    // addView below, so root is always the layout's own root view and never the parent.
    View root = inflater.inflate(R.layout.dialog_trade_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradePwdLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.password_et;
      // findChildViewById searches below rootView, and its generic result is cast to
      // DialogAuthInputView when assigned, so a view of another class under this id throws
      // ClassCastException rather than being reported missing.
      DialogAuthInputView passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This cast is the first check on the root's type, so a root that is not a LinearLayout
      // fails only after all four lookups have succeeded.
      return new DialogTradePwdLoginBinding((LinearLayout) rootView, passwordEt, titleTv, tvCancel,
          tvConfirm);
    }
    // id still holds the lookup that failed. For example, if title_tv is absent the message names
    // title_tv, because password_et was already found and id was overwritten before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
