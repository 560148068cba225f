/*
 * Binds layout_land_charts to thirteen typed child views, mostly custom widgets from the quote and
 * views packages plus platform FrameLayout, ImageView, TextView and ScrollView. inflate merges the
 * layout's views into the caller's parent and binds against that parent, so getRoot returns the
 * parent that was passed in. bind checks every id in a fixed order and throws on the first absent
 * one, naming it by its resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.land.ShapeSelectorLayout;
import com.fentalor.stock.module.quote.stockquote.land.StallAndTickLandLayout;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.view.MinTabText;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionLayout;
import com.fentalor.stock.module.quote.view.ts_chart.SeltaLixView;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutLandChartsBinding implements ViewBinding {
  /**
   * Declared as a plain View rather than a concrete layout type, because after inflate it is
   * whatever ViewGroup the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final StallAndTickLandLayout buySellTradeView;

  @NonNull
  public final FrameLayout chartViewContainer;

  /**
   * Bound from R.id.chats_tab. The field name differs from the id, so search by the id when
   * editing the layout.
   */
  @NonNull
  public final ChartTabLayout chartsTab;

  @NonNull
  public final ImageView drawView;

  @NonNull
  public final TextView exitDrawView;

  @NonNull
  public final MinTabText klineMiniView;

  @NonNull
  public final ChipDistributionLayout chipDistributionLayout;

  @NonNull
  public final ShapeSelectorLayout shapeSelectorLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ScrollView targetScroll;

  @NonNull
  public final ImageView tickCloseView;

  /**
   * Bound from R.id.time_sharing_view, an id that does not match the field name.
   */
  @NonNull
  public final SeltaLixView seltaLixView;

  @NonNull
  public final MinTabText usGearView;

  private LayoutLandChartsBinding(@NonNull View rootView,
      @NonNull StallAndTickLandLayout buySellTradeView,
      @NonNull FrameLayout chartViewContainer, @NonNull ChartTabLayout chartsTab,
      @NonNull ImageView drawView, @NonNull TextView exitDrawView,
      @NonNull MinTabText klineMiniView,
      @NonNull ChipDistributionLayout chipDistributionLayout,
      @NonNull ShapeSelectorLayout shapeSelectorLayout, @NonNull StateLayout stateLayout,
      @NonNull ScrollView targetScroll, @NonNull ImageView tickCloseView,
      @NonNull SeltaLixView seltaLixView, @NonNull MinTabText usGearView) {
    this.rootView = rootView;
    this.buySellTradeView = buySellTradeView;
    this.chartViewContainer = chartViewContainer;
    this.chartsTab = chartsTab;
    this.drawView = drawView;
    this.exitDrawView = exitDrawView;
    this.klineMiniView = klineMiniView;
    this.chipDistributionLayout = chipDistributionLayout;
    this.shapeSelectorLayout = shapeSelectorLayout;
    this.stateLayout = stateLayout;
    this.targetScroll = targetScroll;
    this.tickCloseView = tickCloseView;
    this.seltaLixView = seltaLixView;
    this.usGearView = usGearView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandChartsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the inflated children are attached to parent and parent becomes the root. A
    // null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's views to parent. Its
    // return value is not needed, and bind runs on parent.
    inflater.inflate(R.layout.layout_land_charts, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLandChartsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Example of the lookup order: if kline_mini_tv is absent, the five earlier lookups succeed
    // and id equals R.id.kline_mini_tv. The seven later ones, from layout_chip_distribution to
    // us_gear_tv, are never tried.
    missingId: {
      id = R.id.buysell_trade_view;
      StallAndTickLandLayout buySellTradeView = ViewBindings.findChildViewById(rootView, id);
      if (buySellTradeView == null) {
        break missingId;
      }

      id = R.id.chart_view_container;
      FrameLayout chartViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartViewContainer == null) {
        break missingId;
      }

      id = R.id.chats_tab;
      ChartTabLayout chartsTab = ViewBindings.findChildViewById(rootView, id);
      if (chartsTab == null) {
        break missingId;
      }

      id = R.id.draw_iv;
      ImageView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.exit_draw_tv;
      TextView exitDrawView = ViewBindings.findChildViewById(rootView, id);
      if (exitDrawView == null) {
        break missingId;
      }

      id = R.id.kline_mini_tv;
      MinTabText klineMiniView = ViewBindings.findChildViewById(rootView, id);
      if (klineMiniView == null) {
        break missingId;
      }

      id = R.id.layout_chip_distribution;
      // The view under this id must be a ChipDistributionLayout. A different class throws
      // ClassCastException on assignment rather than the missing-view error.
      ChipDistributionLayout chipDistributionLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipDistributionLayout == null) {
        break missingId;
      }

      id = R.id.shape_selector_layout;
      ShapeSelectorLayout shapeSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeSelectorLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.target_scroll;
      ScrollView targetScroll = ViewBindings.findChildViewById(rootView, id);
      if (targetScroll == null) {
        break missingId;
      }

      id = R.id.tick_close_iv;
      ImageView tickCloseView = ViewBindings.findChildViewById(rootView, id);
      if (tickCloseView == null) {
        break missingId;
      }

      id = R.id.time_sharing_view;
      SeltaLixView seltaLixView = ViewBindings.findChildViewById(rootView, id);
      if (seltaLixView == null) {
        break missingId;
      }

      id = R.id.us_gear_tv;
      MinTabText usGearView = ViewBindings.findChildViewById(rootView, id);
      if (usGearView == null) {
        break missingId;
      }

      return new LayoutLandChartsBinding(rootView, buySellTradeView, chartViewContainer, chartsTab,
          drawView, exitDrawView, klineMiniView, chipDistributionLayout, shapeSelectorLayout,
          stateLayout, targetScroll, tickCloseView, seltaLixView, usGearView);
    }
    // getResourceName returns the qualified package:type/entry form, so the message pins down the
    // exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
