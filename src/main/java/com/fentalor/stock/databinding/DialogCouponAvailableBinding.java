/*
 * Gives typed access to the views of R.layout.dialog_coupon_available: a ConstraintLayout root
 * holding a close image, two nested ConstraintLayouts and four text views. Inflate creates the
 * tree and passes it to bind. Bind checks seven children in a fixed order and builds the object
 * only if all are present, so no field of a returned instance is null. The root is kept private
 * and exposed through getRoot.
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

public final class DialogCouponAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogImageClose;

  /**
   * Separate from the private root even though it has the same class; getRoot returns the root,
   * never this child.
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

  @NonNull
  public final TextView textLimitTimeTip;

  /**
   * Only bind calls this, with the seven children in this parameter order after each has been
   * found.
   */
  private DialogCouponAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogImageClose, @NonNull ConstraintLayout layoutCardCoupon,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView textAction,
      @NonNull TextView textCouponTip, @NonNull TextView textInfo,
      @NonNull TextView textLimitTimeTip) {
    this.rootView = rootView;
    this.dialogImageClose = dialogImageClose;
    this.layoutCardCoupon = layoutCardCoupon;
    this.layoutContent = layoutContent;
    this.textAction = textAction;
    this.textCouponTip = textCouponTip;
    this.textInfo = textInfo;
    this.textLimitTimeTip = textLimitTimeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the root that bind needs; a given parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_coupon_available, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponAvailableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    missingId: {
      // Order matters for error reporting: if dialog_image_close and text_info are both missing,
      // only dialog_image_close, the first lookup, is named.
      id = R.id.dialog_image_close;
      ImageView dialogImageClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImageClose == null) {
        break missingId;
      }

      id = R.id.layout_card_coupon;
      // The assignment casts to ConstraintLayout; a view of another class under this ID throws
      // ClassCastException.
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

      id = R.id.text_limit_time_tip;
      TextView textLimitTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (textLimitTimeTip == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other class fails this cast.
      return new DialogCouponAvailableBinding((ConstraintLayout) rootView, dialogImageClose,
          layoutCardCoupon, layoutContent, textAction, textCouponTip, textInfo, textLimitTimeTip);
    }
    // Reports the full name of the failing ID, for example one ending in ":id/text_limit_time_tip"
    // when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
