/*
 * Binds the fragment_trade_order_pro layout, rooted in a LinearLayout, to typed fields for its app
 * bar, chart container, port layout, image and text views, stock and search containers, scroll
 * view, tabs, collapsing toolbar, view pager and two nested bindings for included layouts. The
 * inflate overloads inflate the tree and call bind, which resolves every child by id in id-name
 * order and hands the two included roots to their own binding classes. Only then is the
 * constructor called; a missing view ends bind with a NullPointerException naming the first absent
 * id.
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
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.port.CrossTradeOrderProPortLayout;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentTradeOrderProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout chartLayout;

  /**
   * Found under layout_cross_port; the generic lookup casts to this type, so a view of another
   * class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final CrossTradeOrderProPortLayout crossPortLayout;

  /**
   * Nested binding built from the view with id layout_order_trade_and_company_act; the field name
   * does not follow that id.
   */
  @NonNull
  public final IncludeCompanyActBinding inclCompanyAct;

  @NonNull
  public final ImageView ivDetailQuote;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final IncludeTradeOrderBinding tradeOrderLayout;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Bound from the trading_status_tv id, not from an id matching its name.
   */
  @NonNull
  public final TextView tradingTv;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockTitle;

  @NonNull
  public final ScrollViewPager viewPager;

  /**
   * This and the next two fields come last in the constructor although their lookups sit in the
   * middle of bind, so adding a view means keeping both orders in mind.
   */
  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final LinearLayout stockSearchLayout;

  @NonNull
  public final TextView tvSearchStock;

  /**
   * Parameters are positional and six of them are TextViews, so swapping two TextView arguments at
   * the call in bind still compiles but wires the wrong views to the fields.
   */
  private FragmentTradeOrderProBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout chartLayout,
      @NonNull CrossTradeOrderProPortLayout crossPortLayout,
      @NonNull IncludeCompanyActBinding inclCompanyAct, @NonNull ImageView ivDetailQuote,
      @NonNull ImageView ivRefresh, @NonNull NestedScrollView scrollLayout,
      @NonNull IncludeTradeOrderBinding tradeOrderLayout, @NonNull YxSlidingTabLayout tabLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tradingTv,
      @NonNull TextView tvDelay, @NonNull TextView tvPrice, @NonNull TextView tvStockName,
      @NonNull TextView tvStockTitle, @NonNull ScrollViewPager viewPager,
      @NonNull LinearLayout stockLayout, @NonNull LinearLayout stockSearchLayout,
      @NonNull TextView tvSearchStock) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chartLayout = chartLayout;
    this.crossPortLayout = crossPortLayout;
    this.inclCompanyAct = inclCompanyAct;
    this.ivDetailQuote = ivDetailQuote;
    this.ivRefresh = ivRefresh;
    this.scrollLayout = scrollLayout;
    this.tradeOrderLayout = tradeOrderLayout;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tradingTv = tradingTv;
    this.tvDelay = tvDelay;
    this.tvPrice = tvPrice;
    this.tvStockName = tvStockName;
    this.tvStockTitle = tvStockTitle;
    this.viewPager = viewPager;
    this.stockLayout = stockLayout;
    this.stockSearchLayout = stockSearchLayout;
    this.tvSearchStock = tvSearchStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeOrderProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeOrderProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for layout params; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_trade_order_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeOrderProBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any of the nineteen id lookups breaks out with id holding that view's id;
    // because they run in id-name order, if tv_price and view_pager are both absent the message
    // names tv_price.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_detail_quote;
      ImageView ivDetailQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailQuote == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      FrameLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.layout_cross_port;
      CrossTradeOrderProPortLayout crossPortLayout = ViewBindings.findChildViewById(rootView, id);
      if (crossPortLayout == null) {
        break missingId;
      }

      id = R.id.layout_order_trade_and_company_act;
      // Checked as a plain View because only its presence is tested here; the included layout's
      // children are resolved by IncludeCompanyActBinding.bind.
      View layoutOrderTradeAndCompanyAct = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTradeAndCompanyAct == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown inside the nested bind escapes
      // directly, skipping the missing-id message, and the views after it are never checked.
      IncludeCompanyActBinding inclCompanyAct =
          IncludeCompanyActBinding.bind(layoutOrderTradeAndCompanyAct);

      id = R.id.layout_scroll;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.layout_stock;
      LinearLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.layout_stock_search;
      LinearLayout stockSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockSearchLayout == null) {
        break missingId;
      }

      id = R.id.layout_trade_order;
      View layoutTradeOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeOrder == null) {
        break missingId;
      }
      // Second nested bind; its failures likewise propagate unchanged, and it runs before
      // tab_layout through view_pager are looked up.
      IncludeTradeOrderBinding tradeOrderLayout = IncludeTradeOrderBinding.bind(layoutTradeOrder);

      id = R.id.tab_layout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.trading_status_tv;
      TextView tradingTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingTv == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_search_stock;
      TextView tvSearchStock = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStock == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_title;
      TextView tvStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order matches the constructor, not the lookups: stockLayout, stockSearchLayout
      // and tvSearchStock are passed last. The root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragmentTradeOrderProBinding((LinearLayout) rootView, appBarLayout, chartLayout,
          crossPortLayout, inclCompanyAct, ivDetailQuote, ivRefresh, scrollLayout, tradeOrderLayout,
          tabLayout, toolbarLayout, tradingTv, tvDelay, tvPrice, tvStockName, tvStockTitle,
          viewPager, stockLayout, stockSearchLayout, tvSearchStock);
    }
    // Reachable only through a break; the resource name turns id into its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
