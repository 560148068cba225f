/*
 * Binds the view_deal_grade_cryptos layout to nineteen typed child views. These are the same
 * thirteen ids that ViewDealGradeBinding binds, plus layout_buy, layout_sell, tv_buy_order,
 * tv_sell_order, view_buy_weight and view_sell_weight. inflate attaches the layout's children to a
 * given parent and then calls bind on that parent, so the parent doubles as the root. bind
 * performs one id lookup per field in a fixed order and constructs the instance only if all
 * nineteen succeed. The first absent view stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ChangeAnimLayout;

public final class ViewDealGradeCryptosBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. When created through inflate it is the parent container supplied
   * by the caller.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View buyBgView;

  @NonNull
  public final ChangeAnimLayout dealBuyAnim;

  @NonNull
  public final ChangeAnimLayout dealSellAnim;

  @NonNull
  public final Guideline gradeGuideline;

  /**
   * layoutBuy and layoutSell are declared as plain View, so any view class under those ids passes
   * the lookup. Code needing a specific layout type must cast it itself.
   */
  @NonNull
  public final View layoutBuy;

  @NonNull
  public final View layoutSell;

  @NonNull
  public final View sellBgView;

  @NonNull
  public final TextView tvBuyBrokerCount;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvBuyOrder;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvSellBrokerCount;

  @NonNull
  public final TextView tvSellNum;

  @NonNull
  public final TextView tvSellOrder;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvUsBidName;

  @NonNull
  public final TextView tvUsSellName;

  /**
   * viewBuyWeight and viewSellWeight are also plain View fields, found by id like the rest. A
   * missing one fails bind even though no text is set through them.
   */
  @NonNull
  public final View viewBuyWeight;

  @NonNull
  public final View viewSellWeight;

  private ViewDealGradeCryptosBinding(@NonNull View rootView, @NonNull View buyBgView,
      @NonNull ChangeAnimLayout dealBuyAnim, @NonNull ChangeAnimLayout dealSellAnim,
      @NonNull Guideline gradeGuideline, @NonNull View layoutBuy, @NonNull View layoutSell,
      @NonNull View sellBgView, @NonNull TextView tvBuyBrokerCount, @NonNull TextView tvBuyNum,
      @NonNull TextView tvBuyOrder, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvSellBrokerCount, @NonNull TextView tvSellNum,
      @NonNull TextView tvSellOrder, @NonNull TextView tvSellPrice, @NonNull TextView tvUsBidName,
      @NonNull TextView tvUsSellName, @NonNull View viewBuyWeight, @NonNull View viewSellWeight) {
    this.rootView = rootView;
    this.buyBgView = buyBgView;
    this.dealBuyAnim = dealBuyAnim;
    this.dealSellAnim = dealSellAnim;
    this.gradeGuideline = gradeGuideline;
    this.layoutBuy = layoutBuy;
    this.layoutSell = layoutSell;
    this.sellBgView = sellBgView;
    this.tvBuyBrokerCount = tvBuyBrokerCount;
    this.tvBuyNum = tvBuyNum;
    this.tvBuyOrder = tvBuyOrder;
    this.tvBuyPrice = tvBuyPrice;
    this.tvSellBrokerCount = tvSellBrokerCount;
    this.tvSellNum = tvSellNum;
    this.tvSellOrder = tvSellOrder;
    this.tvSellPrice = tvSellPrice;
    this.tvUsBidName = tvUsBidName;
    this.tvUsSellName = tvUsSellName;
    this.viewBuyWeight = viewBuyWeight;
    this.viewSellWeight = viewSellWeight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealGradeCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent". The annotation by itself does not
    // prevent a null from arriving at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Supplying a non-null parent makes the two-argument inflate attach the layout's views to it.
    // The following bind therefore searches that parent.
    inflater.inflate(R.layout.view_deal_grade_cryptos, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealGradeCryptosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups are ordered alphabetically by id name. If both layout_sell and view_buy_weight are
    // missing, layout_sell is checked first and is the only one named in the message.
    missingId: {
      id = R.id.buy_bg_view;
      View buyBgView = ViewBindings.findChildViewById(rootView, id);
      if (buyBgView == null) {
        break missingId;
      }

      id = R.id.deal_buy_anim;
      // The result is cast to ChangeAnimLayout at this assignment. A view of a different class
      // under deal_buy_anim throws a ClassCastException here instead of breaking out as missing.
      ChangeAnimLayout dealBuyAnim = ViewBindings.findChildViewById(rootView, id);
      if (dealBuyAnim == null) {
        break missingId;
      }

      id = R.id.deal_sell_anim;
      ChangeAnimLayout dealSellAnim = ViewBindings.findChildViewById(rootView, id);
      if (dealSellAnim == null) {
        break missingId;
      }

      id = R.id.grade_guideline;
      Guideline gradeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (gradeGuideline == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      View layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_sell;
      View layoutSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutSell == null) {
        break missingId;
      }

      id = R.id.sell_bg_view;
      View sellBgView = ViewBindings.findChildViewById(rootView, id);
      if (sellBgView == null) {
        break missingId;
      }

      id = R.id.tv_buy_broker_count;
      TextView tvBuyBrokerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBrokerCount == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_buy_order;
      TextView tvBuyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOrder == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_broker_count;
      TextView tvSellBrokerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellBrokerCount == null) {
        break missingId;
      }

      id = R.id.tv_sell_num;
      TextView tvSellNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSellNum == null) {
        break missingId;
      }

      id = R.id.tv_sell_order;
      TextView tvSellOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOrder == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_us_bid_name;
      TextView tvUsBidName = ViewBindings.findChildViewById(rootView, id);
      if (tvUsBidName == null) {
        break missingId;
      }

      id = R.id.tv_us_sell_name;
      TextView tvUsSellName = ViewBindings.findChildViewById(rootView, id);
      if (tvUsSellName == null) {
        break missingId;
      }

      id = R.id.view_buy_weight;
      View viewBuyWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyWeight == null) {
        break missingId;
      }

      id = R.id.view_sell_weight;
      View viewSellWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewSellWeight == null) {
        break missingId;
      }

      // Reached only when none of the nineteen lookups returned null. Arguments follow the
      // constructor's parameter order, which matches the field declarations.
      return new ViewDealGradeCryptosBinding(rootView, buyBgView, dealBuyAnim, dealSellAnim,
          gradeGuideline, layoutBuy, layoutSell, sellBgView, tvBuyBrokerCount, tvBuyNum, tvBuyOrder,
          tvBuyPrice, tvSellBrokerCount, tvSellNum, tvSellOrder, tvSellPrice, tvUsBidName,
          tvUsSellName, viewBuyWeight, viewSellWeight);
    }
    // id holds the id from the lookup that failed, e.g. R.id.view_sell_weight, and getResourceName
    // renders it as package:id/view_sell_weight for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
