/*
 * Binds the monitor_sliding_panel_layout views: a RelativeLayout root and fourteen required
 * children, among them a SlidingTabLayout, a ScrollViewPager, a GapLayout and several text and
 * image views. inflate creates the tree and passes its root to bind, which first casts the root
 * and then finds each child by id before calling the private constructor. A missing child stops
 * bind at once with a NullPointerException naming that id. A root that is not a RelativeLayout
 * fails at the first cast, before any id is checked.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.views.AutoSizeTextView;
import com.fentalor.stock.views.ScrollViewPager;

public final class MonitorSlidingPanelLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child: bind sets it to the root itself, so the class keeps two references to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final GapLayout loginGuideView;

  @NonNull
  public final LinearLayout monitorPanelExpandView;

  @NonNull
  public final ConstraintLayout monitorPanelTopView;

  @NonNull
  public final SlidingTabLayout monitorTab;

  @NonNull
  public final ImageView panelArrowIv;

  @NonNull
  public final ImageView panelEnterIv;

  /**
   * tv_data_1, tv_data_2, tv_stock_name and tv_time use the same ids as in MonitorCenterBinding;
   * each binding searches only under its own root, so the same id resolves to a different view in
   * each binding.
   */
  @NonNull
  public final AutoSizeTextView tvData1;

  @NonNull
  public final AutoSizeTextView tvData2;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final AutoSizeTextView tvStockName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AutoSizeTextView tvType;

  @NonNull
  public final ScrollViewPager viewPager;

  private MonitorSlidingPanelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull LinearLayout llData,
      @NonNull GapLayout loginGuideView, @NonNull LinearLayout monitorPanelExpandView,
      @NonNull ConstraintLayout monitorPanelTopView, @NonNull SlidingTabLayout monitorTab,
      @NonNull ImageView panelArrowIv, @NonNull ImageView panelEnterIv,
      @NonNull AutoSizeTextView tvData1, @NonNull AutoSizeTextView tvData2,
      @NonNull TextView tvMarket, @NonNull AutoSizeTextView tvStockName, @NonNull TextView tvTime,
      @NonNull AutoSizeTextView tvType, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.llData = llData;
    this.loginGuideView = loginGuideView;
    this.monitorPanelExpandView = monitorPanelExpandView;
    this.monitorPanelTopView = monitorPanelTopView;
    this.monitorTab = monitorTab;
    this.panelArrowIv = panelArrowIv;
    this.panelEnterIv = panelEnterIv;
    this.tvData1 = tvData1;
    this.tvData2 = tvData2;
    this.tvMarket = tvMarket;
    this.tvStockName = tvStockName;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run from ll_data to view_pager in a fixed order, and id is set before each one.
   * Example: with ll_data and login_guide_view present but monitor_panel_expand_view absent, two
   * lookups succeed, the third returns null, and the exception message ends with that id's
   * resource name.
   */
  @NonNull
  public static MonitorSlidingPanelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // even when every child exists. No break comes before id is first set, which keeps id
      // definitely assigned for the error path.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.login_guide_view;
      GapLayout loginGuideView = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideView == null) {
        break missingId;
      }

      id = R.id.monitor_panel_expand_view;
      LinearLayout monitorPanelExpandView = ViewBindings.findChildViewById(rootView, id);
      if (monitorPanelExpandView == null) {
        break missingId;
      }

      id = R.id.monitor_panel_top_view;
      ConstraintLayout monitorPanelTopView = ViewBindings.findChildViewById(rootView, id);
      if (monitorPanelTopView == null) {
        break missingId;
      }

      id = R.id.monitor_tab;
      SlidingTabLayout monitorTab = ViewBindings.findChildViewById(rootView, id);
      if (monitorTab == null) {
        break missingId;
      }

      id = R.id.panel_arrow_iv;
      ImageView panelArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (panelArrowIv == null) {
        break missingId;
      }

      id = R.id.panel_enter_iv;
      ImageView panelEnterIv = ViewBindings.findChildViewById(rootView, id);
      if (panelEnterIv == null) {
        break missingId;
      }

      id = R.id.tv_data_1;
      AutoSizeTextView tvData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvData1 == null) {
        break missingId;
      }

      id = R.id.tv_data_2;
      AutoSizeTextView tvData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvData2 == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AutoSizeTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AutoSizeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MonitorSlidingPanelLayoutBinding((RelativeLayout) rootView, rootContainer, llData,
          loginGuideView, monitorPanelExpandView, monitorPanelTopView, monitorTab, panelArrowIv,
          panelEnterIv, tvData1, tvData2, tvMarket, tvStockName, tvTime, tvType, viewPager);
    }
    // Reached only on a break; getResourceName converts the integer id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MonitorSlidingPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorSlidingPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is this layout's own RelativeLayout, and parent only lends
    // LayoutParams. addView below attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.monitor_sliding_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
