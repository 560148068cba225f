/*
 * Inflates or binds the market_all_stock_filter layout, a ConstraintLayout holding a title
 * TextView and a FullGridView, and keeps typed references to both. bind looks up grid, then
 * tv_title, and returns a binding only when both exist. Otherwise it throws naming the missing
 * one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.view.FullGridView;

public final class MarketAllStockFilterBinding implements ViewBinding {

    /**
     * Bound from the ID grid, and the cast requires that view to be a FullGridView.
     */
    @NonNull
    public final FullGridView gridView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public static MarketAllStockFilterBinding bind(@NonNull View view) {
        // If grid is missing, i stays at R.id.grid. If grid is present but tv_title is not, i has
        // moved to R.id.tv_title and the message names it.
        int i = R.id.grid;
        FullGridView fullGridView = (FullGridView) ViewBindings.findChildViewById(view, R.id.grid);
        if (fullGridView != null) {
            i = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (textView != null) {
                // The root must be a ConstraintLayout for this cast to succeed.
                return new MarketAllStockFilterBinding((ConstraintLayout) view, fullGridView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MarketAllStockFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MarketAllStockFilterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false, then a manual addView when z is true, so viewGroup must be non-null
        // in that case.
        View inflate = layoutInflater.inflate(R.layout.market_all_stock_filter, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MarketAllStockFilterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FullGridView fullGridView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.gridView = fullGridView;
        this.titleTv = textView;
    }
}
