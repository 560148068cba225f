/*
 * Binds the dialog_fund_allocate_trade_password_input layout, rooted at a FrameLayout, to an
 * ImageView, a DialogAuthInputView, a Button and two TextViews. The inflate overloads inflate that
 * layout and pass its root to bind. bind resolves the five children by id in a fixed order and
 * builds the binding only when each is found; otherwise it throws with the missing id's name. The
 * lookups are typed by assignment, so a view of another class under password_et fails with
 * ClassCastException rather than returning null.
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

public final class DialogFundAllocateTradePasswordInputBinding implements ViewBinding {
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
  public final TextView tvInputTip;

  /**
   * Private; only bind creates instances, and only with non-null views.
   */
  private DialogFundAllocateTradePasswordInputBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull DialogAuthInputView passwordEt,
      @NonNull Button submitBtn, @NonNull TextView titleTv, @NonNull TextView tvInputTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.passwordEt = passwordEt;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.tvInputTip = tvInputTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFundAllocateTradePasswordInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFundAllocateTradePasswordInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root rather than the parent is returned and bound;
    // attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.dialog_fund_allocate_trade_password_input, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFundAllocateTradePasswordInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is iv_close, password_et, submit_btn, title_tv, tv_input_tip, and id holds the
    // lookup in progress, so a break reports that one. For example, if password_et is missing, the
    // message names it even when submit_btn is also missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.password_et;
      DialogAuthInputView passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after all five views were found.
      return new DialogFundAllocateTradePasswordInputBinding((FrameLayout) rootView, ivClose,
          passwordEt, submitBtn, titleTv, tvInputTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
