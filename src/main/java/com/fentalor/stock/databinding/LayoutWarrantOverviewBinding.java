/*
 * Gives typed access to the warrant overview layout: a pie chart, a divider, a spacer, a heading,
 * and a title, value and rate text for each of three turnover kinds (total, warrant, cbbc).
 * inflate places the layout's content inside the caller's parent, then bind searches that parent
 * for thirteen IDs in a fixed order. The first ID that is absent aborts binding with a
 * NullPointerException naming it. After a successful bind, every field is non-null and never
 * changes.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.piechart.PieChartFixCover;

/**
 * Instances come only from bind, so holding a binding means every listed view was found.
 */
public final class LayoutWarrantOverviewBinding implements ViewBinding {

    /**
     * bind casts the view under pie_chart to PieChartFixCover. A different view type with that ID
     * throws ClassCastException during bind, not later.
     */
    @NonNull
    public final PieChartFixCover pieChart;

    /**
     * This is the view bind searched. Built through inflate, it is the parent group the caller
     * supplied.
     */
    @NonNull
    private final View rootView;

    /**
     * Looked up under v_space and cast to android.widget.Space. It is also the last view bind
     * checks.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final View topDivider;

    /**
     * The rate, title and value TextViews form three parallel groups, one per turnover kind, each
     * found under the matching tv_rate_*, tv_title_* and tv_value_* ID.
     */
    @NonNull
    public final TextView rateCbbcTurnover;

    @NonNull
    public final TextView rateTotalTurnover;

    @NonNull
    public final TextView rateWarrantTurnover;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleCbbcTurnover;

    @NonNull
    public final TextView titleTotalTurnover;

    @NonNull
    public final TextView titleWarrantTurnover;

    @NonNull
    public final TextView valueCbbcTurnover;

    @NonNull
    public final TextView valueTotalTurnover;

    @NonNull
    public final TextView valueWarrantTurnover;

    /**
     * The parameter order differs from the field order (space comes last), and bind must pass
     * arguments in exactly this order. Most are TextViews, so swapping two of them still compiles
     * but binds the wrong text fields.
     */
    private LayoutWarrantOverviewBinding(@NonNull View rootView, @NonNull PieChartFixCover pieChart, @NonNull View topDivider, @NonNull TextView rateCbbcTurnover, @NonNull TextView rateTotalTurnover, @NonNull TextView rateWarrantTurnover, @NonNull TextView title, @NonNull TextView titleCbbcTurnover, @NonNull TextView titleTotalTurnover, @NonNull TextView titleWarrantTurnover, @NonNull TextView valueCbbcTurnover, @NonNull TextView valueTotalTurnover, @NonNull TextView valueWarrantTurnover, @NonNull Space space) {
        this.rootView = rootView;
        this.pieChart = pieChart;
        this.topDivider = topDivider;
        this.rateCbbcTurnover = rateCbbcTurnover;
        this.rateTotalTurnover = rateTotalTurnover;
        this.rateWarrantTurnover = rateWarrantTurnover;
        this.title = title;
        this.titleCbbcTurnover = titleCbbcTurnover;
        this.titleTotalTurnover = titleTotalTurnover;
        this.titleWarrantTurnover = titleWarrantTurnover;
        this.valueCbbcTurnover = valueCbbcTurnover;
        this.valueTotalTurnover = valueTotalTurnover;
        this.valueWarrantTurnover = valueWarrantTurnover;
        this.space = space;
    }

    @NonNull
    public static LayoutWarrantOverviewBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up. If the lookup for
        // tv_rate_total_turnover returns null, for example, i is R.id.tv_rate_total_turnover when
        // control drops to the throw.
        int i = R.id.pie_chart;
        // The result is cast before the null check. A null result passes the cast unchanged, and
        // only a non-null view of the wrong type throws here.
        PieChartFixCover pieChart = (PieChartFixCover) ViewBindings.findChildViewById(view, R.id.pie_chart);
        if (pieChart != null) {
            i = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(view, R.id.top_divider);
            if (topDivider != null) {
                i = R.id.tv_rate_cbbc_turnover;
                TextView rateCbbcTurnover = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rate_cbbc_turnover);
                if (rateCbbcTurnover != null) {
                    i = R.id.tv_rate_total_turnover;
                    TextView rateTotalTurnover = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rate_total_turnover);
                    if (rateTotalTurnover != null) {
                        i = R.id.tv_rate_warrant_turnover;
                        TextView rateWarrantTurnover = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rate_warrant_turnover);
                        if (rateWarrantTurnover != null) {
                            i = R.id.tv_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (title != null) {
                                i = R.id.tv_title_cbbc_turnover;
                                TextView titleCbbcTurnover = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_cbbc_turnover);
                                if (titleCbbcTurnover != null) {
                                    i = R.id.tv_title_total_turnover;
                                    TextView titleTotalTurnover = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_total_turnover);
                                    if (titleTotalTurnover != null) {
                                        i = R.id.tv_title_warrant_turnover;
                                        TextView titleWarrantTurnover = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_warrant_turnover);
                                        if (titleWarrantTurnover != null) {
                                            i = R.id.tv_value_cbbc_turnover;
                                            TextView valueCbbcTurnover = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_cbbc_turnover);
                                            if (valueCbbcTurnover != null) {
                                                i = R.id.tv_value_total_turnover;
                                                TextView valueTotalTurnover = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_total_turnover);
                                                if (valueTotalTurnover != null) {
                                                    i = R.id.tv_value_warrant_turnover;
                                                    TextView valueWarrantTurnover = (TextView) ViewBindings.findChildViewById(view, R.id.tv_value_warrant_turnover);
                                                    if (valueWarrantTurnover != null) {
                                                        // Last of the thirteen lookups. Only if this also
                                                        // succeeds is the binding built.
                                                        i = R.id.v_space;
                                                        Space space = (Space) ViewBindings.findChildViewById(view, R.id.v_space);
                                                        if (space != null) {
                                                            // view is passed both as the root and as the
                                                            // container the children were found in.
                                                            return new LayoutWarrantOverviewBinding(view, pieChart, topDivider, rateCbbcTurnover, rateTotalTurnover, rateWarrantTurnover, title, titleCbbcTurnover, titleTotalTurnover, titleWarrantTurnover, valueCbbcTurnover, valueTotalTurnover, valueWarrantTurnover, space);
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
        // Runs for any failed lookup. getResourceName makes the message show the resource name
        // instead of a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutWarrantOverviewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The layout is attached directly into viewGroup, so it cannot be null.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null root attaches the content to viewGroup. The child views then
        // live under the parent, which is why bind searches viewGroup.
        layoutInflater.inflate(R.layout.layout_warrant_overview, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the same parent passed to inflate, or the view given to bind.
        return this.rootView;
    }
}
