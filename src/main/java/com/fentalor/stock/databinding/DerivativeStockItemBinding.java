/*
 * Holds typed references to the root and four text views of the derivative_stock_item layout, so
 * callers need no id lookups. The inflate overloads build the view tree and pass it to bind, which
 * searches each required child in a fixed order and either returns a filled holder or throws with
 * the name of the first id it could not find.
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

public final class DerivativeStockItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Taken from the root view itself rather than from a child lookup, so it is the same object
     * getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView rocTv;
    @NonNull
    public final TextView stockCodeTv;
    @NonNull
    public final TextView stockNameTv;

    private DerivativeStockItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemLayout, @NonNull TextView priceTv, @NonNull TextView rocTv, @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.priceTv = priceTv;
        this.rocTv = rocTv;
        this.stockCodeTv = stockCodeTv;
        this.stockNameTv = stockNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root is cast before any child is searched, so a root that is not a ConstraintLayout
     * throws ClassCastException even when all four text views exist.
     */
    @NonNull
    public static DerivativeStockItemBinding bind(@NonNull View view) {
        // The root layout doubles as the item layout
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // missingId is moved to each id just before that id is searched, so at the throw it holds
        // the one that came back null. For example, if price_tv and roc_tv are found but
        // stock_code_tv is not, the message names stock_code_tv and stock_name_tv is never
        // searched.
        int missingId = R.id.price_tv;
        TextView priceTv = (TextView) ViewBindings.findChildViewById(view, R.id.price_tv);
        if (priceTv != null) {
            missingId = R.id.roc_tv;
            TextView rocTv = (TextView) ViewBindings.findChildViewById(view, R.id.roc_tv);
            if (rocTv != null) {
                missingId = R.id.stock_code_tv;
                TextView stockCodeTv = (TextView) ViewBindings.findChildViewById(view, R.id.stock_code_tv);
                if (stockCodeTv != null) {
                    missingId = R.id.stock_name_tv;
                    TextView stockNameTv = (TextView) ViewBindings.findChildViewById(view, R.id.stock_name_tv);
                    if (stockNameTv != null) {
                        return new DerivativeStockItemBinding(constraintLayout, constraintLayout, priceTv, rocTv, stockCodeTv, stockNameTv);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DerivativeStockItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DerivativeStockItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout parameters;
        // attaching is left to the next step, and addView throws if attachToParent is true while
        // viewGroup is null.
        View view = layoutInflater.inflate(R.layout.derivative_stock_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after addView, so if a child is missing the view is already in the parent when
        // the exception is thrown.
        return bind(view);
    }
}
