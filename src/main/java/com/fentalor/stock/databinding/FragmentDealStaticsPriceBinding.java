/*
 * Holds typed references to every required view of the fragment_deal_statics_price layout: an app
 * bar, an included title section, two dividers, a pie chart, a list and a set of labelled text
 * views. The inflate overloads create the root view and delegate to bind. bind resolves each child
 * by ID under the root and wraps the included section in its own binding object. It then passes
 * everything to the private constructor. The root has to be a SmartRefreshLayout and is exposed
 * both as getRoot() and as refreshLayout. A single absent child stops binding with an exception
 * that names that child's ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;
import com.google.android.material.appbar.AppBarLayout;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDealStaticsPriceBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout dealBar;

  /**
   * Holds the binding object built from the deal_tab view, not the view itself.
   */
  @NonNull
  public final LayoutStocksDealTitleBinding dealTab;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout layoutUsUpgrade;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final HVSRecyclerView recyclerView;

  /**
   * Filled from the root rather than by an ID lookup, so this is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView spinnerCount;

  @NonNull
  public final TextView tvAverageLabel;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyLabel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvDetailLabel;

  @NonNull
  public final TextView tvNeutral;

  @NonNull
  public final TextView tvNeutralLabel;

  @NonNull
  public final TextView tvOverview;

  @NonNull
  public final TextView tvPriceAverage;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSellLabel;

  @NonNull
  public final TextView tvStaticsLabel;

  @NonNull
  public final TextView tvTitleTips;

  @NonNull
  public final TextView tvUsUpgrade;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeLabel;

  private FragmentDealStaticsPriceBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout dealBar, @NonNull LayoutStocksDealTitleBinding dealTab,
      @NonNull View divider1, @NonNull View divider2, @NonNull ConstraintLayout layoutUsUpgrade,
      @NonNull PieChart pieChart, @NonNull HVSRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView spinnerCount,
      @NonNull TextView tvAverageLabel, @NonNull TextView tvBuy, @NonNull TextView tvBuyLabel,
      @NonNull TextView tvCount, @NonNull TextView tvCountLabel, @NonNull TextView tvDetailLabel,
      @NonNull TextView tvNeutral, @NonNull TextView tvNeutralLabel, @NonNull TextView tvOverview,
      @NonNull TextView tvPriceAverage, @NonNull TextView tvSell, @NonNull TextView tvSellLabel,
      @NonNull TextView tvStaticsLabel, @NonNull TextView tvTitleTips,
      @NonNull TextView tvUsUpgrade, @NonNull TextView tvVolume, @NonNull TextView tvVolumeLabel) {
    this.rootView = rootView;
    this.dealBar = dealBar;
    this.dealTab = dealTab;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.layoutUsUpgrade = layoutUsUpgrade;
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.spinnerCount = spinnerCount;
    this.tvAverageLabel = tvAverageLabel;
    this.tvBuy = tvBuy;
    this.tvBuyLabel = tvBuyLabel;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvDetailLabel = tvDetailLabel;
    this.tvNeutral = tvNeutral;
    this.tvNeutralLabel = tvNeutralLabel;
    this.tvOverview = tvOverview;
    this.tvPriceAverage = tvPriceAverage;
    this.tvSell = tvSell;
    this.tvSellLabel = tvSellLabel;
    this.tvStaticsLabel = tvStaticsLabel;
    this.tvTitleTips = tvTitleTips;
    this.tvUsUpgrade = tvUsUpgrade;
    this.tvVolume = tvVolume;
    this.tvVolumeLabel = tvVolumeLabel;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealStaticsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become LayoutParams, and the caller
    // attaches the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealStaticsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching happens separately so that the
    // returned view stays the layout root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deal_statics_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealStaticsPriceBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that it names the failing view after a break. The
    // lookups run in alphabetical order of ID name. If both tv_buy and tv_sell are absent, the
    // exception names tv_buy, the earlier of the two.
    int id;
    missingId: {
      id = R.id.deal_bar;
      AppBarLayout dealBar = ViewBindings.findChildViewById(rootView, id);
      if (dealBar == null) {
        break missingId;
      }

      id = R.id.deal_tab;
      // Looked up as a plain View and checked for null before anything is built from it, so a
      // missing include is reported under the deal_tab ID.
      View dealTab = ViewBindings.findChildViewById(rootView, id);
      if (dealTab == null) {
        break missingId;
      }
      // The nested binding is built as soon as deal_tab is found, ahead of the remaining lookups,
      // and the constructor receives this result rather than the raw view.
      LayoutStocksDealTitleBinding binding_dealTab = LayoutStocksDealTitleBinding.bind(dealTab);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.layout_us_upgrade;
      ConstraintLayout layoutUsUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsUpgrade == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so no child lookup is made. A root of any other
      // type fails this cast with a ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.spinner_count;
      TextView spinnerCount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCount == null) {
        break missingId;
      }

      id = R.id.tv_average_label;
      TextView tvAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageLabel == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_label;
      TextView tvBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLabel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_detail_label;
      TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_neutral;
      TextView tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      id = R.id.tv_neutral_label;
      TextView tvNeutralLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutralLabel == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextView tvOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvOverview == null) {
        break missingId;
      }

      id = R.id.tv_price_average;
      TextView tvPriceAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAverage == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_sell_label;
      TextView tvSellLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSellLabel == null) {
        break missingId;
      }

      id = R.id.tv_statics_label;
      TextView tvStaticsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticsLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = R.id.tv_us_upgrade;
      TextView tvUsUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUsUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_label;
      TextView tvVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most are TextViews of the same
      // type, so swapping two would still compile but would wire fields to the wrong views.
      return new FragmentDealStaticsPriceBinding((SmartRefreshLayout) rootView, dealBar,
          binding_dealTab, divider1, divider2, layoutUsUpgrade, pieChart, recyclerView,
          refreshLayout, spinnerCount, tvAverageLabel, tvBuy, tvBuyLabel, tvCount, tvCountLabel,
          tvDetailLabel, tvNeutral, tvNeutralLabel, tvOverview, tvPriceAverage, tvSell,
          tvSellLabel, tvStaticsLabel, tvTitleTips, tvUsUpgrade, tvVolume, tvVolumeLabel);
    }
    // Reached only by a break. getResourceName turns the remembered id into its package:id/name
    // form, for example ending in id/tv_volume_label when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
