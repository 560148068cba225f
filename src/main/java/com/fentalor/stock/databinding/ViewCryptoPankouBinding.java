/*
 * Binds the view_crypto_pankou layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. Because of this, inflate binds the parent itself,
 * and getRoot returns that parent. bind requires a GridLayout and a StockBasicView below the root
 * and throws naming the first id absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.stockdetail.StockBasicView;

public final class ViewCryptoPankouBinding implements ViewBinding {

    @NonNull
    public final GridLayout pankouGridLayout;

    @NonNull
    private final View rootView;

    @NonNull
    public final StockBasicView stockBasicView;

    private ViewCryptoPankouBinding(@NonNull View rootView, @NonNull GridLayout gridLayout, @NonNull StockBasicView stockBasicView) {
        this.rootView = rootView;
        this.pankouGridLayout = gridLayout;
        this.stockBasicView = stockBasicView;
    }

    @NonNull
    public static ViewCryptoPankouBinding bind(@NonNull View rootView) {
        int i = R.id.pankou_grid_layout;
        GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(rootView, R.id.pankou_grid_layout);
        if (gridLayout != null) {
            i = R.id.stock_basic_view;
            StockBasicView stockBasicView = (StockBasicView) ViewBindings.findChildViewById(rootView, R.id.stock_basic_view);
            if (stockBasicView != null) {
                // The root is stored without a cast, since it may be any parent the caller
                // supplied.
                return new ViewCryptoPankouBinding(rootView, gridLayout, stockBasicView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * inflate with a non-null parent attaches the inflated views to viewGroup and returns
     * viewGroup, so bind searches the parent for both ids. A null parent throws
     * NullPointerException with the message "parent" before any inflation.
     */
    @NonNull
    public static ViewCryptoPankouBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.view_crypto_pankou, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
