/*
 * Binds the views of the view_stock_deal_cryptos layout to typed public fields. inflate adds the
 * layout to a caller's parent and passes that parent to bind; bind can also be called directly on
 * an existing tree. bind checks twenty-one required ids beneath the root in a fixed order. It
 * calls the private constructor only after all of them are found, so each field of a returned
 * instance refers to a view that was present. The ids deal_guide_btn, deal_guide_layout,
 * deal_guide_tv and guide_tv are each bound as separate views, whereas ViewStockDealBinding wraps
 * guide_layout in a nested binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockDealCryptosBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button dealGuideBtn;

  /**
   * Typed ConstraintLayout here, while the same id deal_guide_layout is typed StallGuideView in
   * ViewStockDealBinding; each binding casts to its own type, so each layout must use a matching
   * class under that id.
   */
  @NonNull
  public final ConstraintLayout dealGuideLayout;

  @NonNull
  public final TextView dealGuideTv;

  @NonNull
  public final TextView dealTitleBuy;

  @NonNull
  public final TextView dealTitleSell;

  @NonNull
  public final View divider1;

  /**
   * Declared as ImageView, so the element under guide_tv must be an ImageView or a subclass of it,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView guideTv;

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
  public final TextView tvTitle;

  @NonNull
  public final View viewBuyPercent;

  @NonNull
  public final FrameLayout viewGrade;

  @NonNull
  public final View viewSellPercent;

  @NonNull
  public final ConstraintLayout viewUsGrade;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only when none of
   * its arguments is null.
   */
  private ViewStockDealCryptosBinding(@NonNull View rootView, @NonNull Button dealGuideBtn,
      @NonNull ConstraintLayout dealGuideLayout, @NonNull TextView dealGuideTv,
      @NonNull TextView dealTitleBuy, @NonNull TextView dealTitleSell, @NonNull View divider1,
      @NonNull ImageView guideTv, @NonNull ImageView ivArrow, @NonNull LinearLayout llDeal,
      @NonNull LinearLayout llDealItem, @NonNull ConstraintLayout percentLayout,
      @NonNull TextView tvBuyPercent, @NonNull TextView tvDeal, @NonNull TextView tvNasdaq,
      @NonNull TextView tvNational, @NonNull TextView tvSellPercent, @NonNull TextView tvTitle,
      @NonNull View viewBuyPercent, @NonNull FrameLayout viewGrade, @NonNull View viewSellPercent,
      @NonNull ConstraintLayout viewUsGrade) {
    this.rootView = rootView;
    this.dealGuideBtn = dealGuideBtn;
    this.dealGuideLayout = dealGuideLayout;
    this.dealGuideTv = dealGuideTv;
    this.dealTitleBuy = dealTitleBuy;
    this.dealTitleSell = dealTitleSell;
    this.divider1 = divider1;
    this.guideTv = guideTv;
    this.ivArrow = ivArrow;
    this.llDeal = llDeal;
    this.llDealItem = llDealItem;
    this.percentLayout = percentLayout;
    this.tvBuyPercent = tvBuyPercent;
    this.tvDeal = tvDeal;
    this.tvNasdaq = tvNasdaq;
    this.tvNational = tvNational;
    this.tvSellPercent = tvSellPercent;
    this.tvTitle = tvTitle;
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
   * Resolves each required id beneath rootView in the order below and returns the filled binding,
   * or throws NullPointerException naming the first id that is absent. For example, if
   * deal_guide_btn is present but deal_guide_layout is not, the message names deal_guide_layout
   * and none of the later ids are searched. A view whose class does not fit the declared local
   * type fails with ClassCastException at the assignment instead.
   */
  @NonNull
  public static ViewStockDealCryptosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Every path through this block ends either in the return or in a break, so the error code
    // after it runs only when a lookup found nothing.
    missingId: {
      id = R.id.deal_guide_btn;
      Button dealGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideBtn == null) {
        break missingId;
      }

      id = R.id.deal_guide_layout;
      ConstraintLayout dealGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideLayout == null) {
        break missingId;
      }

      id = R.id.deal_guide_tv;
      TextView dealGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideTv == null) {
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

      id = R.id.guide_tv;
      ImageView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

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

      // tv_title is required here but not by ViewStockDealBinding, so a layout that lacks it fails
      // at this step.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Arguments must follow the constructor's parameter order; since several neighbours share a
      // type, such as the TextViews from tvBuyPercent to tvTitle, swapping two would compile and
      // silently bind the wrong views.
      return new ViewStockDealCryptosBinding(rootView, dealGuideBtn, dealGuideLayout, dealGuideTv,
          dealTitleBuy, dealTitleSell, divider1, guideTv, ivArrow, llDeal, llDealItem, percentLayout,
          tvBuyPercent, tvDeal, tvNasdaq, tvNational, tvSellPercent, tvTitle, viewBuyPercent,
          viewGrade, viewSellPercent, viewUsGrade);
    }
    // id still holds the value assigned just before the failing check, so the message shows that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The returned binding's root is parent itself, because the layout is added to parent and parent
   * is then bound.
   */
  @NonNull
  public static ViewStockDealCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime, so this check fails fast with a
    // clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which lets bind locate them by
    // searching beneath parent.
    inflater.inflate(R.layout.view_stock_deal_cryptos, parent);
    return bind(parent);
  }
}
