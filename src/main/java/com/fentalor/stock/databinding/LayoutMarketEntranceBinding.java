/*
 * Binds layout_market_entrance, a LinearLayout root that holds two TextViews found by ID. inflate
 * creates the layout and calls bind. bind requires both children and builds the binding from them
 * plus the root.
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

public final class LayoutMarketEntranceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView layoutHotEtf;

    @NonNull
    public final TextView layoutRangeRoc;

    /**
     * Not a separate child: bind fills it with the root itself, so llContainer and getRoot()
     * return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llContainer;

    private LayoutMarketEntranceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView layoutHotEtf,
            @NonNull TextView layoutRangeRoc,
            @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.layoutHotEtf = layoutHotEtf;
        this.layoutRangeRoc = layoutRangeRoc;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMarketEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarketEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. With attachToParent true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.layout_market_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarketEntranceBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so if layout_hot_etf is missing the message names it
        // and layout_range_roc is never searched.
        missingId: {
            id = R.id.layout_hot_etf;
            TextView layoutHotEtf = ViewBindings.findChildViewById(rootView, id);
            if (layoutHotEtf == null) {
                break missingId;
            }

            id = R.id.layout_range_roc;
            TextView layoutRangeRoc = ViewBindings.findChildViewById(rootView, id);
            if (layoutRangeRoc == null) {
                break missingId;
            }

            // The root is cast rather than looked up by ID, so this field can never be reported as
            // missing. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout llContainer = (LinearLayout) rootView;

            return new LayoutMarketEntranceBinding((LinearLayout) rootView, layoutHotEtf,
                    layoutRangeRoc, llContainer);
        }
        // Converts the int ID into its resource name, so the NullPointerException names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
