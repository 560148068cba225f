/*
 * Binds the tick-and-deal layout, whose ConstraintLayout root contains a ChangeAnimLayout, two
 * AppbarRecyclerView instances, two SmartRefreshLayout instances, a CommonTabLayout and a plain
 * divider View. inflate creates the tree from the resource and calls bind. bind resolves the seven
 * children by id one after another and builds the holder only when every one is found. The first
 * missing id ends the search and is reported in a NullPointerException. So a layout change that
 * drops or renames one of these views fails at bind time rather than at first use.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutTickDealBinding implements ViewBinding {
    @NonNull
    public final ChangeAnimLayout animationLayout;
    @NonNull
    public final AppbarRecyclerView dealRecyclerView;
    @NonNull
    public final SmartRefreshLayout dealRefreshLayout;
    @NonNull
    public final View dividerTop;
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final AppbarRecyclerView tickRecyclerView;

    private LayoutTickDealBinding(@NonNull ConstraintLayout rootView, @NonNull ChangeAnimLayout animationLayout, @NonNull AppbarRecyclerView dealRecyclerView, @NonNull SmartRefreshLayout dealRefreshLayout, @NonNull View dividerTop, @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTabLayout tabLayout, @NonNull AppbarRecyclerView tickRecyclerView) {
        this.rootLayout = rootView;
        this.animationLayout = animationLayout;
        this.dealRecyclerView = dealRecyclerView;
        this.dealRefreshLayout = dealRefreshLayout;
        this.dividerTop = dividerTop;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tickRecyclerView = tickRecyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutTickDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTickDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the inflated root, which bind needs, while parent
        // still supplies layout parameters. Attaching happens afterwards through addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_tick_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTickDealBinding bind(@NonNull View rootView) {
        // The lookups are nested, so each runs only if the one before it succeeded, and id is
        // reassigned just before each. For example, if animation_layout, deal_recycler_view and
        // deal_refresh_layout are found but divider_top is not, the chain stops there. id still
        // equals R.id.divider_top, and the message names it without trying the last three ids.
        int id = R.id.animation_layout;
        ChangeAnimLayout animationLayout = (ChangeAnimLayout) ViewBindings.findChildViewById(rootView, R.id.animation_layout);
        if (animationLayout != null) {
            id = R.id.deal_recycler_view;
            AppbarRecyclerView dealRecyclerView = (AppbarRecyclerView) ViewBindings.findChildViewById(rootView, R.id.deal_recycler_view);
            if (dealRecyclerView != null) {
                id = R.id.deal_refresh_layout;
                SmartRefreshLayout dealRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.deal_refresh_layout);
                if (dealRefreshLayout != null) {
                    id = R.id.divider_top;
                    // The result is not cast because dividerTop is declared as a plain View.
                    View dividerTop = ViewBindings.findChildViewById(rootView, R.id.divider_top);
                    if (dividerTop != null) {
                        id = R.id.refresh_layout;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
                        if (refreshLayout != null) {
                            id = R.id.tab_layout;
                            CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                            if (tabLayout != null) {
                                id = R.id.tick_recycler_view;
                                AppbarRecyclerView tickRecyclerView = (AppbarRecyclerView) ViewBindings.findChildViewById(rootView, R.id.tick_recycler_view);
                                if (tickRecyclerView != null) {
                                    // All seven children are non-null at this point. The root cast
                                    // requires the inflated root to be a ConstraintLayout.
                                    return new LayoutTickDealBinding((ConstraintLayout) rootView, animationLayout, dealRecyclerView, dealRefreshLayout, dividerTop, refreshLayout, tabLayout, tickRecyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the stored id into its
        // full package, type and entry name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
