/*
 * Binds layout_opt_stock_menu: five image views (chart, edit, recover, to-land, refresh) and two
 * texts for last price and sort type, under a LinearLayout root. inflate builds the view
 * unattached, optionally adds it to parent, then calls bind. bind walks seven ids in a fixed order
 * and returns a binding only when all exist. Otherwise it throws a NullPointerException carrying
 * the first missing id's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutOptStockMenuBinding implements ViewBinding {
    /**
     * The root is a LinearLayout here, so getRoot returns that type and bind casts the root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChart;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivRecover;

    @NonNull
    public final ImageView ivToLand;

    @NonNull
    public final ImageView refreshIv;

    @NonNull
    public final TextView tvLastPrice;

    @NonNull
    public final TextView tvSortType;

    /**
     * The constructor parameters follow the same order as bind's lookups and the field
     * declarations, so each argument lands in its matching field.
     */
    private LayoutOptStockMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChart,
                                      @NonNull ImageView ivEdit, @NonNull ImageView ivRecover,
                                      @NonNull ImageView ivToLand, @NonNull ImageView refreshIv,
                                      @NonNull TextView tvLastPrice, @NonNull TextView tvSortType) {
        this.rootView = rootView;
        this.ivChart = ivChart;
        this.ivEdit = ivEdit;
        this.ivRecover = ivRecover;
        this.ivToLand = ivToLand;
        this.refreshIv = refreshIv;
        this.tvLastPrice = tvLastPrice;
        this.tvSortType = tvSortType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptStockMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptStockMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching keeps parent's layout params on root.
        // Attaching is handled explicitly, and a null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.layout_opt_stock_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptStockMenuBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Checks iv_chart, iv_edit, iv_recover, iv_to_land, refresh_iv, tv_last_price and
        // tv_sort_type in sequence. If refresh_iv and tv_sort_type are both absent, the message
        // names refresh_iv, the fifth lookup, because the block exits there.
        missingId: {
            id = R.id.iv_chart;
            ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
            if (ivChart == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_recover;
            ImageView ivRecover = ViewBindings.findChildViewById(rootView, id);
            if (ivRecover == null) {
                break missingId;
            }

            id = R.id.iv_to_land;
            ImageView ivToLand = ViewBindings.findChildViewById(rootView, id);
            if (ivToLand == null) {
                break missingId;
            }

            // This id reverses the iv_ prefix pattern of the other images; the lookup uses
            // refresh_iv exactly as named.
            id = R.id.refresh_iv;
            ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
            if (refreshIv == null) {
                break missingId;
            }

            id = R.id.tv_last_price;
            TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvLastPrice == null) {
                break missingId;
            }

            id = R.id.tv_sort_type;
            TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
            if (tvSortType == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all seven lookups succeed. A different root
            // type then throws ClassCastException.
            return new LayoutOptStockMenuBinding((LinearLayout) rootView, ivChart, ivEdit, ivRecover,
                    ivToLand, refreshIv, tvLastPrice, tvSortType);
        }
        // Converts the failing numeric id into its package:type/entry resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
