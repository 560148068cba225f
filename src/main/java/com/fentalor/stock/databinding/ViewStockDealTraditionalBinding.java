/*
 * Binds the views of the view_stock_deal_traditional layout to typed public fields. inflate adds
 * the layout to a caller's parent and hands that parent to bind, while bind alone works on any
 * tree that already holds the views. bind resolves nineteen required ids in a fixed order and
 * reaches the private constructor only when all of them are found. Otherwise it throws with the
 * name of the first missing id. The fields include a ConstraintLayout Group, a FixItemLayout and a
 * SkinCompatTextView, each reached with the same typed lookup.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.fixItemLayout.FixItemLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class ViewStockDealTraditionalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout dealLayout;

  @NonNull
  public final FixItemLayout dealView;

  /**
   * Group is a ConstraintLayout helper that is itself a View, so it is found by id and checked for
   * null like the other fields.
   */
  @NonNull
  public final Group groupDeal;

  @NonNull
  public final ConstraintLayout guideView;

  @NonNull
  public final TextView textDelayAsk;

  @NonNull
  public final TextView textDelayBid;

  @NonNull
  public final TextView tvAskDealLabel;

  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvAskPriceLabel;

  @NonNull
  public final TextView tvBidDealLabel;

  @NonNull
  public final TextView tvBidPrice;

  @NonNull
  public final TextView tvBidPriceLabel;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLevelGet;

  @NonNull
  public final SkinCompatTextView tvLevelTips;

  @NonNull
  public final View viewAskBg;

  @NonNull
  public final View viewBidBg;

  /**
   * Typed as plain View, whereas view_grade is a FrameLayout in the other two deal bindings; any
   * view class under this id passes the lookup here.
   */
  @NonNull
  public final View viewGrade;

  @NonNull
  public final View viewGuideDot;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ViewStockDealTraditionalBinding(@NonNull View rootView,
      @NonNull ConstraintLayout dealLayout, @NonNull FixItemLayout dealView,
      @NonNull Group groupDeal, @NonNull ConstraintLayout guideView,
      @NonNull TextView textDelayAsk, @NonNull TextView textDelayBid,
      @NonNull TextView tvAskDealLabel, @NonNull TextView tvAskPrice,
      @NonNull TextView tvAskPriceLabel, @NonNull TextView tvBidDealLabel,
      @NonNull TextView tvBidPrice, @NonNull TextView tvBidPriceLabel, @NonNull TextView tvGrade,
      @NonNull TextView tvLevelGet, @NonNull SkinCompatTextView tvLevelTips,
      @NonNull View viewAskBg, @NonNull View viewBidBg, @NonNull View viewGrade,
      @NonNull View viewGuideDot) {
    this.rootView = rootView;
    this.dealLayout = dealLayout;
    this.dealView = dealView;
    this.groupDeal = groupDeal;
    this.guideView = guideView;
    this.textDelayAsk = textDelayAsk;
    this.textDelayBid = textDelayBid;
    this.tvAskDealLabel = tvAskDealLabel;
    this.tvAskPrice = tvAskPrice;
    this.tvAskPriceLabel = tvAskPriceLabel;
    this.tvBidDealLabel = tvBidDealLabel;
    this.tvBidPrice = tvBidPrice;
    this.tvBidPriceLabel = tvBidPriceLabel;
    this.tvGrade = tvGrade;
    this.tvLevelGet = tvLevelGet;
    this.tvLevelTips = tvLevelTips;
    this.viewAskBg = viewAskBg;
    this.viewBidBg = viewBidBg;
    this.viewGrade = viewGrade;
    this.viewGuideDot = viewGuideDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required id beneath rootView and returns the filled binding, or throws
   * NullPointerException naming the first one missing. If both deal_view and tv_grade are absent,
   * only deal_view is reported, because it is checked first and the search stops there. A view of
   * an incompatible class under a listed id fails with ClassCastException at its assignment
   * instead.
   */
  @NonNull
  public static ViewStockDealTraditionalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The block either returns the binding or is left through a break, so the lines after it run
    // only on a failed lookup.
    missingId: {
      // deal_Layout is matched exactly as written, capital L included, because generated resource
      // id names are case-sensitive Java identifiers.
      id = R.id.deal_Layout;
      ConstraintLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.deal_view;
      FixItemLayout dealView = ViewBindings.findChildViewById(rootView, id);
      if (dealView == null) {
        break missingId;
      }

      id = R.id.group_deal;
      Group groupDeal = ViewBindings.findChildViewById(rootView, id);
      if (groupDeal == null) {
        break missingId;
      }

      id = R.id.guide_view;
      ConstraintLayout guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.text_delay_ask;
      TextView textDelayAsk = ViewBindings.findChildViewById(rootView, id);
      if (textDelayAsk == null) {
        break missingId;
      }

      id = R.id.text_delay_bid;
      TextView textDelayBid = ViewBindings.findChildViewById(rootView, id);
      if (textDelayBid == null) {
        break missingId;
      }

      id = R.id.tv_ask_deal_label;
      TextView tvAskDealLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAskDealLabel == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_ask_price_label;
      TextView tvAskPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_bid_deal_label;
      TextView tvBidDealLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBidDealLabel == null) {
        break missingId;
      }

      id = R.id.tv_bid_price;
      TextView tvBidPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBidPrice == null) {
        break missingId;
      }

      id = R.id.tv_bid_price_label;
      TextView tvBidPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBidPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_level_get;
      TextView tvLevelGet = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelGet == null) {
        break missingId;
      }

      id = R.id.tv_level_tips;
      SkinCompatTextView tvLevelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTips == null) {
        break missingId;
      }

      id = R.id.view_ask_bg;
      View viewAskBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAskBg == null) {
        break missingId;
      }

      id = R.id.view_bid_bg;
      View viewBidBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBidBg == null) {
        break missingId;
      }

      id = R.id.view_grade;
      View viewGrade = ViewBindings.findChildViewById(rootView, id);
      if (viewGrade == null) {
        break missingId;
      }

      id = R.id.view_guide_dot;
      View viewGuideDot = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideDot == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; many neighbours are TextViews or
      // plain Views, so a swap would still compile but would bind the wrong views.
      return new ViewStockDealTraditionalBinding(rootView, dealLayout, dealView, groupDeal,
          guideView, textDelayAsk, textDelayBid, tvAskDealLabel, tvAskPrice, tvAskPriceLabel,
          tvBidDealLabel, tvBidPrice, tvBidPriceLabel, tvGrade, tvLevelGet, tvLevelTips, viewAskBg,
          viewBidBg, viewGrade, viewGuideDot);
    }
    // id still holds the value assigned just before the failing check, so getResourceName gives
    // the full name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The returned binding's root is parent itself, since the layout's views are attached to parent
   * and parent is then bound.
   */
  @NonNull
  public static ViewStockDealTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is caught here with a plain message before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind can find them by
    // searching beneath it.
    inflater.inflate(R.layout.view_stock_deal_traditional, parent);
    return bind(parent);
  }
}
