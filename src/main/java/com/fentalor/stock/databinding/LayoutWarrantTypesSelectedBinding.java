/*
 * Binds the warrant type selection layout, whose ConstraintLayout root holds a tips text, a
 * GapLayout, two trend items and four type items. bind looks up eight child IDs in a fixed order.
 * It casts the root only after all of them are found, so a missing child is reported before a root
 * of the wrong type would be. inflate creates the view unattached, optionally adds it to the
 * parent, then binds it.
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

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.module.quote.warrant.view.ItemWarrantTrendView;
import com.fentalor.stock.module.quote.warrant.view.ItemWarrantTypeView;

public final class LayoutWarrantTypesSelectedBinding implements ViewBinding {

    @NonNull
    public final TextView adTipsText;

    /**
     * Cast from the view under gap_fund_in. This GapLayout type lives in the market quote module,
     * not the warrant one.
     */
    @NonNull
    public final GapLayout gapFundIn;

    /**
     * Typed as ConstraintLayout, so getRoot can return it without a cast at the call site.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * trendDown and trendUp share the ItemWarrantTrendView type and differ only by ID (trend_down
     * and trend_up). Swapping their constructor arguments would still compile.
     */
    @NonNull
    public final ItemWarrantTrendView trendDown;

    @NonNull
    public final ItemWarrantTrendView trendUp;

    /**
     * The four type views share ItemWarrantTypeView and are told apart only by their IDs
     * type_bear, type_bull, type_call and type_put.
     */
    @NonNull
    public final ItemWarrantTypeView typeBear;

    @NonNull
    public final ItemWarrantTypeView typeBull;

    @NonNull
    public final ItemWarrantTypeView typeCall;

    @NonNull
    public final ItemWarrantTypeView typePut;

    /**
     * Private, so it is called only from bind after all eight lookups succeed. The arguments
     * follow the order of the lookups there.
     */
    private LayoutWarrantTypesSelectedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adTipsText, @NonNull GapLayout gapFundIn, @NonNull ItemWarrantTrendView trendDown, @NonNull ItemWarrantTrendView trendUp, @NonNull ItemWarrantTypeView typeBear, @NonNull ItemWarrantTypeView typeBull, @NonNull ItemWarrantTypeView typeCall, @NonNull ItemWarrantTypeView typePut) {
        this.rootView = rootView;
        this.adTipsText = adTipsText;
        this.gapFundIn = gapFundIn;
        this.trendDown = trendDown;
        this.trendUp = trendUp;
        this.typeBear = typeBear;
        this.typeBull = typeBull;
        this.typeCall = typeCall;
        this.typePut = typePut;
    }

    @NonNull
    public static LayoutWarrantTypesSelectedBinding bind(@NonNull View view) {
        // i tracks the ID being looked up. If cb_ad_tips_tv and gap_fund_in are found but
        // trend_down is not, the exception reports R.id.trend_down.
        int i = R.id.cb_ad_tips_tv;
        TextView adTipsText = (TextView) ViewBindings.findChildViewById(view, R.id.cb_ad_tips_tv);
        if (adTipsText != null) {
            i = R.id.gap_fund_in;
            GapLayout gapFundIn = (GapLayout) ViewBindings.findChildViewById(view, R.id.gap_fund_in);
            if (gapFundIn != null) {
                i = R.id.trend_down;
                ItemWarrantTrendView trendDown = (ItemWarrantTrendView) ViewBindings.findChildViewById(view, R.id.trend_down);
                if (trendDown != null) {
                    i = R.id.trend_up;
                    ItemWarrantTrendView trendUp = (ItemWarrantTrendView) ViewBindings.findChildViewById(view, R.id.trend_up);
                    if (trendUp != null) {
                        i = R.id.type_bear;
                        ItemWarrantTypeView typeBear = (ItemWarrantTypeView) ViewBindings.findChildViewById(view, R.id.type_bear);
                        if (typeBear != null) {
                            i = R.id.type_bull;
                            ItemWarrantTypeView typeBull = (ItemWarrantTypeView) ViewBindings.findChildViewById(view, R.id.type_bull);
                            if (typeBull != null) {
                                i = R.id.type_call;
                                ItemWarrantTypeView typeCall = (ItemWarrantTypeView) ViewBindings.findChildViewById(view, R.id.type_call);
                                if (typeCall != null) {
                                    i = R.id.type_put;
                                    ItemWarrantTypeView typePut = (ItemWarrantTypeView) ViewBindings.findChildViewById(view, R.id.type_put);
                                    if (typePut != null) {
                                        // The root cast happens only here, after every child was
                                        // found, and throws ClassCastException if the root is not
                                        // a ConstraintLayout.
                                        return new LayoutWarrantTypesSelectedBinding((ConstraintLayout) view, adTipsText, gapFundIn, trendDown, trendUp, typeBear, typeBull, typeCall, typePut);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first ID that could not be found, as held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutWarrantTypesSelectedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutWarrantTypesSelectedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the parent's layout params without attaching.
        // When z is true the view is added manually, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.layout_warrant_types_selected, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
