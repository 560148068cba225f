/*
 * Gives typed access to the views of the stock2_quote_layout layout: several text views, one of
 * them an AutoSizeAppCompatTextView, plus a nested LinearLayout and a nested ConstraintLayout.
 * inflate builds the tree and passes it to bind. bind resolves eight children in a fixed order and
 * builds the binding only when every one is present; otherwise it throws naming the first one
 * missing. The root LinearLayout is both the private root and the public containerLayout, so the
 * two fields always hold the same object.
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

import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class Stock2QuoteLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView changeText2;

    @NonNull
    public final TextView nowPriceText2;

    @NonNull
    public final LinearLayout realTimeLayout2;

    @NonNull
    public final TextView rocText2;

    @NonNull
    public final TextView stockCodeText;

    @NonNull
    public final LinearLayout containerLayout;

    /**
     * Written with its fully qualified class name. The bind cast requires the view under
     * stock2_layout to be a ConstraintLayout or a subclass of it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout stock2Layout;

    /**
     * Typed as the project's AutoSizeAppCompatTextView. bind's cast throws ClassCastException if
     * the layout declares an unrelated class under stock2_name_tv.
     */
    @NonNull
    public final AutoSizeAppCompatTextView stockNameText;

    @NonNull
    public final TextView tradingStatusText2;

    /**
     * The argument order must match the call in bind. Six arguments are plain TextView or
     * LinearLayout, so swapping two of the same type would still compile but wire the wrong views.
     */
    private Stock2QuoteLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView changeText2,
            @NonNull TextView nowPriceText2, @NonNull LinearLayout realTimeLayout2, @NonNull TextView rocText2,
            @NonNull TextView stockCodeText, @NonNull LinearLayout containerLayout,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout stock2Layout,
            @NonNull AutoSizeAppCompatTextView stockNameText, @NonNull TextView tradingStatusText2) {
        this.rootLayout = rootView;
        this.changeText2 = changeText2;
        this.nowPriceText2 = nowPriceText2;
        this.realTimeLayout2 = realTimeLayout2;
        this.rocText2 = rocText2;
        this.stockCodeText = stockCodeText;
        this.containerLayout = containerLayout;
        this.stock2Layout = stock2Layout;
        this.stockNameText = stockNameText;
        this.tradingStatusText2 = tradingStatusText2;
    }

    /**
     * Lookups stop at the first null. For example, if both now_price_tv2 and stock2_name_tv are
     * missing, only now_price_tv2 is reported, because the lookups after it never run.
     */
    @NonNull
    public static Stock2QuoteLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing child. It is set in exactly one branch on each failure
        // path and read only when building the error message.
        int id;
        TextView changeText2 = (TextView) ViewBindings.findChildViewById(rootView,
                com.fentalor.stock.R.id.change_tv2);
        if (changeText2 != null) {
            TextView nowPriceText2 = (TextView) ViewBindings.findChildViewById(rootView,
                    com.fentalor.stock.R.id.now_price_tv2);
            if (nowPriceText2 != null) {
                LinearLayout realTimeLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView,
                        com.fentalor.stock.R.id.real_time_layout2);
                if (realTimeLayout2 != null) {
                    TextView rocText2 = (TextView) ViewBindings.findChildViewById(rootView,
                            com.fentalor.stock.R.id.roc_tv2);
                    if (rocText2 != null) {
                        TextView stockCodeText = (TextView) ViewBindings.findChildViewById(rootView,
                                com.fentalor.stock.R.id.stock2_code_tv);
                        if (stockCodeText != null) {
                            // The root cast sits between the stock2_code_tv and stock2_layout
                            // lookups. A root that is not a LinearLayout therefore throws
                            // ClassCastException only after the first five children were found.
                            LinearLayout containerLayout = (LinearLayout) rootView;
                            androidx.constraintlayout.widget.ConstraintLayout stock2Layout = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                    com.fentalor.stock.R.id.stock2_layout);
                            if (stock2Layout != null) {
                                AutoSizeAppCompatTextView stockNameText = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView,
                                        com.fentalor.stock.R.id.stock2_name_tv);
                                if (stockNameText != null) {
                                    TextView tradingStatusText2 = (TextView) ViewBindings.findChildViewById(rootView,
                                            com.fentalor.stock.R.id.trading_status_tv2);
                                    if (tradingStatusText2 != null) {
                                        // containerLayout is passed twice, once as the root and
                                        // once as the public field, so getRoot and containerLayout
                                        // return the same view.
                                        return new Stock2QuoteLayoutBinding(containerLayout, changeText2,
                                                nowPriceText2, realTimeLayout2, rocText2, stockCodeText,
                                                containerLayout, stock2Layout, stockNameText, tradingStatusText2);
                                    }
                                    id = com.fentalor.stock.R.id.trading_status_tv2;
                                } else {
                                    id = com.fentalor.stock.R.id.stock2_name_tv;
                                }
                            } else {
                                id = com.fentalor.stock.R.id.stock2_layout;
                            }
                        } else {
                            id = com.fentalor.stock.R.id.stock2_code_tv;
                        }
                    } else {
                        id = com.fentalor.stock.R.id.roc_tv2;
                    }
                } else {
                    id = com.fentalor.stock.R.id.real_time_layout2;
                }
            } else {
                id = com.fentalor.stock.R.id.now_price_tv2;
            }
        } else {
            id = com.fentalor.stock.R.id.change_tv2;
        }
        // getResourceName gives the readable package:type/entry name of the missing id, and the
        // throw keeps callers from receiving a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static Stock2QuoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Stock2QuoteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent still supplies layout params even though attachToRoot is false. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(com.fentalor.stock.R.layout.stock2_quote_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
