/*
 * Wraps a layout whose root is a StockFlowLayout and nothing else. bind checks for a null root,
 * casts it and stores it twice, so rootView and flowLayout are the same instance.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.view.StockFlowLayout;

public final class LayoutSearchFlowBinding implements ViewBinding {
    @NonNull
    private final StockFlowLayout rootView;

    /**
     * Same instance as rootView; no child lookup is involved.
     */
    @NonNull
    public final StockFlowLayout flowLayout;

    private LayoutSearchFlowBinding(@NonNull StockFlowLayout rootView,
            @NonNull StockFlowLayout flowLayout) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
    }

    @Override
    @NonNull
    public StockFlowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only; attachToParent true adds the root below and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_search_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchFlowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException, since there is no id lookup
        // to report against.
        StockFlowLayout flowLayout = (StockFlowLayout) rootView;

        return new LayoutSearchFlowBinding((StockFlowLayout) rootView, flowLayout);
    }
}
