/*
 * Inflates or binds the margin_stock_list_item layout and gives typed references to its
 * LinearLayout root, an inner scrollLayout and fourteen TextViews. bind walks fifteen child IDs in
 * alphabetical order of their names, nesting each check inside the previous one. It constructs the
 * binding only when every lookup returns non-null, and otherwise throws naming the first absent
 * ID. Both inflate overloads hand the inflated view to bind, so every path yields a fully
 * populated binding or an exception.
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

public final class MarginStockListItemBinding implements ViewBinding {

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView ampTv;

    @NonNull
    public final TextView changeTv;

    /**
     * Bound from the ID tv_delay.
     */
    @NonNull
    public final TextView delayTv;

    /**
     * Bound from tv_margin_ratio, not margin_ratio_tv as in MarginDailyStockListItemBinding. Code
     * shared between the two rows therefore reads the same field name from different layout IDs.
     */
    @NonNull
    public final TextView marginRatioTv;

    @NonNull
    public final TextView marketValueTv;

    @NonNull
    public final TextView nowTv;

    @NonNull
    public final TextView peRatioTv;

    @NonNull
    public final TextView rocTv;

    @NonNull
    private final LinearLayout rootView;

    /**
     * An inner LinearLayout found by scroll_layout, distinct from rootView.
     */
    @NonNull
    public final LinearLayout scrollLayout;

    @NonNull
    public final TextView stockCodeTv;

    @NonNull
    public final TextView stockNameTv;

    @NonNull
    public final TextView turnoverRateTv;

    @NonNull
    public final TextView volumeRatioTv;

    @NonNull
    public final TextView volumeTv;

    @NonNull
    public static MarginStockListItemBinding bind(@NonNull View view) {
        // i is set before each lookup so the throw reports the first absent ID. For example, if
        // the first eleven lookups succeed and tv_delay is missing, the nesting unwinds with i at
        // R.id.tv_delay.
        int i = R.id.amount_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.amount_tv);
        if (textView != null) {
            i = R.id.amp_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.amp_tv);
            if (textView2 != null) {
                i = R.id.change_tv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.change_tv);
                if (textView3 != null) {
                    i = R.id.market_value_tv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.market_value_tv);
                    if (textView4 != null) {
                        i = R.id.now_tv;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.now_tv);
                        if (textView5 != null) {
                            i = R.id.pe_ratio_tv;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.pe_ratio_tv);
                            if (textView6 != null) {
                                i = R.id.roc_tv;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.roc_tv);
                                if (textView7 != null) {
                                    i = R.id.scroll_layout;
                                    // This is the only lookup cast to LinearLayout. A view of
                                    // another type under scroll_layout throws ClassCastException
                                    // rather than the missing-view exception.
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.scroll_layout);
                                    if (linearLayout != null) {
                                        i = R.id.stock_code_tv;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.stock_code_tv);
                                        if (textView8 != null) {
                                            i = R.id.stock_name_tv;
                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.stock_name_tv);
                                            if (textView9 != null) {
                                                i = R.id.turnover_rate_tv;
                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.turnover_rate_tv);
                                                if (textView10 != null) {
                                                    i = R.id.tv_delay;
                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_delay);
                                                    if (textView11 != null) {
                                                        i = R.id.tv_margin_ratio;
                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_margin_ratio);
                                                        if (textView12 != null) {
                                                            i = R.id.volume_ratio_tv;
                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.volume_ratio_tv);
                                                            if (textView13 != null) {
                                                                i = R.id.volume_tv;
                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.volume_tv);
                                                                if (textView14 != null) {
                                                                    // Arguments follow the lookup order, so scrollLayout
                                                                    // is the eighth argument after the root, between
                                                                    // rocTv and stockCodeTv. The constructor assigns by
                                                                    // that position, so reordering the lookups means
                                                                    // reordering the constructor too.
                                                                    return new MarginStockListItemBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, linearLayout, textView8, textView9, textView10, textView11, textView12, textView13, textView14);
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
            }
        }
        // Reached only when some lookup returned null. getResourceName resolves the ID recorded in
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MarginStockListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so no layout params come from a container and nothing is
        // attached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MarginStockListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent supplies only layout params. With z true the view is
        // added next, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.margin_stock_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private. The fourteen TextView parameters are numbered in lookup order, and the assignments
     * below map them to fields by that position.
     */
    private MarginStockListItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull LinearLayout linearLayout2, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14) {
        this.rootView = linearLayout;
        this.amountTv = textView;
        this.ampTv = textView2;
        this.changeTv = textView3;
        this.marketValueTv = textView4;
        this.nowTv = textView5;
        this.peRatioTv = textView6;
        this.rocTv = textView7;
        this.scrollLayout = linearLayout2;
        this.stockCodeTv = textView8;
        this.stockNameTv = textView9;
        this.turnoverRateTv = textView10;
        this.delayTv = textView11;
        this.marginRatioTv = textView12;
        this.volumeRatioTv = textView13;
        this.volumeTv = textView14;
    }
}
