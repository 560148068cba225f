/*
 * Binds layout_stock_flow, whose views are added directly into a caller-supplied parent, and
 * exposes the YFlowLayout and the clear TextView found beneath it. inflate must be given a parent:
 * it inflates into that parent and then runs bind on it. As a result, getRoot returns the caller's
 * ViewGroup rather than a newly created view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.YFlowLayout;

public final class LayoutStockFlowBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final YFlowLayout layoutFlow;

    private LayoutStockFlowBinding(@NonNull View view, @NonNull YFlowLayout yFlowLayout, @NonNull TextView textView) {
        this.rootView = view;
        this.layoutFlow = yFlowLayout;
        this.tvClear = textView;
    }

    @NonNull
    public static LayoutStockFlowBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so the thrown message names the first missing child,
        // with layout_flow checked before tv_clear.
        int i = R.id.layout_flow;
        YFlowLayout yFlowLayout = (YFlowLayout) ViewBindings.findChildViewById(view, R.id.layout_flow);
        if (yFlowLayout != null) {
            i = R.id.tv_clear;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_clear);
            if (textView != null) {
                return new LayoutStockFlowBinding(view, yFlowLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // The layout is merged straight into the parent, so the parent is bound as root.
    @NonNull
    public static LayoutStockFlowBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument LayoutInflater.inflate attaches the views to the parent. That is
            // why bind searches viewGroup and not the return value.
            layoutInflater.inflate(R.layout.layout_stock_flow, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
