/*
 * Binds the outstanding_distribution_layout, which is inflated directly into a container the
 * caller supplies. inflate adds the layout's views to parent and binds parent, so getRoot is that
 * container. The layout exposes six OutStandingDistributionItemView rows, a ConstraintLayout
 * section, a PercentRatioBar, a separator line and several labels. bind resolves all sixteen
 * children by id in a fixed order and fails with the name of the first one missing. Otherwise it
 * passes them to the private constructor, so every field is non-null once a binding exists.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.OutStandingDistributionItemView;
import com.fentalor.stock.views.PercentRatioBar;

public final class OutstandingDistributionLayoutBinding implements ViewBinding {
    /**
     * The container passed to inflate or bind. This layout does not create it and bind does not
     * cast it, so any View type is accepted as the root.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView cbAdTipsText;
    /**
     * item1 to item6 are bound from item_outstanding_1 to item_outstanding_6 in matching order, so
     * the number in each field name matches the suffix of its id.
     */
    @NonNull
    public final OutStandingDistributionItemView item1;
    @NonNull
    public final OutStandingDistributionItemView item2;
    @NonNull
    public final OutStandingDistributionItemView item3;
    @NonNull
    public final OutStandingDistributionItemView item4;
    @NonNull
    public final OutStandingDistributionItemView item5;
    @NonNull
    public final OutStandingDistributionItemView item6;
    @NonNull
    public final ConstraintLayout bullBearRatioLayout;
    @NonNull
    public final View lineAd;
    @NonNull
    public final PercentRatioBar percentBar;
    @NonNull
    public final TextView hangSengNowPriceText;
    @NonNull
    public final TextView ratioTitleText;
    @NonNull
    public final TextView recycleKeyText;
    @NonNull
    public final TextView relativeAmountText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView updateTimeText;

    /**
     * Private, so bind is the only way to get an instance. The argument order must match the call
     * in bind: several parameters share a type, so a swap would still compile but would wire views
     * to the wrong fields.
     */
    private OutstandingDistributionLayoutBinding(@NonNull View rootView, @NonNull TextView cbAdTipsText,
            @NonNull OutStandingDistributionItemView item1, @NonNull OutStandingDistributionItemView item2,
            @NonNull OutStandingDistributionItemView item3, @NonNull OutStandingDistributionItemView item4,
            @NonNull OutStandingDistributionItemView item5, @NonNull OutStandingDistributionItemView item6,
            @NonNull ConstraintLayout bullBearRatioLayout, @NonNull View lineAd, @NonNull PercentRatioBar percentBar,
            @NonNull TextView hangSengNowPriceText, @NonNull TextView ratioTitleText, @NonNull TextView recycleKeyText,
            @NonNull TextView relativeAmountText, @NonNull TextView titleText, @NonNull TextView updateTimeText) {
        this.rootView = rootView;
        this.cbAdTipsText = cbAdTipsText;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.bullBearRatioLayout = bullBearRatioLayout;
        this.lineAd = lineAd;
        this.percentBar = percentBar;
        this.hangSengNowPriceText = hangSengNowPriceText;
        this.ratioTitleText = ratioTitleText;
        this.recycleKeyText = recycleKeyText;
        this.relativeAmountText = relativeAmountText;
        this.titleText = titleText;
        this.updateTimeText = updateTimeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OutstandingDistributionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because inflate(resource, root) with a non-null root attaches the
        // inflated views to root and returns root, and bind then searches that same container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.outstanding_distribution_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static OutstandingDistributionLayoutBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to the error below with its id.
        int id;
        // Each step sets id before searching, so a break carries the id of the first missing
        // child. Example: if both item_outstanding_4 and line_ad are absent, the search stops at
        // item_outstanding_4, the eleven lookups after it are skipped, and only item_outstanding_4
        // is named in the error.
        missingId: {
            id = R.id.cb_ad_tips_tv;
            TextView cbAdTipsText = ViewBindings.findChildViewById(rootView, id);
            if (cbAdTipsText == null) {
                break missingId;
            }

            id = R.id.item_outstanding_1;
            // findChildViewById returns the declared type through a generic cast. A view of
            // another class with this id therefore fails with ClassCastException at this
            // assignment, not with the missing-view error.
            OutStandingDistributionItemView item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.item_outstanding_2;
            OutStandingDistributionItemView item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.item_outstanding_3;
            OutStandingDistributionItemView item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }

            id = R.id.item_outstanding_4;
            OutStandingDistributionItemView item4 = ViewBindings.findChildViewById(rootView, id);
            if (item4 == null) {
                break missingId;
            }

            id = R.id.item_outstanding_5;
            OutStandingDistributionItemView item5 = ViewBindings.findChildViewById(rootView, id);
            if (item5 == null) {
                break missingId;
            }

            id = R.id.item_outstanding_6;
            OutStandingDistributionItemView item6 = ViewBindings.findChildViewById(rootView, id);
            if (item6 == null) {
                break missingId;
            }

            id = R.id.layout_bull_bear_ratio;
            ConstraintLayout bullBearRatioLayout = ViewBindings.findChildViewById(rootView, id);
            if (bullBearRatioLayout == null) {
                break missingId;
            }

            id = R.id.line_ad;
            View lineAd = ViewBindings.findChildViewById(rootView, id);
            if (lineAd == null) {
                break missingId;
            }

            id = R.id.percent_bar;
            PercentRatioBar percentBar = ViewBindings.findChildViewById(rootView, id);
            if (percentBar == null) {
                break missingId;
            }

            id = R.id.tv_hang_seng_now_price;
            TextView hangSengNowPriceText = ViewBindings.findChildViewById(rootView, id);
            if (hangSengNowPriceText == null) {
                break missingId;
            }

            id = R.id.tv_ratio_title;
            TextView ratioTitleText = ViewBindings.findChildViewById(rootView, id);
            if (ratioTitleText == null) {
                break missingId;
            }

            id = R.id.tv_recycle_key;
            TextView recycleKeyText = ViewBindings.findChildViewById(rootView, id);
            if (recycleKeyText == null) {
                break missingId;
            }

            id = R.id.tv_relative_amount;
            TextView relativeAmountText = ViewBindings.findChildViewById(rootView, id);
            if (relativeAmountText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
            if (updateTimeText == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups return non-null views.
            return new OutstandingDistributionLayoutBinding(rootView, cbAdTipsText, item1, item2, item3, item4, item5,
                    item6, bullBearRatioLayout, lineAd, percentBar, hangSengNowPriceText, ratioTitleText,
                    recycleKeyText, relativeAmountText, titleText, updateTimeText);
        }
        // getResourceName gives the full package:type/entry name of the missing id. An id with no
        // resource name throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
