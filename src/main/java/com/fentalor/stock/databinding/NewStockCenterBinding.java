/*
 * Binds the new_stock_center layout: two company logos, three GapLayout sections, the
 * recommendation rows and texts, and two included sub-layouts. Each included layout is wrapped in
 * its own binding object rather than kept as a raw view. bind looks up the children in declaration
 * order. It calls MarketTitleViewBinding.bind and NewStockCenterNoRecommendBinding.bind on the
 * included roots as soon as they are found, then builds the binding only once every lookup has
 * succeeded. Otherwise it throws, naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;

public final class NewStockCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companyLogoIv1;

  @NonNull
  public final ImageView companyLogoIv2;

  @NonNull
  public final GapLayout gapApplying;

  @NonNull
  public final GapLayout gapPublish;

  @NonNull
  public final GapLayout gapTodayList;

  @NonNull
  public final LinearLayout hadRecommend;

  /**
   * Holds a nested binding, not a view; the title's own child views are reached through its
   * fields.
   */
  @NonNull
  public final MarketTitleViewBinding layoutTitle;

  @NonNull
  public final LinearLayout llRecommend1;

  @NonNull
  public final LinearLayout llRecommend2;

  /**
   * Also a nested binding; it is built from the view found under no_recommend_layout.
   */
  @NonNull
  public final NewStockCenterNoRecommendBinding noRecommendLayout;

  @NonNull
  public final TextView tvStockRecommend1;

  @NonNull
  public final TextView tvStockRecommend2;

  private NewStockCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView companyLogoIv1,
      @NonNull ImageView companyLogoIv2, @NonNull GapLayout gapApplying,
      @NonNull GapLayout gapPublish, @NonNull GapLayout gapTodayList,
      @NonNull LinearLayout hadRecommend, @NonNull MarketTitleViewBinding layoutTitle,
      @NonNull LinearLayout llRecommend1, @NonNull LinearLayout llRecommend2,
      @NonNull NewStockCenterNoRecommendBinding noRecommendLayout,
      @NonNull TextView tvStockRecommend1, @NonNull TextView tvStockRecommend2) {
    this.rootView = rootView;
    this.companyLogoIv1 = companyLogoIv1;
    this.companyLogoIv2 = companyLogoIv2;
    this.gapApplying = gapApplying;
    this.gapPublish = gapPublish;
    this.gapTodayList = gapTodayList;
    this.hadRecommend = hadRecommend;
    this.layoutTitle = layoutTitle;
    this.llRecommend1 = llRecommend1;
    this.llRecommend2 = llRecommend2;
    this.noRecommendLayout = noRecommendLayout;
    this.tvStockRecommend1 = tvStockRecommend1;
    this.tvStockRecommend2 = tvStockRecommend2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStockCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a parent must be supplied whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_stock_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.company_logo_iv_1;
      ImageView companyLogoIv1 = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoIv1 == null) {
        break missingId;
      }

      id = R.id.company_logo_iv_2;
      ImageView companyLogoIv2 = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoIv2 == null) {
        break missingId;
      }

      id = R.id.gap_applying;
      // GapLayout is a custom view class; a different view type under this id throws
      // ClassCastException on assignment.
      GapLayout gapApplying = ViewBindings.findChildViewById(rootView, id);
      if (gapApplying == null) {
        break missingId;
      }

      id = R.id.gap_publish;
      GapLayout gapPublish = ViewBindings.findChildViewById(rootView, id);
      if (gapPublish == null) {
        break missingId;
      }

      id = R.id.gap_today_list;
      GapLayout gapTodayList = ViewBindings.findChildViewById(rootView, id);
      if (gapTodayList == null) {
        break missingId;
      }

      id = R.id.had_recommend;
      LinearLayout hadRecommend = ViewBindings.findChildViewById(rootView, id);
      if (hadRecommend == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because it is handed straight to another bind method. This null
      // check covers only the include's root.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before ll_recommend_1 and the later ids are checked. An exception from this nested
      // bind is not caught here, so it ends the whole bind with that call's own error.
      MarketTitleViewBinding binding_layoutTitle = MarketTitleViewBinding.bind(layoutTitle);

      id = R.id.ll_recommend_1;
      LinearLayout llRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend1 == null) {
        break missingId;
      }

      id = R.id.ll_recommend_2;
      LinearLayout llRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend2 == null) {
        break missingId;
      }

      id = R.id.no_recommend_layout;
      View noRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecommendLayout == null) {
        break missingId;
      }
      // The same rule applies: the nested bind runs immediately, ahead of the two recommend-text
      // lookups that follow.
      NewStockCenterNoRecommendBinding binding_noRecommendLayout = NewStockCenterNoRecommendBinding.bind(noRecommendLayout);

      id = R.id.tv_stock_recommend_1;
      TextView tvStockRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRecommend1 == null) {
        break missingId;
      }

      id = R.id.tv_stock_recommend_2;
      TextView tvStockRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRecommend2 == null) {
        break missingId;
      }

      // The two included layouts are passed as their binding objects, not as the views found for
      // them.
      return new NewStockCenterBinding((LinearLayout) rootView, companyLogoIv1, companyLogoIv2,
          gapApplying, gapPublish, gapTodayList, hadRecommend, binding_layoutTitle, llRecommend1,
          llRecommend2, binding_noRecommendLayout, tvStockRecommend1, tvStockRecommend2);
    }
    // For example, if had_recommend is absent, the five lookups before it succeed, id is
    // R.id.had_recommend at the break, and neither nested bind has run yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
