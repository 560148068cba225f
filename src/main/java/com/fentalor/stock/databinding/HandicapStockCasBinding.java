/*
 * Wraps the handicap_stock_cas resource, whose root is a StockCasView with no bound children.
 * inflate builds the view and bind wraps it, so getRoot returns the StockCasView itself.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockCasView;

public final class HandicapStockCasBinding implements ViewBinding {
    @NonNull
    private final StockCasView rootView;

    private HandicapStockCasBinding(@NonNull StockCasView stockCasView) {
        this.rootView = stockCasView;
    }

    /**
     * A null view raises NullPointerException with the message rootView. A view that is not a
     * StockCasView fails the cast with ClassCastException.
     */
    @NonNull
    public static HandicapStockCasBinding bind(@NonNull View view) {
        if (view != null) {
            return new HandicapStockCasBinding((StockCasView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static HandicapStockCasBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null, since the view is added to it after inflating with
     * attachToRoot false.
     */
    @NonNull
    public static HandicapStockCasBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.handicap_stock_cas, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StockCasView getRoot() {
        return this.rootView;
    }
}
