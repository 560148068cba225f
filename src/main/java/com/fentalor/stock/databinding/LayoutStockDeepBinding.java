/*
 * Binds layout_stock_deep, whose root must be a DeepLayout, and exposes that root through both
 * getRoot and the public deepLayout field. Both inflate overloads funnel into bind, which checks
 * for null and casts, and no child lookups happen.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.DeepLayout;

public final class LayoutStockDeepBinding implements ViewBinding {

    @NonNull
    private final DeepLayout rootView;

    @NonNull
    public final DeepLayout deepLayout;

    private LayoutStockDeepBinding(@NonNull DeepLayout rootView, @NonNull DeepLayout deepLayout) {
        this.rootView = rootView;
        this.deepLayout = deepLayout;
    }

    @NonNull
    public static LayoutStockDeepBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        DeepLayout deepLayout = (DeepLayout) view;
        // The same DeepLayout instance fills both fields, so deepLayout and getRoot() return one
        // object.
        return new LayoutStockDeepBinding(deepLayout, deepLayout);
    }

    @NonNull
    public static LayoutStockDeepBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public DeepLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStockDeepBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so a parent, if given, only supplies layout parameters. When z is
        // true the view is added by hand, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_stock_deep, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
