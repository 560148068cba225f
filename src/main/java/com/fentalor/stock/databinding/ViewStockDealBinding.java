/*
 * Binds the views of the view_stock_deal layout to typed fields so callers reach them without
 * repeated lookups. Callers either call inflate, which adds the layout to a parent and then calls
 * bind on that parent, or call bind on a view tree they already hold. bind resolves each required
 * id beneath the root in a fixed order. It reaches the private constructor only when all of them
 * are found, so a returned instance never holds a missing view. The view under guide_layout is
 * wrapped in its own StallGuideBinding instead of being kept as a plain view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.StallGuideView;

public final class ViewStockDealBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StallGuideView dealGuideLayout;

  @NonNull
  public final TextView dealTitleBuy;

  @NonNull
  public final TextView dealTitleSell;

  @NonNull
  public final View divider1;

  /**
   * Nested binding built from the view with id guide_layout, so that view's own children are
   * reached through it rather than through fields of this class.
   */
  @NonNull
  public final StallGuideBinding guideLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llDeal;

  @NonNull
  public final LinearLayout llDealItem;

  @NonNull
  public final ConstraintLayout percentLayout;

  @NonNull
  public final TextView tvBuyPercent;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvNasdaq;

  @NonNull
  public final TextView tvNational;

  @NonNull
  public final TextView tvSellPercent;

  @NonNull
  public final View viewBuyPercent;

  @NonNull
  public final FrameLayout viewGrade;

  @NonNull
  public final View viewSellPercent;

  @NonNull
  public final ConstraintLayout viewUsGrade;

  /**
   * Private, so only bind can create instances, and bind calls it only after every argument has
   * passed its null check.
   */
  private ViewStockDealBinding(@NonNull View rootView, @NonNull StallGuideView dealGuideLayout,
      @NonNull TextView dealTitleBuy, @NonNull TextView dealTitleSell, @NonNull View divider1,
      @NonNull StallGuideBinding guideLayout, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llDeal, @NonNull LinearLayout llDealItem,
      @NonNull ConstraintLayout percentLayout, @NonNull TextView tvBuyPercent,
      @NonNull TextView tvDeal, @NonNull TextView tvNasdaq, @NonNull TextView tvNational,
      @NonNull TextView tvSellPercent, @NonNull View viewBuyPercent, @NonNull FrameLayout viewGrade,
      @NonNull View viewSellPercent, @NonNull ConstraintLayout viewUsGrade) {
    this.rootView = rootView;
    this.dealGuideLayout = dealGuideLayout;
    this.dealTitleBuy = dealTitleBuy;
    this.dealTitleSell = dealTitleSell;
    this.divider1 = divider1;
    this.guideLayout = guideLayout;
    this.ivArrow = ivArrow;
    this.llDeal = llDeal;
    this.llDealItem = llDealItem;
    this.percentLayout = percentLayout;
    this.tvBuyPercent = tvBuyPercent;
    this.tvDeal = tvDeal;
    this.tvNasdaq = tvNasdaq;
    this.tvNational = tvNational;
    this.tvSellPercent = tvSellPercent;
    this.viewBuyPercent = viewBuyPercent;
    this.viewGrade = viewGrade;
    this.viewSellPercent = viewSellPercent;
    this.viewUsGrade = viewUsGrade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required id beneath rootView and returns a filled binding, or throws
   * NullPointerException naming the first id it cannot find. Lookups stop at the first miss, so if
   * both tv_deal and tv_nasdaq are absent the message names only tv_deal, because it is checked
   * earlier. Each result is cast to the declared local type, so a view of another class under a
   * listed id fails with ClassCastException instead.
   */
  @NonNull
  public static ViewStockDealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Code after this block runs only through a break, because the block always ends in a return.
    missingId: {
      id = R.id.deal_guide_layout;
      StallGuideView dealGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideLayout == null) {
        break missingId;
      }

      id = R.id.deal_title_buy;
      TextView dealTitleBuy = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleBuy == null) {
        break missingId;
      }

      id = R.id.deal_title_sell;
      TextView dealTitleSell = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleSell == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      // Looked up as a plain View because only its presence is checked here;
      // StallGuideBinding.bind then handles its contents, and any exception that call throws
      // passes straight out rather than through the missing-id message below.
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }
      StallGuideBinding guideLayout = StallGuideBinding.bind(guideView);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_deal;
      LinearLayout llDeal = ViewBindings.findChildViewById(rootView, id);
      if (llDeal == null) {
        break missingId;
      }

      id = R.id.ll_deal_item;
      LinearLayout llDealItem = ViewBindings.findChildViewById(rootView, id);
      if (llDealItem == null) {
        break missingId;
      }

      id = R.id.percent_layout;
      ConstraintLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_percent;
      TextView tvBuyPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPercent == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_nasdaq;
      TextView tvNasdaq = ViewBindings.findChildViewById(rootView, id);
      if (tvNasdaq == null) {
        break missingId;
      }

      id = R.id.tv_national;
      TextView tvNational = ViewBindings.findChildViewById(rootView, id);
      if (tvNational == null) {
        break missingId;
      }

      id = R.id.tv_sell_percent;
      TextView tvSellPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPercent == null) {
        break missingId;
      }

      id = R.id.view_buy_percent;
      View viewBuyPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyPercent == null) {
        break missingId;
      }

      id = R.id.view_grade;
      FrameLayout viewGrade = ViewBindings.findChildViewById(rootView, id);
      if (viewGrade == null) {
        break missingId;
      }

      id = R.id.view_sell_percent;
      View viewSellPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewSellPercent == null) {
        break missingId;
      }

      id = R.id.view_us_grade;
      ConstraintLayout viewUsGrade = ViewBindings.findChildViewById(rootView, id);
      if (viewUsGrade == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; neighbours of the same type, such
      // as the run of TextViews from tvBuyPercent to tvSellPercent, would still compile if swapped
      // but would bind the wrong views.
      return new ViewStockDealBinding(rootView, dealGuideLayout, dealTitleBuy, dealTitleSell,
          divider1, guideLayout, ivArrow, llDeal, llDealItem, percentLayout, tvBuyPercent, tvDeal,
          tvNasdaq, tvNational, tvSellPercent, viewBuyPercent, viewGrade, viewSellPercent,
          viewUsGrade);
    }
    // id still holds the value assigned just before the failing check, so getResourceName turns
    // that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The returned binding's root is parent itself, because the layout's views are added to parent
   * and parent is what gets bound.
   */
  @NonNull
  public static ViewStockDealBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a plain message
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind can then
    // find them by searching beneath parent.
    inflater.inflate(R.layout.view_stock_deal, parent);
    return bind(parent);
  }
}
