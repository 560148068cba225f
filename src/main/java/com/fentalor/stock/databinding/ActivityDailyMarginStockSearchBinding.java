/*
 * Binds the daily margin stock search screen's layout to typed view references. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up eleven child views
 * by id and throws if any is absent. The resulting object holds the ConstraintLayout root plus one
 * final field per child, so callers reach the search box, result list, tabs and pager without
 * their own findViewById calls. Every field is set once in the private constructor, so a binding
 * can only be obtained through inflate or bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class ActivityDailyMarginStockSearchBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, which narrows ViewBinding's View return
     * type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView searchCancelTv;
    @NonNull
    public final ImageView searchClearIv;
    @NonNull
    public final LinearLayout searchContentLayout;
    @NonNull
    public final EditText searchKeyEt;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final RecyclerView searchRecyclerView;
    @NonNull
    public final FrameLayout searchResultLayout;
    @NonNull
    public final YxSlidingTabLayout slidingLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, after all eleven lookups succeeded, so every field is non-null from
     * construction on and is never reassigned.
     */
    private ActivityDailyMarginStockSearchBinding(@NonNull ConstraintLayout rootLayout, @NonNull View dividerView, @NonNull TextView searchCancelTv, @NonNull ImageView searchClearIv, @NonNull LinearLayout searchContentLayout, @NonNull EditText searchKeyEt, @NonNull LinearLayout searchLayout, @NonNull RecyclerView searchRecyclerView, @NonNull FrameLayout searchResultLayout, @NonNull YxSlidingTabLayout slidingLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.searchCancelTv = searchCancelTv;
        this.searchClearIv = searchClearIv;
        this.searchContentLayout = searchContentLayout;
        this.searchKeyEt = searchKeyEt;
        this.searchLayout = searchLayout;
        this.searchRecyclerView = searchRecyclerView;
        this.searchResultLayout = searchResultLayout;
        this.slidingLayout = slidingLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so layout attributes on the root that need a parent are ignored,
     * and the caller must add getRoot to a container itself.
     */
    @NonNull
    public static ActivityDailyMarginStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent is passed only so the root gets layout params that fit it; a null parent with
     * attachToParent true throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityDailyMarginStockSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_daily_margin_stock_search, parent, false);
        // Attaching separately keeps root equal to the layout's own root view, since inflating
        // with attach true would return the parent instead and break bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree. If several views are missing, only the first in lookup
     * order is reported; with both search_key_et and view_pager absent, the message names
     * search_key_et.
     */
    @NonNull
    public static ActivityDailyMarginStockSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.divider_view;
            // The search covers the root's descendants, not the root itself; the result is cast to
            // the declared type, so a view with this id but another class throws
            // ClassCastException instead.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.search_cancel_tv;
            TextView searchCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (searchCancelTv == null) {
                break missingId;
            }

            id = R.id.search_clear_iv;
            ImageView searchClearIv = ViewBindings.findChildViewById(rootView, id);
            if (searchClearIv == null) {
                break missingId;
            }

            id = R.id.search_content_layout;
            LinearLayout searchContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchContentLayout == null) {
                break missingId;
            }

            id = R.id.search_key_et;
            EditText searchKeyEt = ViewBindings.findChildViewById(rootView, id);
            if (searchKeyEt == null) {
                break missingId;
            }

            id = R.id.search_layout;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.search_recycler_view;
            RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchRecyclerView == null) {
                break missingId;
            }

            id = R.id.search_result_layout;
            FrameLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchResultLayout == null) {
                break missingId;
            }

            id = R.id.sliding_layout;
            YxSlidingTabLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityDailyMarginStockSearchBinding((ConstraintLayout) rootView, dividerView,
                    searchCancelTv, searchClearIv, searchContentLayout, searchKeyEt, searchLayout,
                    searchRecyclerView, searchResultLayout, slidingLayout, titleBar, viewPager);
        }
        // getResourceName gives the full name, such as package:id/divider_view, so the message
        // shows the view's name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is not caught here and reaches whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
