/*
 * Binds the subscribe-stock layout to typed view references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind finds the PurchaseProgressBar and the end-time
 * TextView by id and stores them, with the LinearLayout root, in final fields. After bind returns,
 * callers use those fields and getRoot instead of searching the tree again.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.PurchaseProgressBar;

public final class LayoutSubscribeStockBinding implements ViewBinding {
    @NonNull
    public final PurchaseProgressBar progressBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvSubscribeEndTime;

    private LayoutSubscribeStockBinding(@NonNull LinearLayout rootView, @NonNull PurchaseProgressBar progressBar, @NonNull TextView tvSubscribeEndTime) {
        this.rootLayout = rootView;
        this.progressBar = progressBar;
        this.tvSubscribeEndTime = tvSubscribeEndTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutSubscribeStockBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no container to build layout parameters from, so
        // the root's own layout attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSubscribeStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can still use it for
        // layout parameters but returns the inflated root and not the parent; that root is what
        // bind needs. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_subscribe_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSubscribeStockBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a lookup returns null the message names that
        // view. For example, if purchase_progress_bar is found but tv_subscribe_end_time is not,
        // id still holds the second id when the exception is built.
        int id = R.id.purchase_progress_bar;
        PurchaseProgressBar progressBar = (PurchaseProgressBar) ViewBindings.findChildViewById(rootView, R.id.purchase_progress_bar);
        if (progressBar != null) {
            id = R.id.tv_subscribe_end_time;
            TextView tvSubscribeEndTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_subscribe_end_time);
            if (tvSubscribeEndTime != null) {
                // The cast expects the inflated root to be a LinearLayout; any other root type
                // fails here with a ClassCastException.
                return new LayoutSubscribeStockBinding((LinearLayout) rootView, progressBar, tvSubscribeEndTime);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
