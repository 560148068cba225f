/*
 * Wraps the item_intraday_margin_smart_order_invalid layout, exposing only its ConstraintLayout
 * root and no child views. The inflate methods create the view and pass it to bind, which rejects
 * null and casts the root into the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemIntradayMarginSmartOrderInvalidBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private ItemIntradayMarginSmartOrderInvalidBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemIntradayMarginSmartOrderInvalidBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIntradayMarginSmartOrderInvalidBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_intraday_margin_smart_order_invalid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIntradayMarginSmartOrderInvalidBinding.bind(root);
    }

    @NonNull
    public static ItemIntradayMarginSmartOrderInvalidBinding bind(@NonNull View rootView) {
        // Checked explicitly because the annotation does not block a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemIntradayMarginSmartOrderInvalidBinding((ConstraintLayout) rootView);
    }
}
