/*
 * Binds the include_stock_chip_cryptos layout, whose root is a StockChipView from the cryptos
 * package. That view is exposed both through getRoot and through the chip field, which refer to
 * one object. bind does no child lookup: it null-checks the view and casts it, and the inflate
 * methods pass their inflated root to it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockChipView;

public final class IncludeStockChipCryptosBinding implements ViewBinding {
    @NonNull
    private final StockChipView rootView;

    @NonNull
    public final StockChipView chip;

    /**
     * Reached only from bind, with the same view as both arguments.
     */
    private IncludeStockChipCryptosBinding(@NonNull StockChipView rootView,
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
    public static IncludeStockChipCryptosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeStockChipCryptosBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attachToRoot false so it is returned itself. It is attached
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.include_stock_chip_cryptos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeStockChipCryptosBinding bind(@NonNull View rootView) {
        // Makes a null root fail here with the message rootView rather than at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws a ClassCastException if the layout root is not this StockChipView class.
        StockChipView chip = (StockChipView) rootView;

        return new IncludeStockChipCryptosBinding((StockChipView) rootView, chip);
    }
}
