/*
 * Binds the deal header layout's views to final fields: a pie chart plus buy, neutral and sell
 * rows, each with a dot view and label, amount and proportion text views. bind looks up each of
 * the thirteen child IDs in a fixed order and builds the holder only when every one is found.
 * Otherwise it throws, naming the first missing ID. Both inflate overloads create the layout
 * detached and then pass it to bind, so every path goes through the same checks. bind casts the
 * root to ConstraintLayout, so the layout's root must be of that type.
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

import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;

public final class LayoutDealHeaderBinding implements ViewBinding {

    @NonNull
    public final View dotBuy;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvNeutralProp;

    @NonNull
    public final TextView tvSell;

    @NonNull
    public final View dotNeutral;

    /**
     * Root of the inflated layout, returned by getRoot. bind takes it as given and does not look
     * it up by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dotSell;

    @NonNull
    public final TextView tvBuyAmount;

    @NonNull
    public final TextView tvBuyProp;

    @NonNull
    public final TextView tvNeutral;

    @NonNull
    public final TextView tvNeutralAmount;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final TextView tvSellAmount;

    @NonNull
    public final TextView tvSellProp;

    /**
     * Private, so instances come only from bind. Parameters follow bind's lookup order (dots,
     * chart, then text views by ID) rather than field declaration order, so an added view must be
     * matched by position.
     */
    private LayoutDealHeaderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull PieChart pieChart, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
        this.rootView = constraintLayout;
        this.dotBuy = view;
        this.dotNeutral = view2;
        this.dotSell = view3;
        this.pieChart = pieChart;
        this.tvBuy = textView;
        this.tvBuyAmount = textView2;
        this.tvBuyProp = textView3;
        this.tvNeutral = textView4;
        this.tvNeutralAmount = textView5;
        this.tvNeutralProp = textView6;
        this.tvSell = textView7;
        this.tvSellAmount = textView8;
        this.tvSellProp = textView9;
    }

    @NonNull
    public static LayoutDealHeaderBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress, so the exception after the chain can
        // name the first view that was missing. Each step reassigns it before its own lookup.
        int i = R.id.dot_buy;
        // findChildViewById searches the children of view and returns null when no child has the
        // ID, which sends control to the throw at the end.
        View dotBuy = ViewBindings.findChildViewById(view, R.id.dot_buy);
        if (dotBuy != null) {
            i = R.id.dot_neutral;
            View dotNeutral = ViewBindings.findChildViewById(view, R.id.dot_neutral);
            if (dotNeutral != null) {
                i = R.id.dot_sell;
                View dotSell = ViewBindings.findChildViewById(view, R.id.dot_sell);
                if (dotSell != null) {
                    i = R.id.pie_chart;
                    // If a view with this ID exists but is not a PieChart, the cast throws
                    // ClassCastException instead of taking the missing-view path.
                    PieChart pieChart = (PieChart) ViewBindings.findChildViewById(view, R.id.pie_chart);
                    if (pieChart != null) {
                        i = R.id.tv_buy;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_buy);
                        if (textView != null) {
                            i = R.id.tv_buy_amount;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_buy_amount);
                            if (textView2 != null) {
                                i = R.id.tv_buy_prop;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_buy_prop);
                                if (textView3 != null) {
                                    i = R.id.tv_neutral;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_neutral);
                                    if (textView4 != null) {
                                        i = R.id.tv_neutral_amount;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_neutral_amount);
                                        if (textView5 != null) {
                                            i = R.id.tv_neutral_prop;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_neutral_prop);
                                            if (textView6 != null) {
                                                i = R.id.tv_sell;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sell);
                                                if (textView7 != null) {
                                                    i = R.id.tv_sell_amount;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sell_amount);
                                                    if (textView8 != null) {
                                                        i = R.id.tv_sell_prop;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sell_prop);
                                                        if (textView9 != null) {
                                                            // Reached only after all thirteen lookups succeed.
                                                            // The root cast fails with ClassCastException if the
                                                            // layout's root is not a ConstraintLayout.
                                                            return new LayoutDealHeaderBinding((ConstraintLayout) view, dotBuy, dotNeutral, dotSell, pieChart, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_buy_prop is absent, the
        // first six checks pass and i was last set to R.id.tv_buy_prop, so the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutDealHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the returned root has no container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDealHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so inflate returns the new root rather than the parent.
        // bind therefore always receives the layout's own root, and attaching is done by hand
        // below.
        View viewInflate = layoutInflater.inflate(R.layout.layout_deal_header, viewGroup, false);
        // When z is true, viewGroup must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
