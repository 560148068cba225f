/*
 * Binds the fragment_trade_order layout, rooted in a LinearLayout, to typed fields for an app bar,
 * a nested scroll view, a sliding tab layout, a collapsing toolbar, a view pager and a nested
 * binding for an included layout. The inflate overloads build the tree and call bind, which finds
 * each child by id and hands the included layout's root to IncludeTradeOrderBinding.bind before
 * collecting the remaining views. Construction happens only after every lookup and the nested bind
 * succeed.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentTradeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * Nested binding over the view with id layout_trade_order; views inside that included layout are
   * reached through it, not through fields here.
   */
  @NonNull
  public final IncludeTradeOrderBinding tradeOrderLayout;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ScrollViewPager viewPager;

  private FragmentTradeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull IncludeTradeOrderBinding tradeOrderLayout, @NonNull YxSlidingTabLayout tabLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.scrollLayout = scrollLayout;
    this.tradeOrderLayout = tradeOrderLayout;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_trade_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id naming that view, checked in id-name order from app_bar to
    // view_pager, so the earliest missing one is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.layout_trade_order;
      // Only the included layout's root is checked here; the views inside it are resolved by
      // IncludeTradeOrderBinding.bind on the next statement.
      View layoutTradeOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeOrder == null) {
        break missingId;
      }
      // Runs before the tab, toolbar and pager lookups, so anything it throws propagates straight
      // out of bind, bypassing the missing-id message below, and the later views are never
      // checked.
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

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; arguments follow the constructor's parameter order,
      // which differs from the lookup order above.
      return new FragmentTradeOrderBinding((LinearLayout) rootView, appBarLayout, scrollLayout,
          tradeOrderLayout, tabLayout, toolbarLayout, viewPager);
    }
    // Reached only via break; getResourceName gives the package:type/entry name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
