/*
 * Inflates or binds the margin_daily_stock_list_item layout and exposes its LinearLayout root, a
 * nested LinearLayout named scrollLayout and eight TextViews. bind resolves all nine children by
 * ID in a fixed sequence and builds the binding only after the last one succeeds. Otherwise it
 * throws, naming the first missing ID. The two inflate overloads route through bind.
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

public final class MarginDailyStockListItemBinding implements ViewBinding {

    @NonNull
    public final TextView changeTv;

    /**
     * Bound from the ID tv_delay, which puts its prefix first unlike most IDs here.
     */
    @NonNull
    public final TextView delayTv;

    @NonNull
    public final TextView marginRatioTv;

    /**
     * Bound from the ID tv_min_margin.
     */
    @NonNull
    public final TextView minMarginTv;

    @NonNull
    public final TextView nowTv;

    @NonNull
    public final TextView rocTv;

    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout distinct from rootView, found by scroll_layout beneath the root.
     */
    @NonNull
    public final LinearLayout scrollLayout;

    @NonNull
    public final TextView stockCodeTv;

    @NonNull
    public final TextView stockNameTv;

    @NonNull
    public static MarginDailyStockListItemBinding bind(@NonNull View view) {
        // i tracks the current ID. If change_tv through stock_name_tv are found but tv_delay is
        // not, i equals R.id.tv_delay when control drops to the throw.
        int i = R.id.change_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.change_tv);
        if (textView != null) {
            i = R.id.margin_ratio_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.margin_ratio_tv);
            if (textView2 != null) {
                i = R.id.now_tv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.now_tv);
                if (textView3 != null) {
                    i = R.id.roc_tv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.roc_tv);
                    if (textView4 != null) {
                        i = R.id.scroll_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.scroll_layout);
                        if (linearLayout != null) {
                            i = R.id.stock_code_tv;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.stock_code_tv);
                            if (textView5 != null) {
                                i = R.id.stock_name_tv;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.stock_name_tv);
                                if (textView6 != null) {
                                    i = R.id.tv_delay;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_delay);
                                    if (textView7 != null) {
                                        i = R.id.tv_min_margin;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_min_margin);
                                        if (textView8 != null) {
                                            // The root cast requires a LinearLayout. The arguments
                                            // are passed in lookup order, and the constructor
                                            // assigns them to fields by that position.
                                            return new MarginDailyStockListItemBinding((LinearLayout) view, textView, textView2, textView3, textView4, linearLayout, textView5, textView6, textView7, textView8);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of whichever ID i held when the nesting unwound.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MarginDailyStockListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MarginDailyStockListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated against viewGroup with attachToRoot false so the parent's layout params apply.
        // With z true the next step adds the view, so viewGroup must then be non-null. The
        // single-argument overload passes null and false, giving a detached view with no parent
        // params.
        View inflate = layoutInflater.inflate(R.layout.margin_daily_stock_list_item, viewGroup, false);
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
     * Private, so bind is the sole caller and passes views already checked non-null.
     */
    private MarginDailyStockListItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull LinearLayout linearLayout2, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootView = linearLayout;
        this.changeTv = textView;
        this.marginRatioTv = textView2;
        this.nowTv = textView3;
        this.rocTv = textView4;
        this.scrollLayout = linearLayout2;
        this.stockCodeTv = textView5;
        this.stockNameTv = textView6;
        this.delayTv = textView7;
        this.minMarginTv = textView8;
    }
}
