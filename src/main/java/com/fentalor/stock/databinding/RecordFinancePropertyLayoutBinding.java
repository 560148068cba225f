/*
 * Binds a LinearLayout root that holds four GapLayout children, a custom view type from the quote
 * market module. inflate builds the tree from record_finance_property_layout and hands the root to
 * bind. bind looks up the four GapLayouts by ID in order and either returns a binding that
 * references them or throws a NullPointerException naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;

public final class RecordFinancePropertyLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Each of the four fields is typed GapLayout, so the XML element under these IDs must be a
     * GapLayout or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GapLayout gapCashUsed;

    @NonNull
    public final GapLayout gapFinanceAmount;

    @NonNull
    public final GapLayout gapFinanceInterestRate;

    @NonNull
    public final GapLayout gapRateDays;

    private RecordFinancePropertyLayoutBinding(@NonNull LinearLayout root,
            @NonNull GapLayout gapCashUsed,
            @NonNull GapLayout gapFinanceAmount,
            @NonNull GapLayout gapFinanceInterestRate,
            @NonNull GapLayout gapRateDays) {
        this.root = root;
        this.gapCashUsed = gapCashUsed;
        this.gapFinanceAmount = gapFinanceAmount;
        this.gapFinanceInterestRate = gapFinanceInterestRate;
        this.gapRateDays = gapRateDays;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecordFinancePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordFinancePropertyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the returned view is this layout's root; when
        // attachToParent is true the root is added afterward, and parent must not be null then.
        View root = inflater.inflate(R.layout.record_finance_property_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordFinancePropertyLayoutBinding bind(@NonNull View rootView) {
        // Resolve each child by ID; the first missing one is reported below.
        int id;
        // id is assigned before each lookup so that after a break it still names the GapLayout
        // that was not found; if the first three lookups succeed and gap_rate_days is missing, id
        // equals R.id.gap_rate_days.
        missingId: {
            id = R.id.gap_cash_used;
            GapLayout gapCashUsed = ViewBindings.findChildViewById(rootView, id);
            if (gapCashUsed == null) {
                break missingId;
            }

            id = R.id.gap_finance_amount;
            GapLayout gapFinanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (gapFinanceAmount == null) {
                break missingId;
            }

            id = R.id.gap_finance_interest_rate;
            GapLayout gapFinanceInterestRate = ViewBindings.findChildViewById(rootView, id);
            if (gapFinanceInterestRate == null) {
                break missingId;
            }

            id = R.id.gap_rate_days;
            GapLayout gapRateDays = ViewBindings.findChildViewById(rootView, id);
            if (gapRateDays == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout; any other type
            // throws ClassCastException here, after all four lookups have passed.
            return new RecordFinancePropertyLayoutBinding((LinearLayout) rootView, gapCashUsed, gapFinanceAmount,
                    gapFinanceInterestRate, gapRateDays);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
