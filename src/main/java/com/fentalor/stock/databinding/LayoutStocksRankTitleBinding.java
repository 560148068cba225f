/*
 * Binds the layout_stocks_rank_title layout, whose root is an HVScrollLayout, to typed fields for
 * eighteen required children. These are sixteen TextViews, one HVScrolllView under
 * hvs_title_scrollview and one LandTitleContainer under title_container. inflate builds the tree
 * and passes it to bind, which looks up each child by id in a fixed order and throws on the first
 * id with no view. Fifteen of its TextView ids are the same as in LayoutStocksRankItemBinding;
 * where the item has stock_code_tv, stock_name_tv, tv_delay and scroll_layout, this layout has
 * only name_tv.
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

/**
 * Instances come only from bind, so the final fields are all set once and refer to views inside
 * the HVScrollLayout that getRoot returns.
 */
public final class LayoutStocksRankTitleBinding implements ViewBinding {
    /**
     * Typed as HVScrollLayout, so getRoot hands callers that type without a cast.
     */
    @NonNull
    private final HVScrollLayout rootView;
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final TextView ampTv;
    @NonNull
    public final TextView changeTv;
    @NonNull
    public final TextView dividendYieldTv;
    /**
     * bind casts the view under hvs_title_scrollview to HVScrolllView, so the layout must place
     * that class or a subclass there. Any other type gives ClassCastException instead of the
     * missing-view message.
     */
    @NonNull
    public final HVScrolllView hvsTitleScrollview;
    @NonNull
    public final TextView mainInFlowTv;
    @NonNull
    public final TextView marketValueTv;
    @NonNull
    public final TextView nameTv;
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
    @NonNull
    public final TextView speedChangeTv;
    /**
     * The same rule applies here: the view under title_container must be a LandTitleContainer or a
     * subclass.
     */
    @NonNull
    public final LandTitleContainer titleContainer;
    @NonNull
    public final TextView turnoverRateTv;
    @NonNull
    public final TextView volumeRatioTv;
    @NonNull
    public final TextView volumeTv;

    /**
     * Parameters follow the alphabetical order of the id names, with the two children that are not
     * TextViews placed in that order too. bind must pass its arguments in exactly this order,
     * since a swap between TextView parameters would still compile.
     */
    private LayoutStocksRankTitleBinding(@NonNull HVScrollLayout rootView2, @NonNull TextView amountTv2, @NonNull TextView ampTv2, @NonNull TextView changeTv2, @NonNull TextView dividendYieldTv2, @NonNull HVScrolllView hvsTitleScrollview2, @NonNull TextView mainInFlowTv2, @NonNull TextView marketValueTv2, @NonNull TextView nameTv2, @NonNull TextView netInFlowTv2, @NonNull TextView nowTv2, @NonNull TextView pbRatioTv2, @NonNull TextView peRatioTv2, @NonNull TextView rocTv2, @NonNull TextView speedChangeTv2, @NonNull LandTitleContainer titleContainer2, @NonNull TextView turnoverRateTv2, @NonNull TextView volumeRatioTv2, @NonNull TextView volumeTv2) {
        this.rootView = rootView2;
        this.amountTv = amountTv2;
        this.ampTv = ampTv2;
        this.changeTv = changeTv2;
        this.dividendYieldTv = dividendYieldTv2;
        this.hvsTitleScrollview = hvsTitleScrollview2;
        this.mainInFlowTv = mainInFlowTv2;
        this.marketValueTv = marketValueTv2;
        this.nameTv = nameTv2;
        this.netInFlowTv = netInFlowTv2;
        this.nowTv = nowTv2;
        this.pbRatioTv = pbRatioTv2;
        this.peRatioTv = peRatioTv2;
        this.rocTv = rocTv2;
        this.speedChangeTv = speedChangeTv2;
        this.titleContainer = titleContainer2;
        this.turnoverRateTv = turnoverRateTv2;
        this.volumeRatioTv = volumeRatioTv2;
        this.volumeTv = volumeTv2;
    }

    /**
     * Returns the HVScrollLayout root. inflate attaches this view when asked, and a caller must
     * add it to a container after the one-argument inflate.
     */
    @Override
    @NonNull
    public HVScrollLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout parameters and stays
     * detached.
     */
    @NonNull
    public static LayoutStocksRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false leaves attaching to the addView call below, which runs only when
     * attachToParent is true and then needs a non-null parent. bind runs after attaching, so a
     * layout missing a child is already in parent when the exception is thrown.
     */
    @NonNull
    public static LayoutStocksRankTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_stocks_rank_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView2 must be an HVScrollLayout, but that cast happens only in the return line, after
     * all eighteen children are found. The search covers the descendants of rootView2, not the
     * view itself.
     */
    @NonNull
    public static LayoutStocksRankTitleBinding bind(@NonNull View rootView2) {
        // id holds the id of the lookup being tried, so the throw below reports the first missing
        // child. For example, if every view exists except name_tv, the chain passes seven checks,
        // stops at the eighth, and the message names name_tv.
        int id = R.id.amount_tv;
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
                        id = R.id.hvs_title_scrollview;
                        // A view of the wrong type under hvs_title_scrollview fails at this cast,
                        // before the null check runs.
                        HVScrolllView hvsTitleScrollview2 = (HVScrolllView) ViewBindings.findChildViewById(rootView2, R.id.hvs_title_scrollview);
                        if (hvsTitleScrollview2 != null) {
                            id = R.id.main_in_flow_tv;
                            TextView mainInFlowTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.main_in_flow_tv);
                            if (mainInFlowTv2 != null) {
                                id = R.id.market_value_tv;
                                TextView marketValueTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.market_value_tv);
                                if (marketValueTv2 != null) {
                                    id = R.id.name_tv;
                                    TextView nameTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.name_tv);
                                    if (nameTv2 != null) {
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
                                                            id = R.id.speed_change_tv;
                                                            TextView speedChangeTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.speed_change_tv);
                                                            if (speedChangeTv2 != null) {
                                                                id = R.id.title_container;
                                                                // The title_container lookup casts before its null
                                                                // check, so a view of another type fails here rather
                                                                // than reaching the throw below.
                                                                LandTitleContainer titleContainer2 = (LandTitleContainer) ViewBindings.findChildViewById(rootView2, R.id.title_container);
                                                                if (titleContainer2 != null) {
                                                                    id = R.id.turnover_rate_tv;
                                                                    TextView turnoverRateTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.turnover_rate_tv);
                                                                    if (turnoverRateTv2 != null) {
                                                                        id = R.id.volume_ratio_tv;
                                                                        TextView volumeRatioTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.volume_ratio_tv);
                                                                        if (volumeRatioTv2 != null) {
                                                                            id = R.id.volume_tv;
                                                                            TextView volumeTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.volume_tv);
                                                                            if (volumeTv2 != null) {
                                                                                // Runs only when every lookup returned a view, so
                                                                                // all @NonNull constructor parameters hold.
                                                                                return new LayoutStocksRankTitleBinding((HVScrollLayout) rootView2, amountTv2, ampTv2, changeTv2, dividendYieldTv2, hvsTitleScrollview2, mainInFlowTv2, marketValueTv2, nameTv2, netInFlowTv2, nowTv2, pbRatioTv2, peRatioTv2, rocTv2, speedChangeTv2, titleContainer2, turnoverRateTv2, volumeRatioTv2, volumeTv2);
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
        // Reached on the first null lookup. getResourceName converts the remembered id into its
        // full resource name, so the message identifies which child is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
