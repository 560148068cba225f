/*
 * Holds typed references to the views of the fragment_trade_order_simple layout so callers avoid
 * repeated findViewById lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up every required child by id, wraps the two included sub-layouts in their own
 * binding classes, and only then calls the private constructor. Because instances come only from
 * bind, every public field is non-null once a binding exists, and a missing view stops binding
 * with an exception that names that view's id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentTradeOrderSimpleBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout layoutBuySell;

    @NonNull
    public final NestedScrollView layoutScroll;

    @NonNull
    public final LinearLayout layoutStock;

    /**
     * Holds the binding object of the included trade-order layout rather than the include's root
     * view; its own fields reach the views inside that include.
     */
    @NonNull
    public final IncludeTradeOrderBinding layoutTradeOrder;

    @NonNull
    public final IncludeTradeStockTrendBinding layoutTrend;

    @NonNull
    public final YxSlidingTabLayout tabLayout;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvSearchStock;

    @NonNull
    public final TextView tvSell;

    @NonNull
    public final ScrollViewPager viewPager;

    /**
     * The root of the inflated layout, exposed only through getRoot; bind obtains it by casting
     * the view it was given, not by an id lookup.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Private so that instances come only from bind, after each argument has been checked for
     * null.
     */
    private FragmentTradeOrderSimpleBinding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull ImageView ivSearch, @NonNull LinearLayout layoutBuySell,
            @NonNull NestedScrollView layoutScroll, @NonNull LinearLayout layoutStock,
            @NonNull IncludeTradeOrderBinding layoutTradeOrder,
            @NonNull IncludeTradeStockTrendBinding layoutTrend, @NonNull YxSlidingTabLayout tabLayout,
            @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvBuy,
            @NonNull TextView tvSearchStock, @NonNull TextView tvSell,
            @NonNull ScrollViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.ivSearch = ivSearch;
        this.layoutBuySell = layoutBuySell;
        this.layoutScroll = layoutScroll;
        this.layoutStock = layoutStock;
        this.layoutTradeOrder = layoutTradeOrder;
        this.layoutTrend = layoutTrend;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.tvBuy = tvBuy;
        this.tvSearchStock = tvSearchStock;
        this.tvSell = tvSell;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflating without a parent, so the root gets no layout params from a container
     * and is left detached.
     */
    @NonNull
    public static FragmentTradeOrderSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTradeOrderSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false, so the parent is only used to
        // build layout params. Attaching, when requested, is done by hand with addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_trade_order_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTradeOrderSimpleBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here before searching. When a lookup fails and the break
        // leaves the labelled block, id still names the first view that was not found. Views are
        // checked in the order written, so with both tv_buy and view_pager absent the error
        // reports tv_buy.
        int id;
        missingId: {
            id = R.id.app_bar;
            // findChildViewById searches below rootView, so each of these views must be a
            // descendant of the root rather than the root itself.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.layout_buy_sell;
            LinearLayout layoutBuySell = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuySell == null) {
                break missingId;
            }

            id = R.id.layout_scroll;
            NestedScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
            if (layoutScroll == null) {
                break missingId;
            }

            id = R.id.layout_stock;
            LinearLayout layoutStock = ViewBindings.findChildViewById(rootView, id);
            if (layoutStock == null) {
                break missingId;
            }

            id = R.id.layout_trade_order;
            View layoutTradeOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutTradeOrder == null) {
                break missingId;
            }
            // Wraps the found include root in its own binding. This runs before the remaining ids
            // are checked, so it happens even when a later lookup fails.
            IncludeTradeOrderBinding binding_layoutTradeOrder = IncludeTradeOrderBinding.bind(layoutTradeOrder);

            id = R.id.layout_trend;
            View layoutTrend = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrend == null) {
                break missingId;
            }
            IncludeTradeStockTrendBinding binding_layoutTrend = IncludeTradeStockTrendBinding.bind(layoutTrend);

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

            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_search_stock;
            TextView tvSearchStock = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchStock == null) {
                break missingId;
            }

            id = R.id.tv_sell;
            TextView tvSell = ViewBindings.findChildViewById(rootView, id);
            if (tvSell == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout whose root is some other type fails here
            // with a ClassCastException instead of the missing-view error.
            return new FragmentTradeOrderSimpleBinding((LinearLayout) rootView, appBar, ivSearch,
                    layoutBuySell, layoutScroll, layoutStock, binding_layoutTradeOrder,
                    binding_layoutTrend, tabLayout, toolbarLayout, tvBuy, tvSearchStock, tvSell,
                    viewPager);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name so the message names the view as the layout does.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
