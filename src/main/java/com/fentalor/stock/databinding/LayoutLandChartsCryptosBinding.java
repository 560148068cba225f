/*
 * Binds the views of a landscape chart layout whose top-level views are added straight into a
 * caller-supplied parent, so that parent becomes the root. inflate adds the layout to the parent
 * and hands the parent to bind. bind looks up seventeen required views by ID in a fixed order and
 * stops at the first one that is absent. When all are found, they are stored in public final
 * fields; otherwise bind throws with the missing view's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.MinTabText;
import com.fentalor.stock.cryptos.SeltaLixView;
import com.fentalor.stock.module.quote.stockquote.land.ShapeSelectorLayout;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionLayout;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutLandChartsCryptosBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind; after inflate it is the
   * caller's parent, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds the ViewStub found under R.id.buysell_trade_view. Once a stub is inflated it removes
   * itself from the hierarchy, so this field then points at a detached stub, and the inflated view
   * must be taken from the stub's inflate call.
   */
  @NonNull
  public final ViewStub buySellTradeStub;

  @NonNull
  public final FrameLayout chartViewContainer;

  @NonNull
  public final ChartTabLayout chatsTab;

  @NonNull
  public final ConstraintLayout containerTab;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView drawIv;

  @NonNull
  public final TextView exitDrawTv;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of each view it
   * references.
   */
  @NonNull
  public final Group klineMiniGroup;

  @NonNull
  public final MinTabText klineMiniTv;

  @NonNull
  public final ChipDistributionLayout layoutChipDistribution;

  @NonNull
  public final ShapeSelectorLayout shapeSelectorLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ScrollView targetScroll;

  /**
   * Bound from R.id.time_sharing_view, so the field name and the layout ID differ.
   */
  @NonNull
  public final SeltaLixView seltaLixView;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private LayoutLandChartsCryptosBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ViewStub buySellTradeStub, @NonNull FrameLayout chartViewContainer,
      @NonNull ChartTabLayout chatsTab, @NonNull ConstraintLayout containerTab,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView drawIv,
      @NonNull TextView exitDrawTv, @NonNull Group klineMiniGroup, @NonNull MinTabText klineMiniTv,
      @NonNull ChipDistributionLayout layoutChipDistribution,
      @NonNull ShapeSelectorLayout shapeSelectorLayout, @NonNull Space space,
      @NonNull StateLayout stateLayout, @NonNull ScrollView targetScroll,
      @NonNull SeltaLixView seltaLixView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buySellTradeStub = buySellTradeStub;
    this.chartViewContainer = chartViewContainer;
    this.chatsTab = chatsTab;
    this.containerTab = containerTab;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.drawIv = drawIv;
    this.exitDrawTv = exitDrawTv;
    this.klineMiniGroup = klineMiniGroup;
    this.klineMiniTv = klineMiniTv;
    this.layoutChipDistribution = layoutChipDistribution;
    this.shapeSelectorLayout = shapeSelectorLayout;
    this.space = space;
    this.stateLayout = stateLayout;
    this.targetScroll = targetScroll;
    this.seltaLixView = seltaLixView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandChartsCryptosBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the view that was not
    // found. For example, if barrier and buysell_trade_view are found but chart_view_container is
    // not, id equals R.id.chart_view_container when control reaches the throw.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null when no view below rootView has this ID; assigning its
      // generic result to Barrier throws ClassCastException if the view has another class.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buysell_trade_view;
      ViewStub buysellTradeView = ViewBindings.findChildViewById(rootView, id);
      if (buysellTradeView == null) {
        break missingId;
      }

      id = R.id.chart_view_container;
      FrameLayout chartViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartViewContainer == null) {
        break missingId;
      }

      id = R.id.chats_tab;
      ChartTabLayout chatsTab = ViewBindings.findChildViewById(rootView, id);
      if (chatsTab == null) {
        break missingId;
      }

      id = R.id.container_tab;
      ConstraintLayout containerTab = ViewBindings.findChildViewById(rootView, id);
      if (containerTab == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.draw_iv;
      ImageView drawIv = ViewBindings.findChildViewById(rootView, id);
      if (drawIv == null) {
        break missingId;
      }

      id = R.id.exit_draw_tv;
      TextView exitDrawTv = ViewBindings.findChildViewById(rootView, id);
      if (exitDrawTv == null) {
        break missingId;
      }

      id = R.id.kline_mini_group;
      Group klineMiniGroup = ViewBindings.findChildViewById(rootView, id);
      if (klineMiniGroup == null) {
        break missingId;
      }

      id = R.id.kline_mini_tv;
      MinTabText klineMiniTv = ViewBindings.findChildViewById(rootView, id);
      if (klineMiniTv == null) {
        break missingId;
      }

      id = R.id.layout_chip_distribution;
      ChipDistributionLayout layoutChipDistribution = ViewBindings.findChildViewById(rootView, id);
      if (layoutChipDistribution == null) {
        break missingId;
      }

      id = R.id.shape_selector_layout;
      ShapeSelectorLayout shapeSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeSelectorLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.time_sharing_view;
      SeltaLixView seltaLixView = ViewBindings.findChildViewById(rootView, id);
      if (seltaLixView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; buysellTradeView fills the
      // buySellTradeStub field.
      return new LayoutLandChartsCryptosBinding(rootView, barrier, buysellTradeView,
          chartViewContainer, chatsTab, containerTab, divider1, divider2, drawIv, exitDrawTv,
          klineMiniGroup, klineMiniTv, layoutChipDistribution, shapeSelectorLayout, space,
          stateLayout, targetScroll, seltaLixView);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows the
    // layout ID rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLandChartsCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked despite its annotation because the layout's views go directly into it and
    // bind uses it as the search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the views end up inside parent;
    // unlike the other bindings, there is no attachToParent option.
    inflater.inflate(R.layout.layout_land_charts_cryptos, parent);
    // Binding parent makes getRoot return parent itself.
    return LayoutLandChartsCryptosBinding.bind(parent);
  }
}
