/*
 * Wraps a FrameLayout-rooted layout that has back and switch icons, a two-way scrolling list, its
 * title row, a pull-to-refresh container and a state view, and exposes each as a typed field. The
 * inflate overloads inflate the layout and hand it to bind, which looks up the children in a fixed
 * order and stops at the first one that is absent. The title row is not kept as a raw view: its
 * view is passed to LayoutMarginStockTitleBinding.bind, and the nested binding that comes back is
 * stored.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMarginStockBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final HVSRecyclerView recyclerView;

    @NonNull
    public final LayoutMarginStockTitleBinding recyclerViewTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateView;

    private FragmentMarginStockBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivSwitch, @NonNull HVSRecyclerView recyclerView,
            @NonNull LayoutMarginStockTitleBinding recyclerViewTitle,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSwitch = ivSwitch;
        this.recyclerView = recyclerView;
        this.recyclerViewTitle = recyclerViewTitle;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMarginStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentMarginStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root. Any attaching
        // happens in the next step, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_margin_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarginStockBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_switch;
            ImageView ivSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            HVSRecyclerView recyclerView = (HVSRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.recycler_view_title;
            // Fetched as a plain View because only LayoutMarginStockTitleBinding.bind uses it. The
            // null check must come first, since that bind is annotated to take a non-null view.
            View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTitle == null) {
                break missingId;
            }
            LayoutMarginStockTitleBinding binding_recyclerViewTitle = LayoutMarginStockTitleBinding.bind(recyclerViewTitle);
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.state_view;
            StateLayout stateView = (StateLayout) ViewBindings.findChildViewById(rootView, id);
            if (stateView != null) {
                // Reached only when all six lookups succeed. The root is cast to FrameLayout here,
                // so binding a view of another type raises ClassCastException.
                return new FragmentMarginStockBinding((FrameLayout) rootView, ivBack, ivSwitch,
                        recyclerView, binding_recyclerViewTitle, refreshLayout, stateView);
            }
        }
        // Turns the last attempted id into its full resource name, such as package:id/state_view,
        // so the exception says which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
