/*
 * Binds layout_monitor_account_empty, a ConstraintLayout root holding a MonitorHKMarketGuideView
 * and an ImageView. inflate builds the layout and passes its root to bind. bind finds guide_view
 * and then iv_empty by ID and returns a binding only when both exist.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.MonitorHKMarketGuideView;

public final class LayoutMonitorAccountEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind assigns the lookup result to this type, so a view of another class under guide_view
     * fails there with ClassCastException.
     */
    @NonNull
    public final MonitorHKMarketGuideView guideView;

    @NonNull
    public final ImageView ivEmpty;

    private LayoutMonitorAccountEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull MonitorHKMarketGuideView guideView,
            @NonNull ImageView ivEmpty) {
        this.rootView = rootView;
        this.guideView = guideView;
        this.ivEmpty = ivEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonitorAccountEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonitorAccountEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params. The addView below attaches the root when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_monitor_account_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMonitorAccountEmptyBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break out of this block leaves the missing view's ID
        // for the message below. guide_view is checked before iv_empty.
        missingId: {
            id = R.id.guide_view;
            MonitorHKMarketGuideView guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            return new LayoutMonitorAccountEmptyBinding((ConstraintLayout) rootView, guideView,
                    ivEmpty);
        }
        // The resource name of the missing ID is appended to the exception text, so the failure
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
