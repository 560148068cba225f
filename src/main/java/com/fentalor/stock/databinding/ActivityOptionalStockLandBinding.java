/*
 * Gives typed access to the views of the landscape optional-stock screen: a back icon, a
 * SmartRefreshLayout, a StateLayout, an HVSRecyclerView and a nested title-row binding. inflate
 * adds the layout's views straight into the caller's parent and then binds that parent, so the
 * parent itself becomes the root. bind searches for the five children in a fixed order and throws
 * at the first one that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOptionalStockLandBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SmartRefreshLayout layoutRefresh;
    @NonNull
    public final StateLayout layoutState;
    @NonNull
    public final HVSRecyclerView recyclerView;
    @NonNull
    public final LayoutOptstockLandTitleBinding recyclerViewTitle;
    /**
     * Typed as a plain View because the root is whatever parent the caller supplied to inflate,
     * not a container defined by this layout.
     */
    @NonNull
    private final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    private ActivityOptionalStockLandBinding(@NonNull View rootView2, @NonNull ImageView ivBack2, @NonNull SmartRefreshLayout layoutRefresh2, @NonNull StateLayout layoutState2, @NonNull HVSRecyclerView recyclerView2, @NonNull LayoutOptstockLandTitleBinding recyclerViewTitle2) {
        this.rootView = rootView2;
        this.ivBack = ivBack2;
        this.layoutRefresh = layoutRefresh2;
        this.layoutState = layoutState2;
        this.recyclerView = recyclerView2;
        this.recyclerViewTitle = recyclerViewTitle2;
    }

    @NonNull
    public static ActivityOptionalStockLandBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not checked at runtime, so a null parent is rejected here with a
        // NullPointerException whose message is "parent".
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent, and bind then
            // searches parent rather than the value inflate returns.
            inflater.inflate(R.layout.activity_optional_stock_land, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ActivityOptionalStockLandBinding bind(@NonNull View rootView2) {
        int id = R.id.iv_back;
        ImageView ivBack2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_back);
        if (ivBack2 != null) {
            id = R.id.layout_refresh;
            SmartRefreshLayout layoutRefresh2 = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView2, R.id.layout_refresh);
            if (layoutRefresh2 != null) {
                id = R.id.layout_state;
                StateLayout layoutState2 = (StateLayout) ViewBindings.findChildViewById(rootView2, R.id.layout_state);
                if (layoutState2 != null) {
                    id = R.id.recycler_view;
                    HVSRecyclerView recyclerView2 = (HVSRecyclerView) ViewBindings.findChildViewById(rootView2, R.id.recycler_view);
                    if (recyclerView2 != null) {
                        id = R.id.recycler_view_title;
                        // The title row is looked up as a plain View because its children are
                        // resolved by LayoutOptstockLandTitleBinding.bind, which runs only after
                        // all five IDs have been found.
                        View recyclerViewTitle2 = ViewBindings.findChildViewById(rootView2, R.id.recycler_view_title);
                        if (recyclerViewTitle2 != null) {
                            return new ActivityOptionalStockLandBinding(rootView2, ivBack2, layoutRefresh2, layoutState2, recyclerView2, LayoutOptstockLandTitleBinding.bind(recyclerViewTitle2));
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, if the recycler view is missing, id is
        // R.id.recycler_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
