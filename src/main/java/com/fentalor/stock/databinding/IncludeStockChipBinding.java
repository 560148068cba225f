/*
 * Wraps the include_stock_chip layout, whose root view is itself a StockChipView from the quote
 * package, in a ViewBinding without any child lookups. bind only null-checks and casts that view,
 * so rootView and chip end up as one object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.StockChipView;

public final class IncludeStockChipBinding implements ViewBinding {
    @NonNull
    private final StockChipView rootView;

    @NonNull
    public final StockChipView chip;

    /**
     * Called only from bind, which passes the same view for both parameters.
     */
    private IncludeStockChipBinding(@NonNull StockChipView rootView,
                                    @NonNull StockChipView chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @Override
    @NonNull
    public StockChipView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeStockChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeStockChipBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated StockChipView itself is returned. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.include_stock_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeStockChipBinding bind(@NonNull View rootView) {
        // The parameter is only annotated @NonNull, so this explicit check makes a null from a
        // caller fail here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException if the root is any other class, including the StockChipView
        // in the cryptos package.
        StockChipView chip = (StockChipView) rootView;

        return new IncludeStockChipBinding((StockChipView) rootView, chip);
    }
}
