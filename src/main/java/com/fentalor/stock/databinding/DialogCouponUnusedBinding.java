/*
 * Gives typed access to the views of R.layout.dialog_coupon_unused: a ConstraintLayout root with a
 * close image, two nested ConstraintLayouts and three text views. Inflate produces the tree and
 * delegates to bind, which checks six children in a fixed order and constructs the object only
 * when every one is found. Each child is then read through a public final field and the root
 * through getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogCouponUnusedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogImageClose;

  /**
   * A child ConstraintLayout distinct from the root; both have the same class but only the root is
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutCardCoupon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textCouponTip;

  @NonNull
  public final TextView textInfo;

  /**
   * Private, so an instance exists only after bind has found all six children.
   */
  private DialogCouponUnusedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogImageClose, @NonNull ConstraintLayout layoutCardCoupon,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView textAction,
      @NonNull TextView textCouponTip, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.dialogImageClose = dialogImageClose;
    this.layoutCardCoupon = layoutCardCoupon;
    this.layoutContent = layoutContent;
    this.textAction = textAction;
    this.textCouponTip = textCouponTip;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponUnusedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponUnusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the root itself, not the parent; attaching follows
    // below only on request.
    View root = inflater.inflate(R.layout.dialog_coupon_unused, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponUnusedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      // dialog_image_close is the first lookup, so when it and any later ID are both absent, only
      // dialog_image_close appears in the message.
      id = R.id.dialog_image_close;
      ImageView dialogImageClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageClose == null) {
        break missingId;
      }

      id = R.id.layout_card_coupon;
      // Assignment to ConstraintLayout casts the found view; another view class under
      // layout_card_coupon throws ClassCastException.
      ConstraintLayout layoutCardCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardCoupon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_coupon_tip;
      TextView textCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (textCouponTip == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogCouponUnusedBinding((ConstraintLayout) rootView, dialogImageClose,
          layoutCardCoupon, layoutContent, textAction, textCouponTip, textInfo);
    }
    // id still holds the failed lookup; a missing text_info, the sixth check, gives a name ending
    // in ":id/text_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
