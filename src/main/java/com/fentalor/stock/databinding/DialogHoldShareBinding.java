/*
 * Binds the dialog_hold_share layout, rooted at a ConstraintLayout, to thirteen children: an
 * ImageView, seven TextViews, two Buttons and three plain Views. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks up the children by id in a fixed order and
 * constructs the binding only once all are present; a missing one aborts with a
 * NullPointerException naming its resource. The fields are final, so a binding always points at
 * the views of the tree it was built from, and a new inflation needs a new binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogHoldShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is fixed by the cast in bind, so a root of another type never
   * reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View fallGradientView;

  @NonNull
  public final TextView holdProfitLossRatioTv;

  @NonNull
  public final TextView holdProfitLossTitleTv;

  @NonNull
  public final TextView holdProfitLossTv;

  @NonNull
  public final TextView holdRatioTitleTv;

  @NonNull
  public final Button profitLossBtn;

  @NonNull
  public final Button profitLossRatioBtn;

  @NonNull
  public final View riseGradientView;

  @NonNull
  public final TextView shareCenterTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so that every instance comes from bind with all thirteen views found.
   */
  private DialogHoldShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView costTv, @NonNull View dividerView, @NonNull View fallGradientView,
      @NonNull TextView holdProfitLossRatioTv, @NonNull TextView holdProfitLossTitleTv,
      @NonNull TextView holdProfitLossTv, @NonNull TextView holdRatioTitleTv,
      @NonNull Button profitLossBtn, @NonNull Button profitLossRatioBtn,
      @NonNull View riseGradientView, @NonNull TextView shareCenterTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.costTv = costTv;
    this.dividerView = dividerView;
    this.fallGradientView = fallGradientView;
    this.holdProfitLossRatioTv = holdProfitLossRatioTv;
    this.holdProfitLossTitleTv = holdProfitLossTitleTv;
    this.holdProfitLossTv = holdProfitLossTv;
    this.holdRatioTitleTv = holdRatioTitleTv;
    this.profitLossBtn = profitLossBtn;
    this.profitLossRatioBtn = profitLossRatioBtn;
    this.riseGradientView = riseGradientView;
    this.shareCenterTv = shareCenterTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the root passed to bind, the view under which every bound child was found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DialogHoldShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHoldShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so inflate returns the layout root, which
    // is what bind must search; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_hold_share, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHoldShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id first, so a break leaves id on the missing view. For example, if
    // close_iv, cost_tv and divider_view are found but fall_gradient_view is not, the exception
    // names fall_gradient_view and the remaining nine ids are never searched.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fall_gradient_view;
      View fallGradientView = ViewBindings.findChildViewById(rootView, id);
      if (fallGradientView == null) {
        break missingId;
      }

      id = R.id.hold_profit_loss_ratio_tv;
      TextView holdProfitLossRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (holdProfitLossRatioTv == null) {
        break missingId;
      }

      id = R.id.hold_profit_loss_title_tv;
      TextView holdProfitLossTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (holdProfitLossTitleTv == null) {
        break missingId;
      }

      id = R.id.hold_profit_loss_tv;
      TextView holdProfitLossTv = ViewBindings.findChildViewById(rootView, id);
      if (holdProfitLossTv == null) {
        break missingId;
      }

      id = R.id.hold_ratio_title_tv;
      TextView holdRatioTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (holdRatioTitleTv == null) {
        break missingId;
      }

      id = R.id.profit_loss_btn;
      Button profitLossBtn = ViewBindings.findChildViewById(rootView, id);
      if (profitLossBtn == null) {
        break missingId;
      }

      id = R.id.profit_loss_ratio_btn;
      Button profitLossRatioBtn = ViewBindings.findChildViewById(rootView, id);
      if (profitLossRatioBtn == null) {
        break missingId;
      }

      id = R.id.rise_gradient_view;
      View riseGradientView = ViewBindings.findChildViewById(rootView, id);
      if (riseGradientView == null) {
        break missingId;
      }

      id = R.id.share_center_tv;
      TextView shareCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (shareCenterTv == null) {
        break missingId;
      }

      // title_tv is the last lookup, so it is reported as missing only when all twelve earlier
      // views were found.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reaching this line means all thirteen lookups returned non-null; a root that is not a
      // ConstraintLayout still fails here with ClassCastException.
      return new DialogHoldShareBinding((ConstraintLayout) rootView, closeIv, costTv, dividerView,
          fallGradientView, holdProfitLossRatioTv, holdProfitLossTitleTv, holdProfitLossTv,
          holdRatioTitleTv, profitLossBtn, profitLossRatioBtn, riseGradientView, shareCenterTv,
          titleTv);
    }
    // getResourceName gives the id's full name, in the form package:id/fall_gradient_view, so the
    // message names the view rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
