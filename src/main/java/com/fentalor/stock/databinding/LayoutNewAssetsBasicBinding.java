/*
 * Binds the seventeen children of layout_new_assets_basic to fields, but it inflates the layout
 * into a caller-supplied parent and binds that parent rather than a root of its own. inflate
 * therefore needs a non-null parent, adds the layout's views to it and passes the parent to bind.
 * bind searches under whatever view it is given, in id name order, and throws with the name of the
 * first missing id. It keeps that view as the root without casting it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.MoneyTextView;

public final class LayoutNewAssetsBasicBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds the view bind was given; after inflate this is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * The Guideline is required like any other view: bind fails if center_y is absent, even though a
   * Guideline draws nothing.
   */
  @NonNull
  public final Guideline centerY;

  @NonNull
  public final ConstraintLayout layoutAccountDetail;

  @NonNull
  public final ConstraintLayout layoutAsset;

  /**
   * layoutDesirableAmount and layoutDesirableAmount2 have separate ids and both are required.
   */
  @NonNull
  public final LinearLayout layoutDesirableAmount;

  @NonNull
  public final LinearLayout layoutDesirableAmount2;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutProfit;

  @NonNull
  public final LinearLayout layoutTotalHold;

  @NonNull
  public final LinearLayout layoutTotalTodayProfit;

  /**
   * The three ImageView fields share a type, so only positional order keeps them apart in the
   * constructor call.
   */
  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final ImageView imgShowState;

  @NonNull
  public final ImageView ivMarginLogo;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AutoSizeAppCompatTextView tvMoneyType;

  @NonNull
  public final TextView tvPositionProfit;

  @NonNull
  public final TextView tvTodayProfit;

  @NonNull
  public final MoneyTextView tvTotalAsset;

  /**
   * Parameter order differs from bind's lookup order: the layouts come first and the images after,
   * while bind looks up the images first.
   */
  private LayoutNewAssetsBasicBinding(@NonNull View rootView, @NonNull Guideline centerY,
      @NonNull ConstraintLayout layoutAccountDetail, @NonNull ConstraintLayout layoutAsset,
      @NonNull LinearLayout layoutDesirableAmount, @NonNull LinearLayout layoutDesirableAmount2,
      @NonNull ConstraintLayout layoutInfo, @NonNull LinearLayout layoutProfit,
      @NonNull LinearLayout layoutTotalHold, @NonNull LinearLayout layoutTotalTodayProfit,
      @NonNull ImageView imageArrowRight, @NonNull ImageView imgShowState,
      @NonNull ImageView ivMarginLogo, @NonNull AppCompatImageView ivMore,
      @NonNull AutoSizeAppCompatTextView tvMoneyType, @NonNull TextView tvPositionProfit,
      @NonNull TextView tvTodayProfit, @NonNull MoneyTextView tvTotalAsset) {
    this.rootView = rootView;
    this.centerY = centerY;
    this.layoutAccountDetail = layoutAccountDetail;
    this.layoutAsset = layoutAsset;
    this.layoutDesirableAmount = layoutDesirableAmount;
    this.layoutDesirableAmount2 = layoutDesirableAmount2;
    this.layoutInfo = layoutInfo;
    this.layoutProfit = layoutProfit;
    this.layoutTotalHold = layoutTotalHold;
    this.layoutTotalTodayProfit = layoutTotalTodayProfit;
    this.imageArrowRight = imageArrowRight;
    this.imgShowState = imgShowState;
    this.ivMarginLogo = ivMarginLogo;
    this.ivMore = ivMore;
    this.tvMoneyType = tvMoneyType;
    this.tvPositionProfit = tvPositionProfit;
    this.tvTodayProfit = tvTodayProfit;
    this.tvTotalAsset = tvTotalAsset;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewAssetsBasicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation enforces nothing at run time, so this check makes a null parent fail
    // here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of parent
    // and the return value, which is parent itself, is not needed.
    inflater.inflate(R.layout.layout_new_assets_basic, parent);
    // The search runs under parent, so it covers every child of parent, not only the views this
    // call added.
    return bind(parent);
  }

  @NonNull
  public static LayoutNewAssetsBasicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in id name order (center_y, image_, img_, iv_, layout_, tv_). For example, if
      // iv_more and tv_total_asset are both missing, only iv_more is reported.
      id = R.id.center_y;
      Guideline centerY = ViewBindings.findChildViewById(rootView, id);
      if (centerY == null) {
        break missingId;
      }

      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.img_show_state;
      ImageView imgShowState = ViewBindings.findChildViewById(rootView, id);
      if (imgShowState == null) {
        break missingId;
      }

      id = R.id.iv_margin_logo;
      ImageView ivMarginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMarginLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_account_detail;
      ConstraintLayout layoutAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountDetail == null) {
        break missingId;
      }

      id = R.id.layout_asset;
      ConstraintLayout layoutAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsset == null) {
        break missingId;
      }

      id = R.id.layout_desirable_amount;
      LinearLayout layoutDesirableAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesirableAmount == null) {
        break missingId;
      }

      id = R.id.layout_desirable_amount2;
      LinearLayout layoutDesirableAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesirableAmount2 == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_profit;
      LinearLayout layoutProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfit == null) {
        break missingId;
      }

      id = R.id.layout_total_hold;
      LinearLayout layoutTotalHold = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalHold == null) {
        break missingId;
      }

      id = R.id.layout_total_today_profit;
      LinearLayout layoutTotalTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalTodayProfit == null) {
        break missingId;
      }

      id = R.id.tv_moneyType;
      // Bound as AutoSizeAppCompatTextView, so the view under tv_moneyType must be that class or a
      // subclass, or the assignment throws ClassCastException.
      AutoSizeAppCompatTextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType == null) {
        break missingId;
      }

      id = R.id.tv_position_profit;
      TextView tvPositionProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionProfit == null) {
        break missingId;
      }

      id = R.id.tv_today_profit;
      TextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProfit == null) {
        break missingId;
      }

      id = R.id.tv_total_asset;
      // The same class rule holds for MoneyTextView under tv_total_asset.
      MoneyTextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      // No cast is made: rootView is stored as given, so getRoot returns the parent from inflate
      // rather than a container from this layout.
      return new LayoutNewAssetsBasicBinding(rootView, centerY, layoutAccountDetail, layoutAsset,
          layoutDesirableAmount, layoutDesirableAmount2, layoutInfo, layoutProfit, layoutTotalHold,
          layoutTotalTodayProfit, imageArrowRight, imgShowState, ivMarginLogo, ivMore, tvMoneyType,
          tvPositionProfit, tvTodayProfit, tvTotalAsset);
    }
    // Resources come from rootView, which after inflate is the caller's parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
