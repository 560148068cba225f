/*
 * Holds the views of layout_fast_trade_hold_record_title: an HVScrollLayout root with an
 * HVScrolllView, a LandTitleContainer, a SkinCompatTextView and four plain TextViews. bind
 * resolves these seven children by ID in a fixed nested order. It throws a NullPointerException
 * naming the first one absent, and only then passes them to the private constructor. The inflate
 * overloads create the root from the layout and route it through the same bind, so both entry
 * points apply identical checks.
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

public final class LayoutFastTradeHoldRecordTitleBinding implements ViewBinding {

    @NonNull
    public final HVScrolllView hvsTitleScrollview;

    @NonNull
    public final TextView nameTv;

    /**
     * Private. Callers get it through getRoot(), typed as HVScrollLayout.
     */
    @NonNull
    private final HVScrollLayout rootView;

    @NonNull
    public final LandTitleContainer titleContainer;

    @NonNull
    public final TextView tvHoldProfit;

    /**
     * The only child bound as SkinCompatTextView. bind casts to that class, so the view under
     * tv_now_and_cost must be one, and a view of another class there throws ClassCastException.
     */
    @NonNull
    public final SkinCompatTextView tvNowAndCost;

    @NonNull
    public final TextView tvTodayProfit;

    @NonNull
    public final TextView tvValueAndAmount;

    /**
     * Private, so instances come only from bind. nameTv and three tv fields share the TextView
     * type, so argument order must mirror the assignments below.
     */
    private LayoutFastTradeHoldRecordTitleBinding(@NonNull HVScrollLayout hVScrollLayout, @NonNull HVScrolllView hVScrolllView, @NonNull TextView textView, @NonNull LandTitleContainer landTitleContainer, @NonNull TextView textView2, @NonNull SkinCompatTextView skinCompatTextView, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = hVScrollLayout;
        this.hvsTitleScrollview = hVScrolllView;
        this.nameTv = textView;
        this.titleContainer = landTitleContainer;
        this.tvHoldProfit = textView2;
        this.tvNowAndCost = skinCompatTextView;
        this.tvTodayProfit = textView3;
        this.tvValueAndAmount = textView4;
    }

    @NonNull
    public static LayoutFastTradeHoldRecordTitleBinding bind(@NonNull View view) {
        // Lookup order is hvs_title_scrollview, name_tv, title_container, tv_hold_profit,
        // tv_now_and_cost, tv_today_profit, tv_value_and_amount. Example: with tv_hold_profit
        // absent, the first three succeed and the fourth returns null. The exception then names
        // tv_hold_profit without trying the last three.
        HVScrolllView hVScrolllView = (HVScrolllView) ViewBindings.findChildViewById(view, R.id.hvs_title_scrollview);
        if (hVScrolllView != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
            if (textView != null) {
                LandTitleContainer landTitleContainer = (LandTitleContainer) ViewBindings.findChildViewById(view, R.id.title_container);
                if (landTitleContainer != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_hold_profit);
                    if (textView2 != null) {
                        SkinCompatTextView skinCompatTextView = (SkinCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_now_and_cost);
                        if (skinCompatTextView != null) {
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_today_profit);
                            if (textView3 != null) {
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_and_amount);
                                if (textView4 != null) {
                                    // The root cast is the last check, so a root that is not an
                                    // HVScrollLayout fails with ClassCastException after all seven
                                    // children resolve.
                                    return new LayoutFastTradeHoldRecordTitleBinding((HVScrollLayout) view, hVScrolllView, textView, landTitleContainer, textView2, skinCompatTextView, textView3, textView4);
                                }
                                // Runs only when tv_value_and_amount returned null. The resource
                                // name makes the message point at the exact view missing from the
                                // layout.
                                String strResourceName = view.getResources().getResourceName(R.id.tv_value_and_amount);
                                throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
                            }
                            String strResourceName2 = view.getResources().getResourceName(R.id.tv_today_profit);
                            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName2));
                        }
                        String strResourceName3 = view.getResources().getResourceName(R.id.tv_now_and_cost);
                        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName3));
                    }
                    String strResourceName4 = view.getResources().getResourceName(R.id.tv_hold_profit);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName4));
                }
                String strResourceName5 = view.getResources().getResourceName(R.id.title_container);
                throw new NullPointerException("Missing required view with ID: ".concat(strResourceName5));
            }
            String strResourceName6 = view.getResources().getResourceName(R.id.name_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName6));
        }
        String strResourceName7 = view.getResources().getResourceName(R.id.hvs_title_scrollview);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName7));
    }

    @NonNull
    public static LayoutFastTradeHoldRecordTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutFastTradeHoldRecordTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false for attachToRoot keeps the inflated root, not viewGroup, as the value bind
        // receives.
        View viewInflate = layoutInflater.inflate(R.layout.layout_fast_trade_hold_record_title, viewGroup, false);
        // If z is true, viewGroup must be non-null or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HVScrollLayout getRoot() {
        return this.rootView;
    }
}
