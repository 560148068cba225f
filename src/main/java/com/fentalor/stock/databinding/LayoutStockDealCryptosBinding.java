/*
 * Wraps the inflated layout_stock_deal_cryptos layout, whose root must be a StockDealView, in a
 * ViewBinding that exposes only that root, with no child views looked up. Callers either inflate
 * the resource through one of the inflate overloads or hand an existing view to bind, and both
 * routes end in bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockDealView;

public final class LayoutStockDealCryptosBinding implements ViewBinding {

    @NonNull
    private final StockDealView rootView;

    private LayoutStockDealCryptosBinding(@NonNull StockDealView stockDealView) {
        this.rootView = stockDealView;
    }

    @NonNull
    public static LayoutStockDealCryptosBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException naming rootView. A non-null view of another
        // class throws a ClassCastException at the cast.
        if (view != null) {
            return new LayoutStockDealCryptosBinding((StockDealView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutStockDealCryptosBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStockDealCryptosBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_stock_deal_cryptos, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public StockDealView getRoot() {
        return this.rootView;
    }
}
