/*
 * Binds the layout_stocks_rank_item layout to typed fields. It covers nineteen required children
 * under a LinearLayout root: eighteen TextViews and one LinearLayout under scroll_layout. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each child by id in a
 * fixed order, and the first id that finds no view stops the chain and is named in the thrown
 * exception. Once built, the object only hands out the views it found, and its fields never
 * change.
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

/**
 * Each public field is final and set once by the private constructor. A caller therefore gets an
 * instance only from bind or inflate, and every field then refers to a view inside the tree
 * returned by getRoot.
 */
public final class LayoutStocksRankItemBinding implements ViewBinding {
    /**
     * The root that bind received, kept private and exposed through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final TextView ampTv;
    @NonNull
    public final TextView changeTv;
    @NonNull
    public final TextView dividendYieldTv;
    @NonNull
    public final TextView mainInFlowTv;
    @NonNull
    public final TextView marketValueTv;
    @NonNull
    public final TextView netInFlowTv;
    @NonNull
    public final TextView nowTv;
    @NonNull
    public final TextView pbRatioTv;
    @NonNull
    public final TextView peRatioTv;
    @NonNull
    public final TextView rocTv;
    /**
     * This is the one child that is not a TextView. bind casts the view under scroll_layout to
     * LinearLayout, so a different widget type under that id fails with a ClassCastException
     * instead of the missing-view message.
     */
    @NonNull
    public final LinearLayout scrollLayout;
    @NonNull
    public final TextView speedChangeTv;
    @NonNull
    public final TextView stockCodeTv;
    @NonNull
    public final TextView stockNameTv;
    @NonNull
    public final TextView turnoverRateTv;
    @NonNull
    public final TextView tvDelay;
    @NonNull
    public final TextView volumeRatioTv;
    @NonNull
    public final TextView volumeTv;

    private LayoutStocksRankItemBinding(@NonNull LinearLayout rootView2, @NonNull TextView amountTv2, @NonNull TextView ampTv2, @NonNull TextView changeTv2, @NonNull TextView dividendYieldTv2, @NonNull TextView mainInFlowTv2, @NonNull TextView marketValueTv2, @NonNull TextView netInFlowTv2, @NonNull TextView nowTv2, @NonNull TextView pbRatioTv2, @NonNull TextView peRatioTv2, @NonNull TextView rocTv2, @NonNull LinearLayout scrollLayout2, @NonNull TextView speedChangeTv2, @NonNull TextView stockCodeTv2, @NonNull TextView stockNameTv2, @NonNull TextView turnoverRateTv2, @NonNull TextView tvDelay2, @NonNull TextView volumeRatioTv2, @NonNull TextView volumeTv2) {
        this.rootView = rootView2;
        this.amountTv = amountTv2;
        this.ampTv = ampTv2;
        this.changeTv = changeTv2;
        this.dividendYieldTv = dividendYieldTv2;
        this.mainInFlowTv = mainInFlowTv2;
        this.marketValueTv = marketValueTv2;
        this.netInFlowTv = netInFlowTv2;
        this.nowTv = nowTv2;
        this.pbRatioTv = pbRatioTv2;
        this.peRatioTv = peRatioTv2;
        this.rocTv = rocTv2;
        this.scrollLayout = scrollLayout2;
        this.speedChangeTv = speedChangeTv2;
        this.stockCodeTv = stockCodeTv2;
        this.stockNameTv = stockNameTv2;
        this.turnoverRateTv = turnoverRateTv2;
        this.tvDelay = tvDelay2;
        this.volumeRatioTv = volumeRatioTv2;
        this.volumeTv = volumeTv2;
    }

    /**
     * Returns the same LinearLayout that inflate may have added to a parent, so callers move or
     * remove this view, not one of the child fields, to move the whole layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and no attaching to the three-argument inflate. The new root therefore gets
     * no parent-derived layout parameters, and the caller must add getRoot to a container itself.
     */
    @NonNull
    public static LayoutStocksRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false, so a given parent only supplies
     * layout parameters for the root. Attaching is done here with addView, only when
     * attachToParent is true, and that path needs a non-null parent. bind runs after attaching, so
     * a layout missing a child is already inside parent when the exception is thrown.
     */
    @NonNull
    public static LayoutStocksRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_stocks_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView2 must be the LinearLayout root of this layout, and the final cast checks that only
     * after all nineteen children are found. ViewBindings.findChildViewById searches the
     * descendants of rootView2, not rootView2 itself.
     */
    @NonNull
    public static LayoutStocksRankItemBinding bind(@NonNull View rootView2) {
        // id is reassigned just before each lookup, so when the chain stops it holds the id that
        // was not found. For example, if amount_tv exists but amp_tv does not, the second check
        // fails, the nested ifs fall through to the throw, and the message names amp_tv.
        int id = R.id.amount_tv;
        // Each cast runs before its null check. A view of another type under the id throws
        // ClassCastException here, while a null result casts without error and is caught by the if
        // below.
        TextView amountTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.amount_tv);
        if (amountTv2 != null) {
            id = R.id.amp_tv;
            TextView ampTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.amp_tv);
            if (ampTv2 != null) {
                id = R.id.change_tv;
                TextView changeTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.change_tv);
                if (changeTv2 != null) {
                    id = R.id.dividend_yield_tv;
                    TextView dividendYieldTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.dividend_yield_tv);
                    if (dividendYieldTv2 != null) {
                        id = R.id.main_in_flow_tv;
                        TextView mainInFlowTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.main_in_flow_tv);
                        if (mainInFlowTv2 != null) {
                            id = R.id.market_value_tv;
                            TextView marketValueTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.market_value_tv);
                            if (marketValueTv2 != null) {
                                id = R.id.net_in_flow_tv;
                                TextView netInFlowTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.net_in_flow_tv);
                                if (netInFlowTv2 != null) {
                                    id = R.id.now_tv;
                                    TextView nowTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.now_tv);
                                    if (nowTv2 != null) {
                                        id = R.id.pb_ratio_tv;
                                        TextView pbRatioTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.pb_ratio_tv);
                                        if (pbRatioTv2 != null) {
                                            id = R.id.pe_ratio_tv;
                                            TextView peRatioTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.pe_ratio_tv);
                                            if (peRatioTv2 != null) {
                                                id = R.id.roc_tv;
                                                TextView rocTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.roc_tv);
                                                if (rocTv2 != null) {
                                                    id = R.id.scroll_layout;
                                                    LinearLayout scrollLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.scroll_layout);
                                                    if (scrollLayout2 != null) {
                                                        id = R.id.speed_change_tv;
                                                        TextView speedChangeTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.speed_change_tv);
                                                        if (speedChangeTv2 != null) {
                                                            id = R.id.stock_code_tv;
                                                            TextView stockCodeTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.stock_code_tv);
                                                            if (stockCodeTv2 != null) {
                                                                id = R.id.stock_name_tv;
                                                                TextView stockNameTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.stock_name_tv);
                                                                if (stockNameTv2 != null) {
                                                                    id = R.id.turnover_rate_tv;
                                                                    TextView turnoverRateTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.turnover_rate_tv);
                                                                    if (turnoverRateTv2 != null) {
                                                                        id = R.id.tv_delay;
                                                                        TextView tvDelay2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_delay);
                                                                        if (tvDelay2 != null) {
                                                                            id = R.id.volume_ratio_tv;
                                                                            TextView volumeRatioTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.volume_ratio_tv);
                                                                            if (volumeRatioTv2 != null) {
                                                                                id = R.id.volume_tv;
                                                                                TextView volumeTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.volume_tv);
                                                                                if (volumeTv2 != null) {
                                                                                    // Reached only when all nineteen lookups succeeded.
                                                                                    // The arguments must match the constructor's
                                                                                    // parameter order, because most share the TextView
                                                                                    // type and a swap would still compile.
                                                                                    return new LayoutStocksRankItemBinding((LinearLayout) rootView2, amountTv2, ampTv2, changeTv2, dividendYieldTv2, mainInFlowTv2, marketValueTv2, netInFlowTv2, nowTv2, pbRatioTv2, peRatioTv2, rocTv2, scrollLayout2, speedChangeTv2, stockCodeTv2, stockNameTv2, turnoverRateTv2, tvDelay2, volumeRatioTv2, volumeTv2);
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
                    }
                }
            }
        }
        // Reached on the first lookup that returned null. getResourceName turns the remembered
        // integer id into its full resource name, for example one ending in id/amp_tv, so the
        // message shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
