/*
 * Wraps the views of the grid_smart_order_item layout in typed fields so callers can use each one
 * without looking it up again. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new view on to bind, or hands an already inflated view straight to
 * bind. bind looks up every required child by ID in a fixed order. Only when all of them are found
 * does it call the private constructor, which stores them in final fields that getRoot and the
 * public fields then expose. The first child that is missing ends the lookup and causes an
 * exception that names its ID.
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

/**
 * Holds a LinearLayout root plus 31 public child views: 27 TextViews and 4 LinearLayouts (info,
 * layoutOp, stallTriggerLayout and triggerLayout).
 */
public final class GridSmartOrderItemBinding implements ViewBinding {
  /**
   * Reaches callers only through getRoot; it is the same view object that was given to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once by the constructor and refers to a view inside the inflated
   * hierarchy, so text or visibility set through it changes what is shown on screen.
   */
  @NonNull
  public final TextView downOverTv;

  @NonNull
  public final TextView downPercentTv;

  @NonNull
  public final TextView entrustType;

  @NonNull
  public final LinearLayout info;

  /**
   * layoutAbort, layoutAgain, layoutDetail, layoutEdit and layoutQuote are TextViews despite their
   * prefix, so code must not treat them as ViewGroups or cast them to one.
   */
  @NonNull
  public final TextView layoutAbort;

  @NonNull
  public final TextView layoutAgain;

  @NonNull
  public final TextView layoutDetail;

  @NonNull
  public final TextView layoutEdit;

  @NonNull
  public final LinearLayout layoutOp;

  @NonNull
  public final TextView layoutQuote;

  @NonNull
  public final TextView orderCountTitle;

  @NonNull
  public final TextView orderCountTv;

  @NonNull
  public final TextView priceRangeTitleTv;

  @NonNull
  public final TextView priceRangeTv;

  @NonNull
  public final LinearLayout stallTriggerLayout;

  @NonNull
  public final TextView titleMaxPosition;

  @NonNull
  public final TextView titleMinPosition;

  @NonNull
  public final LinearLayout triggerLayout;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDurationEffect;

  @NonNull
  public final TextView tvEffctiveState;

  @NonNull
  public final TextView tvExpiryTime;

  @NonNull
  public final TextView tvMaxPosition;

  @NonNull
  public final TextView tvMinPosition;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvStallTriggerConditionTitle;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView upOverTv;

  @NonNull
  public final TextView upPercentTv;

  /**
   * Only bind calls this constructor. Most parameters are TextViews, so swapping two arguments in
   * bind's call would still compile but would wire the fields to the wrong views; the argument
   * order there must match this parameter list.
   */
  private GridSmartOrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView downOverTv,
      @NonNull TextView downPercentTv, @NonNull TextView entrustType, @NonNull LinearLayout info,
      @NonNull TextView layoutAbort, @NonNull TextView layoutAgain, @NonNull TextView layoutDetail,
      @NonNull TextView layoutEdit, @NonNull LinearLayout layoutOp, @NonNull TextView layoutQuote,
      @NonNull TextView orderCountTitle, @NonNull TextView orderCountTv,
      @NonNull TextView priceRangeTitleTv, @NonNull TextView priceRangeTv,
      @NonNull LinearLayout stallTriggerLayout, @NonNull TextView titleMaxPosition,
      @NonNull TextView titleMinPosition, @NonNull LinearLayout triggerLayout,
      @NonNull TextView tvBasePrice, @NonNull TextView tvBuyPrice, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDurationEffect, @NonNull TextView tvEffctiveState,
      @NonNull TextView tvExpiryTime, @NonNull TextView tvMaxPosition,
      @NonNull TextView tvMinPosition, @NonNull TextView tvSellPrice,
      @NonNull TextView tvStallTriggerConditionTitle, @NonNull TextView tvStockName,
      @NonNull TextView upOverTv, @NonNull TextView upPercentTv) {
    this.rootView = rootView;
    this.downOverTv = downOverTv;
    this.downPercentTv = downPercentTv;
    this.entrustType = entrustType;
    this.info = info;
    this.layoutAbort = layoutAbort;
    this.layoutAgain = layoutAgain;
    this.layoutDetail = layoutDetail;
    this.layoutEdit = layoutEdit;
    this.layoutOp = layoutOp;
    this.layoutQuote = layoutQuote;
    this.orderCountTitle = orderCountTitle;
    this.orderCountTv = orderCountTv;
    this.priceRangeTitleTv = priceRangeTitleTv;
    this.priceRangeTv = priceRangeTv;
    this.stallTriggerLayout = stallTriggerLayout;
    this.titleMaxPosition = titleMaxPosition;
    this.titleMinPosition = titleMinPosition;
    this.triggerLayout = triggerLayout;
    this.tvBasePrice = tvBasePrice;
    this.tvBuyPrice = tvBuyPrice;
    this.tvCreateTime = tvCreateTime;
    this.tvDurationEffect = tvDurationEffect;
    this.tvEffctiveState = tvEffctiveState;
    this.tvExpiryTime = tvExpiryTime;
    this.tvMaxPosition = tvMaxPosition;
    this.tvMinPosition = tvMinPosition;
    this.tvSellPrice = tvSellPrice;
    this.tvStallTriggerConditionTitle = tvStallTriggerConditionTitle;
    this.tvStockName = tvStockName;
    this.upOverTv = upOverTv;
    this.upPercentTv = upPercentTv;
  }

  /**
   * Returns the same instance on every call, which is the root that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, so the caller
   * must set LayoutParams when it adds the view somewhere.
   */
  @NonNull
  public static GridSmartOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static GridSmartOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply LayoutParams while inflate still returns
    // the new layout root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.grid_smart_order_item, parent, false);
    // The view is added before bind runs, so if bind throws, the new view is already a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. If any child is missing, the method
   * throws before any cast; if all are found but the root is some other class, the cast at the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static GridSmartOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below. id is
    // declared outside the block, so it still holds the last ID that was tried.
    missingId: {
      // id is set before each lookup so that, on failure, it names the view that was not found.
      // For example, if down_over_tv is absent, the message names down_over_tv, and no later IDs
      // are checked.
      id = R.id.down_over_tv;
      TextView downOverTv = ViewBindings.findChildViewById(rootView, id);
      if (downOverTv == null) {
        break missingId;
      }

      id = R.id.down_percent_tv;
      TextView downPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (downPercentTv == null) {
        break missingId;
      }

      id = R.id.entrust_type;
      TextView entrustType = ViewBindings.findChildViewById(rootView, id);
      if (entrustType == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type of the variable fixes the cast. A view with this
      // ID that is not a LinearLayout raises ClassCastException here instead of returning null.
      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layout_abort;
      TextView layoutAbort = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbort == null) {
        break missingId;
      }

      id = R.id.layout_again;
      TextView layoutAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgain == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      TextView layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      TextView layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_op;
      LinearLayout layoutOp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOp == null) {
        break missingId;
      }

      id = R.id.layout_quote;
      TextView layoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuote == null) {
        break missingId;
      }

      id = R.id.order_count_title;
      TextView orderCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTitle == null) {
        break missingId;
      }

      id = R.id.order_count_tv;
      TextView orderCountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCountTv == null) {
        break missingId;
      }

      id = R.id.price_range_title_tv;
      TextView priceRangeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTitleTv == null) {
        break missingId;
      }

      id = R.id.price_range_tv;
      TextView priceRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTv == null) {
        break missingId;
      }

      id = R.id.stall_trigger_layout;
      LinearLayout stallTriggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stallTriggerLayout == null) {
        break missingId;
      }

      id = R.id.title_max_position;
      TextView titleMaxPosition = ViewBindings.findChildViewById(rootView, id);
      if (titleMaxPosition == null) {
        break missingId;
      }

      id = R.id.title_min_position;
      TextView titleMinPosition = ViewBindings.findChildViewById(rootView, id);
      if (titleMinPosition == null) {
        break missingId;
      }

      id = R.id.trigger_layout;
      LinearLayout triggerLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerLayout == null) {
        break missingId;
      }

      id = R.id.tv_base_price;
      TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_duration_effect;
      TextView tvDurationEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationEffect == null) {
        break missingId;
      }

      id = R.id.tv_effctive_state;
      TextView tvEffctiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvEffctiveState == null) {
        break missingId;
      }

      id = R.id.tv_expiry_time;
      TextView tvExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTime == null) {
        break missingId;
      }

      id = R.id.tv_max_position;
      TextView tvMaxPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPosition == null) {
        break missingId;
      }

      id = R.id.tv_min_position;
      TextView tvMinPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPosition == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_stall_trigger_condition_title;
      TextView tvStallTriggerConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStallTriggerConditionTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.up_over_tv;
      TextView upOverTv = ViewBindings.findChildViewById(rootView, id);
      if (upOverTv == null) {
        break missingId;
      }

      id = R.id.up_percent_tv;
      TextView upPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (upPercentTv == null) {
        break missingId;
      }

      // Reached only after all 31 lookups have returned non-null views.
      return new GridSmartOrderItemBinding((LinearLayout) rootView, downOverTv, downPercentTv,
          entrustType, info, layoutAbort, layoutAgain, layoutDetail, layoutEdit, layoutOp,
          layoutQuote, orderCountTitle, orderCountTv, priceRangeTitleTv, priceRangeTv,
          stallTriggerLayout, titleMaxPosition, titleMinPosition, triggerLayout, tvBasePrice,
          tvBuyPrice, tvCreateTime, tvDurationEffect, tvEffctiveState, tvExpiryTime, tvMaxPosition,
          tvMinPosition, tvSellPrice, tvStallTriggerConditionTitle, tvStockName, upOverTv,
          upPercentTv);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that catch other
    // exception types will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
