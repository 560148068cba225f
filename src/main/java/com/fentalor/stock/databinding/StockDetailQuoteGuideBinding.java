/*
 * Wraps the stock_detail_quote_guide layout, whose root is itself a QuoteGuideLayout and which has
 * no child lookups. bind needs only a cast, so any non-null QuoteGuideLayout root yields a
 * binding. The same object backs both getRoot and containerLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.module.quote.stockquote.views.QuoteGuideLayout;

public final class StockDetailQuoteGuideBinding implements ViewBinding {
    @NonNull
    private final QuoteGuideLayout rootLayout;

    @NonNull
    public final QuoteGuideLayout containerLayout;

    private StockDetailQuoteGuideBinding(@NonNull QuoteGuideLayout rootView,
            @NonNull QuoteGuideLayout containerLayout) {
        this.rootLayout = rootView;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static StockDetailQuoteGuideBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. A non-null view of
        // another class fails at the cast below with ClassCastException.
        if (rootView != null) {
            QuoteGuideLayout containerLayout = (QuoteGuideLayout) rootView;
            return new StockDetailQuoteGuideBinding(containerLayout, containerLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static StockDetailQuoteGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockDetailQuoteGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params even though attachToRoot is false. When attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(com.fentalor.stock.R.layout.stock_detail_quote_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public QuoteGuideLayout getRoot() {
        return rootLayout;
    }
}
