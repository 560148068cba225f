/*
 * Gives code that shows the trade_order_confirm_dialog layout typed access to its nine named
 * children: cancel and confirm TextViews, content and more-content LinearLayouts, a more
 * ConstraintLayout, two plain View lines, and the enhancement-conditions and title TextViews.
 * inflate creates the tree and hands it to bind. bind resolves each child in a fixed order and
 * builds the instance only when all are present. A layout missing any of these ids fails with a
 * NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class TradeOrderConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView. The view found for cancel_btn must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView enhancementConditionsTv;

  /**
   * Typed as a plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final LinearLayout moreContentLayout;

  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private TradeOrderConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull LinearLayout contentLayout, @NonNull TextView enhancementConditionsTv,
      @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull LinearLayout moreContentLayout, @NonNull ConstraintLayout moreLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.enhancementConditionsTv = enhancementConditionsTv;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.moreContentLayout = moreContentLayout;
    this.moreLayout = moreLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeOrderConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; no parent is used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeOrderConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the root itself. A given parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.trade_order_confirm_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeOrderConfirmDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the error path below, with id holding the failed lookup.
    // For example, if line_right is missing, the five earlier lookups have succeeded and the
    // message names line_right.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.enhancement_conditions_tv;
      TextView enhancementConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (enhancementConditionsTv == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.more_content_layout;
      LinearLayout moreContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreContentLayout == null) {
        break missingId;
      }

      id = R.id.more_layout;
      ConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new TradeOrderConfirmDialogBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          contentLayout, enhancementConditionsTv, lineLeft, lineRight, moreContentLayout, moreLayout,
          titleTv);
    }
    // Only the first absent id is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
