/*
 * Connects the view_deal_grade layout to thirteen typed child views: a background view, a
 * ChangeAnimLayout, and price, amount, broker-count and name text views for each side, plus one
 * Guideline. inflate adds the layout's children to a supplied parent and delegates to bind with
 * that parent, so the parent becomes the root that getRoot returns. bind resolves every field by
 * id in a fixed order and builds the object only when all thirteen lookups succeed. The first
 * failed lookup ends the search and raises a NullPointerException naming that id.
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

public final class ViewDealGradeBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. After inflate it is the caller's parent, so code that removes or
   * reuses getRoot affects that container directly.
   */
  @NonNull
  private final View rootView;

  /**
   * Declared as plain View, so only View methods are reachable through this field without a cast.
   * Any view class under buy_bg_view satisfies the lookup.
   */
  @NonNull
  public final View buyBgView;

  /**
   * The lookup result is cast to ChangeAnimLayout when it is assigned in bind. A view of another
   * class under deal_buy_anim raises a ClassCastException there, not the missing-view
   * NullPointerException.
   */
  @NonNull
  public final ChangeAnimLayout dealBuyAnim;

  @NonNull
  public final ChangeAnimLayout dealSellAnim;

  /**
   * The Guideline is treated like every other child: if grade_guideline is absent, bind fails just
   * as it would for a missing text view.
   */
  @NonNull
  public final Guideline gradeGuideline;

  @NonNull
  public final View sellBgView;

  @NonNull
  public final TextView tvBuyBrokerCount;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvSellBrokerCount;

  @NonNull
  public final TextView tvSellNum;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvUsBidName;

  @NonNull
  public final TextView tvUsSellName;

  private ViewDealGradeBinding(@NonNull View rootView, @NonNull View buyBgView,
      @NonNull ChangeAnimLayout dealBuyAnim, @NonNull ChangeAnimLayout dealSellAnim,
      @NonNull Guideline gradeGuideline, @NonNull View sellBgView,
      @NonNull TextView tvBuyBrokerCount, @NonNull TextView tvBuyNum, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvSellBrokerCount, @NonNull TextView tvSellNum,
      @NonNull TextView tvSellPrice, @NonNull TextView tvUsBidName,
      @NonNull TextView tvUsSellName) {
    this.rootView = rootView;
    this.buyBgView = buyBgView;
    this.dealBuyAnim = dealBuyAnim;
    this.dealSellAnim = dealSellAnim;
    this.gradeGuideline = gradeGuideline;
    this.sellBgView = sellBgView;
    this.tvBuyBrokerCount = tvBuyBrokerCount;
    this.tvBuyNum = tvBuyNum;
    this.tvBuyPrice = tvBuyPrice;
    this.tvSellBrokerCount = tvSellBrokerCount;
    this.tvSellNum = tvSellNum;
    this.tvSellPrice = tvSellPrice;
    this.tvUsBidName = tvUsBidName;
    this.tvUsSellName = tvUsSellName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealGradeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not enforce non-null at run time, so this explicit check is what makes a
    // null parent fail early with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent to the two-argument inflate attaches the views to it. Calling this
    // twice on one parent adds a second set of children to the same container.
    inflater.inflate(R.layout.view_deal_grade, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDealGradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The thirteen lookups run alphabetically by id name. With tv_buy_num and tv_sell_num both
    // absent, the check for tv_buy_num breaks first, so only that one appears in the message.
    missingId: {
      id = R.id.buy_bg_view;
      View buyBgView = ViewBindings.findChildViewById(rootView, id);
      if (buyBgView == null) {
        break missingId;
      }

      id = R.id.deal_buy_anim;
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

      // Each argument is non-null at this point, because every null case has already broken out of
      // the block. Arguments follow the constructor's parameter order, which matches the field
      // order.
      return new ViewDealGradeBinding(rootView, buyBgView, dealBuyAnim, dealSellAnim, gradeGuideline,
          sellBgView, tvBuyBrokerCount, tvBuyNum, tvBuyPrice, tvSellBrokerCount, tvSellNum,
          tvSellPrice, tvUsBidName, tvUsSellName);
    }
    // id keeps the value from the failed step, for example R.id.tv_us_sell_name, and
    // getResourceName renders it in the package:id/tv_us_sell_name form used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
