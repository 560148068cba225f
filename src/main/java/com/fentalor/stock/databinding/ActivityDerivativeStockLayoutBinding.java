/*
 * Binds the derivative stock list layout to typed fields. These are a FrameLayout root, a
 * LandTitleContainer filter header, a RecyclerView, a SmartRefreshLayout, a StateLayout, a
 * TitleBar and a warrant search TextView. inflate turns the layout resource into a tree and hands
 * it to bind. bind checks six child ids in order and throws on the first one absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDerivativeStockLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Holds the same object as the root, so frameLayout and getRoot return one and the same
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LandTitleContainer layoutFilter;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView warrantSearchTv;

    private ActivityDerivativeStockLayoutBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull LandTitleContainer layoutFilter, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull TextView warrantSearchTv) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.layoutFilter = layoutFilter;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.warrantSearchTv = warrantSearchTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityDerivativeStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if given, only shapes the root's layout params; attachToParent true with a null
     * parent fails at addView with NullPointerException.
     */
    @NonNull
    public static ActivityDerivativeStockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_derivative_stock_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run layout_filter, recycler_view, refresh_layout, state_layout, title_bar,
     * warrant_search_tv; if refresh_layout and title_bar are both missing, the message names
     * refresh_layout.
     */
    @NonNull
    public static ActivityDerivativeStockLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root is cast rather than looked up, so it can never be the missing view; a root
            // that is not a FrameLayout throws ClassCastException here before any lookup.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.layout_filter;
            // Searches below the root only; a view with this id but another class is cast and
            // throws ClassCastException.
            LandTitleContainer layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.warrant_search_tv;
            TextView warrantSearchTv = ViewBindings.findChildViewById(rootView, id);
            if (warrantSearchTv == null) {
                break missingId;
            }

            // frameLayout and the cast rootView are the same reference, passed twice to fill both
            // the private root and the public field.
            return new ActivityDerivativeStockLayoutBinding((FrameLayout) rootView, frameLayout,
                    layoutFilter, recyclerView, refreshLayout, stateLayout, titleBar, warrantSearchTv);
        }
        // Resolves the failing int id to a name such as package:id/recycler_view for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
