/*
 * Binds a layout whose root is a SmartRefreshLayout and which requires one StateLayout child.
 * inflate loads and optionally attaches the layout, then passes the root to bind. bind looks up
 * state_view and either returns the binding or throws a NullPointerException with that id's
 * resource name. The root is exposed both through getRoot and as refreshLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutRefreshStateRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * Same object as rootView, taken from the cast in bind rather than from a child lookup.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateView;

    private LayoutRefreshStateRecyclerViewBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRefreshStateRecyclerViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRefreshStateRecyclerViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root matching layout params without
        // adding it; the addView below does that once, and only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_refresh_state_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRefreshStateRecyclerViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        int id;
        missingId: {
            // Only one child is required here, so a failure message can only ever name state_view.
            id = R.id.state_view;
            StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            return new LayoutRefreshStateRecyclerViewBinding((SmartRefreshLayout) rootView,
                    refreshLayout, stateView);
        }
        // Only a break from the block above leads here, so id is always R.id.state_view at this
        // point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
