/*
 * Binds layout_stock_info2, a LinearLayout root holding a StockItem2, a WarrantSelectedView, a
 * divider View and a search TextView. bind casts the root first, then looks up the four children
 * in a fixed order. It builds the binding only when all four are present and otherwise throws,
 * naming the first missing ID. Both inflate overloads inflate the resource and finish in bind, and
 * the root is exposed both through getRoot and as stockInfoContainer.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.view.StockItem2;
import com.fentalor.stock.module.quote.warrant.view.WarrantSelectedView;

public final class LayoutStockInfo2Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View vDivider;

    /**
     * Same object as the root: bind passes the cast LinearLayout for both rootView and
     * stockInfoContainer.
     */
    @NonNull
    public final LinearLayout stockInfoContainer;

    @NonNull
    public final StockItem2 layoutStockInfo;

    @NonNull
    public final TextView warrantSearchTv;

    @NonNull
    public final WarrantSelectedView layoutWarrantInfo;

    private LayoutStockInfo2Binding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull StockItem2 stockItem2, @NonNull WarrantSelectedView warrantSelectedView, @NonNull View view, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.stockInfoContainer = linearLayout2;
        this.layoutStockInfo = stockItem2;
        this.layoutWarrantInfo = warrantSelectedView;
        this.vDivider = view;
        this.warrantSearchTv = textView;
    }

    @NonNull
    public static LayoutStockInfo2Binding bind(@NonNull View view) {
        // The root is cast before any child search. A root of another class therefore fails with a
        // ClassCastException even when every child exists.
        LinearLayout linearLayout = (LinearLayout) view;
        // i tracks the ID being searched. If, say, v_divider is missing after layout_stock_info
        // and layout_warrant_info were found, i is R.id.v_divider and the message names that ID.
        int i = R.id.layout_stock_info;
        StockItem2 stockItem2 = (StockItem2) ViewBindings.findChildViewById(view, R.id.layout_stock_info);
        if (stockItem2 != null) {
            i = R.id.layout_warrant_info;
            WarrantSelectedView warrantSelectedView = (WarrantSelectedView) ViewBindings.findChildViewById(view, R.id.layout_warrant_info);
            if (warrantSelectedView != null) {
                i = R.id.v_divider;
                View findViewById = ViewBindings.findChildViewById(view, R.id.v_divider);
                if (findViewById != null) {
                    i = R.id.warrant_search_tv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.warrant_search_tv);
                    if (textView != null) {
                        return new LayoutStockInfo2Binding(linearLayout, linearLayout, stockItem2, warrantSelectedView, findViewById, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutStockInfo2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStockInfo2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters here. When z is true the root is added with
        // addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_stock_info2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
