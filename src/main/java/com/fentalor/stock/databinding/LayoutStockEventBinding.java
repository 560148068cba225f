/*
 * Gives typed access to layout_stock_event, whose root must be a StockEventView, and exposes it
 * twice: through getRoot and through the public stockEventView field. The three-argument inflate
 * inflates without attaching, optionally adds the result to the parent, then calls bind. The
 * one-argument form passes a null parent and false.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockEventView;

public final class LayoutStockEventBinding implements ViewBinding {

    @NonNull
    private final StockEventView rootView;

    @NonNull
    public final StockEventView stockEventView;

    private LayoutStockEventBinding(@NonNull StockEventView rootView, @NonNull StockEventView stockEventView) {
        this.rootView = rootView;
        this.stockEventView = stockEventView;
    }

    @NonNull
    public static LayoutStockEventBinding bind(@NonNull View view) {
        // Null input throws a NullPointerException naming rootView. A view of another class throws
        // a ClassCastException at the cast below.
        if (view != null) {
            StockEventView stockEventView = (StockEventView) view;
            return new LayoutStockEventBinding(stockEventView, stockEventView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutStockEventBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public StockEventView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStockEventBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_stock_event, viewGroup, false);
        // Adding the view here instead of passing true to inflate means inflate returns the
        // layout's own root, which bind expects. A true z needs a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
