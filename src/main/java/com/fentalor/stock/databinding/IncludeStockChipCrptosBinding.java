/*
 * Gives typed access to the include_stock_chip_crptos layout, whose single root view is the bound
 * chip, with no child lookups. The two inflate methods inflate that layout and pass the result to
 * bind, which null-checks and casts the root. IncludeStockChipCryptosBinding uses the same view
 * class with the include_stock_chip_cryptos layout.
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

/**
 * The root is a com.fentalor.stock.cryptos.StockChipView, not the quote one, and chip is the
 * same object as rootView.
 */
public final class IncludeStockChipCrptosBinding implements ViewBinding {
    @NonNull
    private final StockChipView rootView;

    @NonNull
    public final StockChipView chip;

    /**
     * Only bind calls this, passing one view for both parameters.
     */
    private IncludeStockChipCrptosBinding(@NonNull StockChipView rootView,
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
    public static IncludeStockChipCrptosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeStockChipCrptosBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the chip root, attached by hand when
        // asked. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.include_stock_chip_crptos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeStockChipCrptosBinding bind(@NonNull View rootView) {
        // Fails fast with the message rootView instead of letting the cast below meet a null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class, including the StockChipView in the quote package, makes this
        // cast throw a ClassCastException.
        StockChipView chip = (StockChipView) rootView;

        return new IncludeStockChipCrptosBinding((StockChipView) rootView, chip);
    }
}
