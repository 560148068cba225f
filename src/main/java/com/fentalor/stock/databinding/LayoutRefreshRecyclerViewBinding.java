/*
 * Binds a layout whose root is a SmartRefreshLayout to typed fields for its state view and two
 * text views. inflate loads the layout resource, optionally adds it to a parent, and then hands
 * the root to bind. bind searches the root's children for the three required ids and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException that names the
 * first absent id. getRoot and refreshLayout return the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutRefreshRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * Same instance as rootView: bind casts the root itself instead of searching for a child with
     * this role.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateView;

    @NonNull
    public final TextView tvBmp;

    @NonNull
    public final TextView tvNotification;

    private LayoutRefreshRecyclerViewBinding(@NonNull SmartRefreshLayout rootView,
                                             @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView,
                                             @NonNull TextView tvBmp, @NonNull TextView tvNotification) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.tvBmp = tvBmp;
        this.tvNotification = tvNotification;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params, while
        // attachment is left to the next step; when attachToParent is true, parent must be
        // non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_refresh_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRefreshRecyclerViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        int id;
        missingId: {
            id = R.id.state_view;
            StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.tv_bmp;
            TextView tvBmp = ViewBindings.findChildViewById(rootView, id);
            if (tvBmp == null) {
                break missingId;
            }

            id = R.id.tv_notification;
            TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvNotification == null) {
                break missingId;
            }

            return new LayoutRefreshRecyclerViewBinding((SmartRefreshLayout) rootView, refreshLayout,
                    stateView, tvBmp, tvNotification);
        }
        // Reached only through a break, with id still holding the failed lookup. For example, if
        // state_view and tv_bmp are found but tv_notification is not, the message names
        // tv_notification.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
