/*
 * Binds layout_stock_gold_value, whose root must be a GoldValueView, and exposes it both through
 * getRoot and as the public goldValueView field. No child views are searched, and both inflate
 * overloads finish in bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.GoldValueView;

public final class LayoutStockGoldValueBinding implements ViewBinding {

    @NonNull
    private final GoldValueView rootView;

    @NonNull
    public final GoldValueView goldValueView;

    private LayoutStockGoldValueBinding(@NonNull GoldValueView rootView, @NonNull GoldValueView goldValueView) {
        this.rootView = rootView;
        this.goldValueView = goldValueView;
    }

    @NonNull
    public static LayoutStockGoldValueBinding bind(@NonNull View view) {
        if (view != null) {
            GoldValueView goldValueView = (GoldValueView) view;
            // The same GoldValueView fills rootView and goldValueView, so both refer to one
            // object.
            return new LayoutStockGoldValueBinding(goldValueView, goldValueView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutStockGoldValueBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public GoldValueView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStockGoldValueBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflated view is attached only when z is true, and then by addView rather than by
        // inflate, so bind receives the layout's root itself. A true z with a null viewGroup
        // throws.
        View inflate = layoutInflater.inflate(R.layout.layout_stock_gold_value, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
