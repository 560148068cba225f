/*
 * Wraps the item_commodity_stock layout, whose root must be a LinearLayout, and keeps direct
 * references to its four text views so callers can update the row without searching the view tree
 * again. Both inflate overloads end in bind. bind resolves price_tv, roc_rate_tv, roc_tv and
 * stock_name_tv in that order and builds the holder only when all four are found. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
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

public final class ItemCommodityStockBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, so the ViewBinding contract returns the
     * same LinearLayout that bind received.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView rocRateTv;

    @NonNull
    public final TextView rocTv;

    @NonNull
    public final TextView stockNameTv;

    private ItemCommodityStockBinding(@NonNull LinearLayout rootLayout, @NonNull TextView priceTv,
            @NonNull TextView rocRateTv, @NonNull TextView rocTv, @NonNull TextView stockNameTv) {
        this.rootLayout = rootLayout;
        this.priceTv = priceTv;
        this.rocRateTv = rocRateTv;
        this.rocTv = rocTv;
        this.stockNameTv = stockNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCommodityStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container-specific layout params and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because attaching would make it return the parent
        // and bind would then search the wrong view. Passing parent still lets it build matching
        // layout params. When attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.item_commodity_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityStockBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path, so
        // reaching the return means every view was found. Example: if price_tv exists but
        // roc_rate_tv does not, id still holds R.id.roc_rate_tv at the break, and that is the name
        // reported; later missing ids go unreported.
        missingId: {
            id = R.id.price_tv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.roc_rate_tv;
            TextView rocRateTv = ViewBindings.findChildViewById(rootView, id);
            if (rocRateTv == null) {
                break missingId;
            }

            id = R.id.roc_tv;
            TextView rocTv = ViewBindings.findChildViewById(rootView, id);
            if (rocTv == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            // The root is cast, not searched for, so a layout whose root is not a LinearLayout
            // throws ClassCastException here after all four lookups succeed.
            return new ItemCommodityStockBinding((LinearLayout) rootView, priceTv, rocRateTv, rocTv,
                    stockNameTv);
        }
        // getResourceName turns the numeric id left by the failed lookup into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
