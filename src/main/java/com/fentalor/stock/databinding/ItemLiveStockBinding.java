/*
 * Binds the item_live_stock layout, a ConstraintLayout holding six TextViews, into one object with
 * final typed fields. inflate creates the tree and forwards it to bind, and bind looks up each
 * TextView by id in a fixed order, returning a binding only when all six exist and otherwise
 * throwing a NullPointerException naming the missing id.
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

public final class ItemLiveStockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView stockCodeTv;
    @NonNull
    public final TextView stockDelayTv;
    @NonNull
    public final TextView stockNameTv;
    @NonNull
    public final TextView stockPriceTv;
    @NonNull
    public final TextView stockRocTv;
    @NonNull
    public final TextView tagTv;

    private ItemLiveStockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView stockCodeTv2, @NonNull TextView stockDelayTv2, @NonNull TextView stockNameTv2, @NonNull TextView stockPriceTv2, @NonNull TextView stockRocTv2, @NonNull TextView tagTv2) {
        this.rootLayout = rootView;
        this.stockCodeTv = stockCodeTv2;
        this.stockDelayTv = stockDelayTv2;
        this.stockNameTv = stockNameTv2;
        this.stockPriceTv = stockPriceTv2;
        this.stockRocTv = stockRocTv2;
        this.tagTv = tagTv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemLiveStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind works on the item's own root; the addView below
        // runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_live_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveStockBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the final exception names whichever TextView was
        // missing first. Example: R.id.tv_stock_price when code, delay and name resolved but price
        // did not.
        int id = R.id.tv_stock_code;
        // Each found view is cast to TextView; a view of another type under one of these ids
        // throws ClassCastException rather than reaching the missing-view error.
        TextView stockCodeTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_code);
        if (stockCodeTv2 != null) {
            id = R.id.tv_stock_delay;
            TextView stockDelayTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_delay);
            if (stockDelayTv2 != null) {
                id = R.id.tv_stock_name;
                TextView stockNameTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_name);
                if (stockNameTv2 != null) {
                    id = R.id.tv_stock_price;
                    TextView stockPriceTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_price);
                    if (stockPriceTv2 != null) {
                        id = R.id.tv_stock_roc;
                        TextView stockRocTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_roc);
                        if (stockRocTv2 != null) {
                            id = R.id.tv_tag;
                            TextView tagTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tag);
                            if (tagTv2 != null) {
                                // The root cast comes last, after all six lookups, so a root that
                                // is not a ConstraintLayout but has every id present throws
                                // ClassCastException here.
                                return new ItemLiveStockBinding((ConstraintLayout) rootView, stockCodeTv2, stockDelayTv2, stockNameTv2, stockPriceTv2, stockRocTv2, tagTv2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName converts the int id into
        // its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
