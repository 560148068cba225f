/*
 * Gives typed access to a layout whose root is itself a SmartRefreshLayout wrapping a coordinator,
 * an app bar, a collapsing toolbar, a notification bar and a content frame. inflate produces the
 * root and hands it to bind, which searches for five children by id and reuses the root for the
 * refresh layout field. A successful bind always leaves every field non-null, while the first
 * missing child stops it with a NullPointerException naming that id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMarketStockSharesBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final NotificationBar marketNoticeBar;

    /**
     * Refers to the same object as rootView, because bind fills it from the root instead of from a
     * lookup.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final FrameLayout vContent;

    private FragmentMarketStockSharesBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
            @NonNull NotificationBar marketNoticeBar, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull FrameLayout vContent) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.marketNoticeBar = marketNoticeBar;
        this.refreshLayout = refreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.vContent = vContent;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMarketStockSharesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentMarketStockSharesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the SmartRefreshLayout root that bind casts. Attaching, if
        // requested, follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_market_stock_shares, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketStockSharesBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run app_bar, coordinator, market_notice_bar, toolbar_layout, then v_content. Any
        // null breaks here with id set to that entry, so only the first missing child in this
        // order is reported.
        missingId:
        {
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }
            id = R.id.market_notice_bar;
            NotificationBar marketNoticeBar = (NotificationBar) ViewBindings.findChildViewById(rootView, id);
            if (marketNoticeBar == null) {
                break missingId;
            }
            // Taken straight from the root, so no id is checked for it. The cast requires rootView
            // to be a SmartRefreshLayout, otherwise it throws ClassCastException.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            id = R.id.v_content;
            FrameLayout vContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (vContent != null) {
                return new FragmentMarketStockSharesBinding((SmartRefreshLayout) rootView, appBar,
                        coordinator, marketNoticeBar, refreshLayout, toolbarLayout, vContent);
            }
        }
        // Resolves the failing id to its resource name for the message; for example, an absent
        // content frame gives a name ending in id/v_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
