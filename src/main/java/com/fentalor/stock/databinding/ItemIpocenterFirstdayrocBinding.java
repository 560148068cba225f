/*
 * Binds the item_ipocenter_firstdayroc layout: a ConstraintLayout root with two plain TextViews
 * and one AutoSizeTextView. The inflate overloads build the tree and hand it to bind. bind
 * resolves the three children in a fixed order and returns the holder only when every child
 * resolves. Otherwise it throws with the name of the first id it could not find.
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
import com.fentalor.stock.views.AutoSizeTextView;

public final class ItemIpocenterFirstdayrocBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstDayRocTv;

    /**
     * The field is typed as AutoSizeTextView, so the view with id stock_code_tv in this layout
     * must be of that class or a subclass. A plain TextView there would fail with
     * ClassCastException at the lookup in bind.
     */
    @NonNull
    public final AutoSizeTextView stockCodeTv;

    @NonNull
    public final TextView stockNameTv;

    private ItemIpocenterFirstdayrocBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView firstDayRocTv, @NonNull AutoSizeTextView stockCodeTv,
            @NonNull TextView stockNameTv) {
        this.rootView = rootView;
        this.firstDayRocTv = firstDayRocTv;
        this.stockCodeTv = stockCodeTv;
        this.stockNameTv = stockNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIpocenterFirstdayrocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIpocenterFirstdayrocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The item root is returned, not the parent, because attach is false here. When
        // attachToParent is true, the root is added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_ipocenter_firstdayroc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIpocenterFirstdayrocBinding bind(@NonNull View rootView) {
        int id;
        // Order of lookups: first_day_roc_tv, stock_code_tv, stock_name_tv. id tracks the current
        // one so that a break leaves the failing id for the message.
        missingId: {
            id = R.id.first_day_roc_tv;
            TextView firstDayRocTv = ViewBindings.findChildViewById(rootView, id);
            if (firstDayRocTv == null) {
                break missingId;
            }

            id = R.id.stock_code_tv;
            AutoSizeTextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (stockCodeTv == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            return new ItemIpocenterFirstdayrocBinding((ConstraintLayout) rootView, firstDayRocTv,
                    stockCodeTv, stockNameTv);
        }
        // getResourceName turns the failing integer id into its readable name, such as one ending
        // in id/stock_name_tv when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
