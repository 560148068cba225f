/*
 * Holds direct references to the views of the today_order_item layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which can also be called on a view inflated elsewhere. bind finds twenty-five child views
 * by id and hands them, with the root, to the private constructor. Instances share no state, and
 * each reference is fixed at construction and never changes afterwards.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

/**
 * Instances come only from bind, because the constructor is private, so each public field points
 * at a view that was actually found in the layout and is never null.
 */
public final class TodayOrderItemBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field mirrors one id looked up in bind, e.g. bottomLine from R.id.bottom_line. Declared
   * types must match the view classes in the layout, because findChildViewById is generic and a
   * mismatch shows up as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View dot;

  @NonNull
  public final View ivPlateFlag;

  @NonNull
  public final AutoSizeAppCompatTextView layoutEdit;

  @NonNull
  public final LinearLayout layoutOp;

  @NonNull
  public final AutoSizeAppCompatTextView layoutOrderDetail;

  @NonNull
  public final AutoSizeAppCompatTextView layoutQuote;

  @NonNull
  public final AutoSizeAppCompatTextView layoutRevoke;

  @NonNull
  public final AutoSizeAppCompatTextView layoutRevokeAll;

  @NonNull
  public final AutoSizeAppCompatTextView layoutShare;

  @NonNull
  public final AutoSizeAppCompatTextView layoutTrade;

  @NonNull
  public final ConstraintLayout layoutTradeState;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAmountEntrust;

  @NonNull
  public final TextView tvAmountSuccess;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AutoSizeAppCompatTextView tvFlag;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AutoSizeAppCompatTextView tvPeriod;

  @NonNull
  public final TextView tvPriceEntrust;

  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvTradeType;

  /**
   * Only stores its arguments; bind has already rejected every null, so no checks are repeated
   * here.
   */
  private TodayOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout container, @NonNull View dot,
      @NonNull View ivPlateFlag, @NonNull AutoSizeAppCompatTextView layoutEdit,
      @NonNull LinearLayout layoutOp, @NonNull AutoSizeAppCompatTextView layoutOrderDetail,
      @NonNull AutoSizeAppCompatTextView layoutQuote, @NonNull AutoSizeAppCompatTextView layoutRevoke,
      @NonNull AutoSizeAppCompatTextView layoutRevokeAll,
      @NonNull AutoSizeAppCompatTextView layoutShare, @NonNull AutoSizeAppCompatTextView layoutTrade,
      @NonNull ConstraintLayout layoutTradeState, @NonNull View topLine,
      @NonNull TextView tvAmountEntrust, @NonNull TextView tvAmountSuccess, @NonNull TextView tvAvg,
      @NonNull TextView tvDate, @NonNull AutoSizeAppCompatTextView tvFlag, @NonNull TextView tvMarket,
      @NonNull TextView tvName, @NonNull AutoSizeAppCompatTextView tvPeriod,
      @NonNull TextView tvPriceEntrust, @NonNull TextView tvTradeStatus,
      @NonNull TextView tvTradeType) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.container = container;
    this.dot = dot;
    this.ivPlateFlag = ivPlateFlag;
    this.layoutEdit = layoutEdit;
    this.layoutOp = layoutOp;
    this.layoutOrderDetail = layoutOrderDetail;
    this.layoutQuote = layoutQuote;
    this.layoutRevoke = layoutRevoke;
    this.layoutRevokeAll = layoutRevokeAll;
    this.layoutShare = layoutShare;
    this.layoutTrade = layoutTrade;
    this.layoutTradeState = layoutTradeState;
    this.topLine = topLine;
    this.tvAmountEntrust = tvAmountEntrust;
    this.tvAmountSuccess = tvAmountSuccess;
    this.tvAvg = tvAvg;
    this.tvDate = tvDate;
    this.tvFlag = tvFlag;
    this.tvMarket = tvMarket;
    this.tvName = tvName;
    this.tvPeriod = tvPeriod;
    this.tvPriceEntrust = tvPriceEntrust;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeType = tvTradeType;
  }

  /**
   * Returns the root stored at construction, the view to add to a parent or use as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and must be added
   * somewhere by the caller.
   */
  @NonNull
  public static TodayOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because parent.addView is then
   * called directly.
   */
  @NonNull
  public static TodayOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // always false here, so the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.today_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * The root itself must be a ConstraintLayout, but that is checked by the cast only after every
   * lookup succeeds.
   */
  @NonNull
  public static TodayOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so the first null result breaks out with id naming
    // exactly that view and skips all later lookups; with two views missing, only the earlier one
    // in this order is reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_plate_flag;
      View ivPlateFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlateFlag == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      AutoSizeAppCompatTextView layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_op;
      LinearLayout layoutOp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOp == null) {
        break missingId;
      }

      id = R.id.layout_order_detail;
      AutoSizeAppCompatTextView layoutOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderDetail == null) {
        break missingId;
      }

      id = R.id.layout_quote;
      AutoSizeAppCompatTextView layoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuote == null) {
        break missingId;
      }

      id = R.id.layout_revoke;
      AutoSizeAppCompatTextView layoutRevoke = ViewBindings.findChildViewById(rootView, id);
      if (layoutRevoke == null) {
        break missingId;
      }

      id = R.id.layout_revoke_all;
      AutoSizeAppCompatTextView layoutRevokeAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutRevokeAll == null) {
        break missingId;
      }

      id = R.id.layout_share;
      AutoSizeAppCompatTextView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_trade;
      AutoSizeAppCompatTextView layoutTrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrade == null) {
        break missingId;
      }

      id = R.id.layout_trade_state;
      ConstraintLayout layoutTradeState = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeState == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_amount_entrust;
      TextView tvAmountEntrust = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountEntrust == null) {
        break missingId;
      }

      id = R.id.tv_amount_success;
      TextView tvAmountSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSuccess == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      AutoSizeAppCompatTextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_period;
      AutoSizeAppCompatTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_price_entrust;
      TextView tvPriceEntrust = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceEntrust == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tvTradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view; a root of another type fails
      // here with ClassCastException instead of the missing-view error.
      return new TodayOrderItemBinding((ConstraintLayout) rootView, bottomLine, container, dot,
          ivPlateFlag, layoutEdit, layoutOp, layoutOrderDetail, layoutQuote, layoutRevoke,
          layoutRevokeAll, layoutShare, layoutTrade, layoutTradeState, topLine, tvAmountEntrust,
          tvAmountSuccess, tvAvg, tvDate, tvFlag, tvMarket, tvName, tvPeriod, tvPriceEntrust,
          tvTradeStatus, tvTradeType);
    }
    // For example, if tv_date is absent, the first seventeen lookups succeed, the eighteenth
    // breaks out with id set to R.id.tv_date, and getResourceName turns that number into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
