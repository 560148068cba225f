/*
 * Binds the timeout layout to typed view references. inflate creates the tree from the resource
 * and hands its root to bind. bind resolves an inner LinearLayout and two TextViews by id and
 * keeps them, with the NestedScrollView root, in final fields. If a lookup fails, bind throws at
 * once and names the missing view, so a holder is only returned when all three views are present.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutTimeoutBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootLayout;
    @NonNull
    public final TextView refreshText;
    @NonNull
    public final LinearLayout timeoutLayout;
    @NonNull
    public final TextView timeoutText;

    /**
     * The parameters arrive in the order bind finds the views, which differs from the field
     * declaration order. Each is assigned by name, so the order does not matter.
     */
    private LayoutTimeoutBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout timeoutLayout, @NonNull TextView refreshText, @NonNull TextView timeoutText) {
        this.rootLayout = rootView;
        this.timeoutLayout = timeoutLayout;
        this.refreshText = refreshText;
        this.timeoutText = timeoutText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the inflated root for bind, with parent used only for
        // layout parameters. addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_timeout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimeoutBinding bind(@NonNull View rootView) {
        // Lookups run in order and id is updated before each one. For example, if ll_timeout is
        // found but tv_refresh is not, the exception names tv_refresh and tv_timeout is never
        // searched.
        int id = R.id.ll_timeout;
        LinearLayout timeoutLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_timeout);
        if (timeoutLayout != null) {
            id = R.id.tv_refresh;
            TextView refreshText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_refresh);
            if (refreshText != null) {
                id = R.id.tv_timeout;
                TextView timeoutText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_timeout);
                if (timeoutText != null) {
                    // The cast expects the inflated root to be a NestedScrollView; any other root
                    // type fails with a ClassCastException.
                    return new LayoutTimeoutBinding((NestedScrollView) rootView, timeoutLayout, refreshText, timeoutText);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
