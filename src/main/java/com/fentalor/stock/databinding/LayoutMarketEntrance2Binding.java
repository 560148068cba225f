/*
 * Wraps layout_market_entrance2, whose root is a SkinRecyclerView, and exposes that same view
 * twice: privately as the root and publicly as recyclerView.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.skin.SkinRecyclerView;

public final class LayoutMarketEntrance2Binding implements ViewBinding {
    @NonNull
    private final SkinRecyclerView rootView;

    /**
     * Refers to the same object as rootView, so a change made through either reference affects the
     * one view.
     */
    @NonNull
    public final SkinRecyclerView recyclerView;

    private LayoutMarketEntrance2Binding(@NonNull SkinRecyclerView rootView,
            @NonNull SkinRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SkinRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMarketEntrance2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarketEntrance2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but with attach set to false sets the root's layout params from
        // parent. Attaching afterwards happens only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_market_entrance2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarketEntrance2Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both casts act on one object and throw ClassCastException if the root is not a
        // SkinRecyclerView. No child lookup is done, so bind never reports a missing ID.
        SkinRecyclerView castedRootView = (SkinRecyclerView) rootView;
        SkinRecyclerView recyclerView = (SkinRecyclerView) rootView;

        return new LayoutMarketEntrance2Binding(castedRootView, recyclerView);
    }
}
