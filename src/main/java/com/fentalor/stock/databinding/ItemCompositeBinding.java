/*
 * Holds the LinearLayout root of item_composite and four text views bound from new_price,
 * tv_stock_chg, tv_stock_chg_v and tv_stock_name. Both inflate overloads create the tree and hand
 * its root to bind. bind looks up the four ids in that order and builds the holder only if all are
 * present; otherwise it throws a NullPointerException naming the first absent id. Callers then
 * update the row through the public fields.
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

public final class ItemCompositeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Field names do not mirror ids exactly: newPriceTv comes from new_price and stockChgVTv from
     * tv_stock_chg_v, so check bind when renaming either side.
     */
    @NonNull
    public final TextView newPriceTv;

    @NonNull
    public final TextView stockChgTv;

    @NonNull
    public final TextView stockChgVTv;

    @NonNull
    public final TextView stockNameTv;

    private ItemCompositeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView newPriceTv,
            @NonNull TextView stockChgTv, @NonNull TextView stockChgVTv,
            @NonNull TextView stockNameTv) {
        this.rootLayout = rootLayout;
        this.newPriceTv = newPriceTv;
        this.stockChgTv = stockChgTv;
        this.stockChgVTv = stockChgVTv;
        this.stockNameTv = stockNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCompositeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompositeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; because the inflater never attaches, bind
        // receives this item's root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_composite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompositeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Lookups run in a fixed order that ends at the first failure. For example, with
        // tv_stock_chg and tv_stock_name both absent, id is R.id.tv_stock_chg at the break, so
        // only that one is named.
        missingId: {
            id = R.id.new_price;
            TextView newPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (newPriceTv == null) {
                break missingId;
            }

            id = R.id.tv_stock_chg;
            TextView stockChgTv = ViewBindings.findChildViewById(rootView, id);
            if (stockChgTv == null) {
                break missingId;
            }

            id = R.id.tv_stock_chg_v;
            TextView stockChgVTv = ViewBindings.findChildViewById(rootView, id);
            if (stockChgVTv == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            // The root is cast, not searched for, so a layout whose root is not a LinearLayout
            // throws ClassCastException here.
            return new ItemCompositeBinding((LinearLayout) rootView, newPriceTv, stockChgTv,
                    stockChgVTv, stockNameTv);
        }
        // Converts the id that failed into its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
