/*
 * Binds the layout_short_sell_hold_title layout, rooted at an HVScrollLayout, to typed fields for
 * its seven required children. These are an HVScrolllView, a LandTitleContainer, a
 * SkinCompatTextView and four TextViews. The inflate overloads build the tree and pass its root to
 * bind. bind searches for the children in a fixed order, casts each to its field's class, and
 * constructs the binding only when all of them are found. A missing child ends in a
 * NullPointerException naming the first id that was not found.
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

public final class LayoutShortSellHoldTitleBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to HVScrollLayout only after every
     * child lookup has succeeded.
     */
    @NonNull
    private final HVScrollLayout rootView;

    /**
     * Bound from R.id.hvs_title_scrollview. The layout must use HVScrolllView, or a subclass, at
     * that id, or the cast in bind fails with ClassCastException.
     */
    @NonNull
    public final HVScrolllView hvsTitleScrollview;

    @NonNull
    public final TextView name;

    @NonNull
    public final LandTitleContainer titleContainer;

    @NonNull
    public final TextView tvHoldProfit;

    /**
     * The one text child typed as SkinCompatTextView rather than TextView, so the layout must
     * declare that class, or a subclass, at tv_now_and_cost.
     */
    @NonNull
    public final SkinCompatTextView tvNowAndCost;

    @NonNull
    public final TextView tvTodayProfit;

    @NonNull
    public final TextView tvValueAndAmount;

    private LayoutShortSellHoldTitleBinding(
        @NonNull HVScrollLayout rootView,
        @NonNull HVScrolllView hvsTitleScrollview,
        @NonNull TextView name,
        @NonNull LandTitleContainer titleContainer,
        @NonNull TextView tvHoldProfit,
        @NonNull SkinCompatTextView tvNowAndCost,
        @NonNull TextView tvTodayProfit,
        @NonNull TextView tvValueAndAmount
    ) {
        this.rootView = rootView;
        this.hvsTitleScrollview = hvsTitleScrollview;
        this.name = name;
        this.titleContainer = titleContainer;
        this.tvHoldProfit = tvHoldProfit;
        this.tvNowAndCost = tvNowAndCost;
        this.tvTodayProfit = tvTodayProfit;
        this.tvValueAndAmount = tvValueAndAmount;
    }

    @Override
    @NonNull
    public HVScrollLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutShortSellHoldTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root itself when attachToParent is true, which
     * requires a non-null viewGroup.
     */
    @NonNull
    public static LayoutShortSellHoldTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_short_sell_hold_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShortSellHoldTitleBinding bind(@NonNull View view) {
        // missingId tracks the lookup about to run. For example, if hvs_title_scrollview, name_tv
        // and title_container are found but tv_hold_profit is not, missingId is
        // R.id.tv_hold_profit when control falls through to the throw.
        int missingId = R.id.hvs_title_scrollview;
        HVScrolllView hvsTitleScrollview = (HVScrolllView) ViewBindings.findChildViewById(view, R.id.hvs_title_scrollview);
        if (hvsTitleScrollview != null) {
            missingId = R.id.name_tv;
            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
            if (name != null) {
                missingId = R.id.title_container;
                LandTitleContainer titleContainer = (LandTitleContainer) ViewBindings.findChildViewById(view, R.id.title_container);
                if (titleContainer != null) {
                    missingId = R.id.tv_hold_profit;
                    TextView tvHoldProfit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_hold_profit);
                    if (tvHoldProfit != null) {
                        missingId = R.id.tv_now_and_cost;
                        SkinCompatTextView tvNowAndCost = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_now_and_cost);
                        if (tvNowAndCost != null) {
                            missingId = R.id.tv_today_profit;
                            TextView tvTodayProfit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_today_profit);
                            if (tvTodayProfit != null) {
                                missingId = R.id.tv_value_and_amount;
                                TextView tvValueAndAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_and_amount);
                                if (tvValueAndAmount != null) {
                                    // Reached only when all seven lookups returned non-null. The
                                    // root cast happens here, after the child checks.
                                    return new LayoutShortSellHoldTitleBinding((HVScrollLayout) view, hvsTitleScrollview, name, titleContainer, tvHoldProfit, tvNowAndCost, tvTodayProfit, tvValueAndAmount);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts missingId into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
