/*
 * Holds typed references to the title row of a holdings list: an HVScrollLayout root containing a
 * name label, a scroll view, a title container and five profit, value and price labels. Both
 * inflate methods pass their root to bind. bind looks up the seven children in a fixed order and
 * builds the holder only when all are present. A missing child ends binding with a
 * NullPointerException that names the first absent ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutOptionHoldTitleBinding implements ViewBinding {
    @NonNull
    private final HVScrollLayout rootView;

    /**
     * Bound from the ID hvs_title_scrollview; the field name does not match the ID name.
     */
    @NonNull
    public final HVScrolllView titleScrollView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final LandTitleContainer titleContainer;

    @NonNull
    public final TextView tvHoldProfit;

    /**
     * Typed as SkinCompatTextView rather than plain TextView, so a layout that puts a different
     * view type at this ID would fail when the found view is assigned here.
     */
    @NonNull
    public final SkinCompatTextView tvNowAndCost;

    @NonNull
    public final TextView tvTodayProfit;

    @NonNull
    public final TextView tvValueAndAmount;

    private LayoutOptionHoldTitleBinding(@NonNull HVScrollLayout rootView,
            @NonNull HVScrolllView titleScrollView, @NonNull TextView nameTv,
            @NonNull LandTitleContainer titleContainer, @NonNull TextView tvHoldProfit,
            @NonNull SkinCompatTextView tvNowAndCost, @NonNull TextView tvTodayProfit,
            @NonNull TextView tvValueAndAmount) {
        this.rootView = rootView;
        this.titleScrollView = titleScrollView;
        this.nameTv = nameTv;
        this.titleContainer = titleContainer;
        this.tvHoldProfit = tvHoldProfit;
        this.tvNowAndCost = tvNowAndCost;
        this.tvTodayProfit = tvTodayProfit;
        this.tvValueAndAmount = tvValueAndAmount;
    }

    @Override
    @NonNull
    public HVScrollLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptionHoldTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build suitable layout params; attaching is done by
        // addView so that bind always gets the hold-title root. If attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.layout_option_hold_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptionHoldTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so no parent-specific layout params are applied
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptionHoldTitleBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each lookup lets a break carry out the ID that failed. For example,
        // with the first three children present but tv_hold_profit absent, the fourth check breaks
        // with id equal to R.id.tv_hold_profit, and that name appears in the exception message.
        // Views after the first failure are never looked up.
        missingId: {
            id = R.id.hvs_title_scrollview;
            HVScrolllView titleScrollView = ViewBindings.findChildViewById(rootView, id);
            if (titleScrollView == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.title_container;
            LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.tv_hold_profit;
            TextView tvHoldProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvHoldProfit == null) {
                break missingId;
            }

            id = R.id.tv_now_and_cost;
            SkinCompatTextView tvNowAndCost = ViewBindings.findChildViewById(rootView, id);
            if (tvNowAndCost == null) {
                break missingId;
            }

            id = R.id.tv_today_profit;
            TextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayProfit == null) {
                break missingId;
            }

            id = R.id.tv_value_and_amount;
            TextView tvValueAndAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvValueAndAmount == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null. The cast throws
            // ClassCastException if the root is not an HVScrollLayout.
            return new LayoutOptionHoldTitleBinding((HVScrollLayout) rootView, titleScrollView,
                    nameTv, titleContainer, tvHoldProfit, tvNowAndCost, tvTodayProfit,
                    tvValueAndAmount);
        }
        // getResourceName maps the integer ID back to its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
