/*
 * Gives typed access to the views of the fragment_option_analyze layout, so callers read fields
 * instead of searching the view tree themselves. Both inflate overloads end in bind, which looks
 * up each required child by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Only when every lookup succeeds does bind call
 * the private constructor, so a built instance never holds a null view. The included calculator
 * section is kept as its own OptionsCalculatorBinding, and getRoot returns the scroll view that
 * was bound.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.option.OptionAnalyzeView;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatView;

/**
 * The constructor is private, so bind (directly or through inflate) is the only way to get an
 * instance. Every buy field has a sell counterpart of the same type, for example buyChartView and
 * sellChartView or tvTypeBuy and tvTypeSell. Only calculatorLayout, divider, layoutLossProfit,
 * tvBottomDesc, tvLossProfit and viewDivider stand alone.
 */
public final class FragmentOptionAnalyzeBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same object that was passed to bind,
     * cast to its real type.
     */
    @NonNull
    private final NestedScrollView rootScrollView;

    /**
     * Barrier is a ConstraintLayout helper that positions other views and draws nothing itself.
     * Its field only lets code read or adjust it.
     */
    @NonNull
    public final Barrier buyBarrier;

    @NonNull
    public final OptionAnalyzeView buyChartView;

    @NonNull
    public final SkinCompatView buyGuideLine;

    @NonNull
    public final StateLayout buyStateLayout;

    @NonNull
    public final SkinCompatView buyViewTop;

    /**
     * Holds a binding object, not a View. The included layout's children are reached through this
     * object's own fields.
     */
    @NonNull
    public final OptionsCalculatorBinding calculatorLayout;

    @NonNull
    public final SkinCompatView divider;

    @NonNull
    public final SkinCompatView dotBuyBalance;

    @NonNull
    public final SkinCompatView dotBuyStrike;

    @NonNull
    public final SkinCompatView dotSellBalance;

    @NonNull
    public final SkinCompatView dotSellStrike;

    @NonNull
    public final SkinCompatTextView labelBuyAdvantage;

    @NonNull
    public final SkinCompatTextView labelBuyWeakness;

    @NonNull
    public final SkinCompatTextView labelSellAdvantage;

    @NonNull
    public final SkinCompatTextView labelSellWeakness;

    @NonNull
    public final SkinCompatConstraintLayout layoutLossProfit;

    @NonNull
    public final SkinCompatView lineBuyLoss;

    @NonNull
    public final SkinCompatView lineSellLoss;

    @NonNull
    public final Barrier sellBarrier;

    @NonNull
    public final OptionAnalyzeView sellChartView;

    @NonNull
    public final SkinCompatView sellGuideLine;

    @NonNull
    public final StateLayout sellStateLayout;

    @NonNull
    public final SkinCompatView sellViewTop;

    @NonNull
    public final SkinCompatTextView tvBottomDesc;

    @NonNull
    public final SkinCompatTextView tvBuy;

    @NonNull
    public final SkinCompatTextView tvBuyAdvantage;

    @NonNull
    public final SkinCompatTextView tvBuyBalance;

    @NonNull
    public final SkinCompatTextView tvBuyLoss;

    @NonNull
    public final SkinCompatTextView tvBuyStrike;

    /**
     * Unlike most text fields here, this one is typed AutoSizeAppCompatTextView. The layout must
     * declare a compatible class for this id, or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AutoSizeAppCompatTextView tvBuyType;

    @NonNull
    public final SkinCompatTextView tvBuyUnit;

    @NonNull
    public final SkinCompatTextView tvBuyWeakness;

    @NonNull
    public final SkinCompatTextView tvLossProfit;

    @NonNull
    public final SkinCompatTextView tvOptionTypeBuy;

    @NonNull
    public final SkinCompatTextView tvOptionTypeSell;

    @NonNull
    public final SkinCompatTextView tvSell;

    @NonNull
    public final SkinCompatTextView tvSellAdvantage;

    @NonNull
    public final SkinCompatTextView tvSellBalance;

    @NonNull
    public final SkinCompatTextView tvSellLoss;

    @NonNull
    public final SkinCompatTextView tvSellStrike;

    @NonNull
    public final AutoSizeAppCompatTextView tvSellType;

    @NonNull
    public final SkinCompatTextView tvSellUnit;

    @NonNull
    public final SkinCompatTextView tvSellWeakness;

    @NonNull
    public final AutoSizeAppCompatTextView tvTypeBuy;

    @NonNull
    public final AutoSizeAppCompatTextView tvTypeSell;

    @NonNull
    public final SkinCompatView viewDivider;

    /**
     * Many parameters share the type SkinCompatView or SkinCompatTextView. The argument order in
     * bind's call must therefore match this list exactly, because a swap would still compile but
     * wire a view to the wrong field.
     */
    private FragmentOptionAnalyzeBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull Barrier buyBarrier, @NonNull OptionAnalyzeView buyChartView,
            @NonNull SkinCompatView buyGuideLine, @NonNull StateLayout buyStateLayout,
            @NonNull SkinCompatView buyViewTop, @NonNull OptionsCalculatorBinding calculatorLayout,
            @NonNull SkinCompatView divider, @NonNull SkinCompatView dotBuyBalance,
            @NonNull SkinCompatView dotBuyStrike, @NonNull SkinCompatView dotSellBalance,
            @NonNull SkinCompatView dotSellStrike, @NonNull SkinCompatTextView labelBuyAdvantage,
            @NonNull SkinCompatTextView labelBuyWeakness,
            @NonNull SkinCompatTextView labelSellAdvantage,
            @NonNull SkinCompatTextView labelSellWeakness,
            @NonNull SkinCompatConstraintLayout layoutLossProfit, @NonNull SkinCompatView lineBuyLoss,
            @NonNull SkinCompatView lineSellLoss, @NonNull Barrier sellBarrier,
            @NonNull OptionAnalyzeView sellChartView, @NonNull SkinCompatView sellGuideLine,
            @NonNull StateLayout sellStateLayout, @NonNull SkinCompatView sellViewTop,
            @NonNull SkinCompatTextView tvBottomDesc, @NonNull SkinCompatTextView tvBuy,
            @NonNull SkinCompatTextView tvBuyAdvantage, @NonNull SkinCompatTextView tvBuyBalance,
            @NonNull SkinCompatTextView tvBuyLoss, @NonNull SkinCompatTextView tvBuyStrike,
            @NonNull AutoSizeAppCompatTextView tvBuyType, @NonNull SkinCompatTextView tvBuyUnit,
            @NonNull SkinCompatTextView tvBuyWeakness, @NonNull SkinCompatTextView tvLossProfit,
            @NonNull SkinCompatTextView tvOptionTypeBuy,
            @NonNull SkinCompatTextView tvOptionTypeSell, @NonNull SkinCompatTextView tvSell,
            @NonNull SkinCompatTextView tvSellAdvantage, @NonNull SkinCompatTextView tvSellBalance,
            @NonNull SkinCompatTextView tvSellLoss, @NonNull SkinCompatTextView tvSellStrike,
            @NonNull AutoSizeAppCompatTextView tvSellType, @NonNull SkinCompatTextView tvSellUnit,
            @NonNull SkinCompatTextView tvSellWeakness,
            @NonNull AutoSizeAppCompatTextView tvTypeBuy,
            @NonNull AutoSizeAppCompatTextView tvTypeSell,
            @NonNull SkinCompatView viewDivider) {
        this.rootScrollView = rootScrollView;
        this.buyBarrier = buyBarrier;
        this.buyChartView = buyChartView;
        this.buyGuideLine = buyGuideLine;
        this.buyStateLayout = buyStateLayout;
        this.buyViewTop = buyViewTop;
        this.calculatorLayout = calculatorLayout;
        this.divider = divider;
        this.dotBuyBalance = dotBuyBalance;
        this.dotBuyStrike = dotBuyStrike;
        this.dotSellBalance = dotSellBalance;
        this.dotSellStrike = dotSellStrike;
        this.labelBuyAdvantage = labelBuyAdvantage;
        this.labelBuyWeakness = labelBuyWeakness;
        this.labelSellAdvantage = labelSellAdvantage;
        this.labelSellWeakness = labelSellWeakness;
        this.layoutLossProfit = layoutLossProfit;
        this.lineBuyLoss = lineBuyLoss;
        this.lineSellLoss = lineSellLoss;
        this.sellBarrier = sellBarrier;
        this.sellChartView = sellChartView;
        this.sellGuideLine = sellGuideLine;
        this.sellStateLayout = sellStateLayout;
        this.sellViewTop = sellViewTop;
        this.tvBottomDesc = tvBottomDesc;
        this.tvBuy = tvBuy;
        this.tvBuyAdvantage = tvBuyAdvantage;
        this.tvBuyBalance = tvBuyBalance;
        this.tvBuyLoss = tvBuyLoss;
        this.tvBuyStrike = tvBuyStrike;
        this.tvBuyType = tvBuyType;
        this.tvBuyUnit = tvBuyUnit;
        this.tvBuyWeakness = tvBuyWeakness;
        this.tvLossProfit = tvLossProfit;
        this.tvOptionTypeBuy = tvOptionTypeBuy;
        this.tvOptionTypeSell = tvOptionTypeSell;
        this.tvSell = tvSell;
        this.tvSellAdvantage = tvSellAdvantage;
        this.tvSellBalance = tvSellBalance;
        this.tvSellLoss = tvSellLoss;
        this.tvSellStrike = tvSellStrike;
        this.tvSellType = tvSellType;
        this.tvSellUnit = tvSellUnit;
        this.tvSellWeakness = tvSellWeakness;
        this.tvTypeBuy = tvTypeBuy;
        this.tvTypeSell = tvTypeSell;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the layout root itself, not a copy. Adding it to or removing it from a parent
        // affects the same view that every field hangs beneath.
        return rootScrollView;
    }

    @NonNull
    public static FragmentOptionAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the XML root's layout attributes are not resolved against any
        // container. The returned root is detached, and the caller must add it to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOptionAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for that container type. Passing
        // false makes inflate return the layout's own root rather than the parent, which is the
        // view bind expects.
        View root = inflater.inflate(R.layout.fragment_option_analyze, parent, false);
        // Attaching is done here by hand instead of by the inflater. A true flag therefore needs a
        // non-null parent, since parent.addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view raises its exception with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentOptionAnalyzeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break from this labeled block skips the return statement and falls through to the
        // exception code below. id always holds the last id that was tried, which is the one that
        // was not found.
        missingId: {
            // Each lookup assigns id before searching, which is what lets the code after the block
            // name the missing view. Because the order is fixed, only the first absent id in this
            // sequence is reported, even when several are missing.
            id = R.id.buy_barrier;
            // findChildViewById is generic and casts its result to the declared local type at the
            // assignment. A view with this id but of an incompatible class therefore fails with
            // ClassCastException here, not with the missing-view message.
            Barrier buyBarrier = ViewBindings.findChildViewById(rootView, id);
            if (buyBarrier == null) {
                break missingId;
            }

            id = R.id.buy_chart_view;
            OptionAnalyzeView buyChartView = ViewBindings.findChildViewById(rootView, id);
            if (buyChartView == null) {
                break missingId;
            }

            id = R.id.buy_guide_line;
            SkinCompatView buyGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (buyGuideLine == null) {
                break missingId;
            }

            id = R.id.buy_state_layout;
            StateLayout buyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyStateLayout == null) {
                break missingId;
            }

            id = R.id.buy_view_top;
            SkinCompatView buyViewTop = ViewBindings.findChildViewById(rootView, id);
            if (buyViewTop == null) {
                break missingId;
            }

            id = R.id.calculator_layout;
            // The included layout is fetched as a plain View because its concrete type is not
            // needed. Only its presence is checked before it is handed on.
            View calculatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (calculatorLayout == null) {
                break missingId;
            }
            // Wraps the included root in its own binding. Any lookups for that layout's children
            // happen inside OptionsCalculatorBinding.bind, not in this method.
            OptionsCalculatorBinding binding_calculatorLayout = OptionsCalculatorBinding.bind(calculatorLayout);

            id = R.id.divider;
            SkinCompatView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dot_buy_balance;
            SkinCompatView dotBuyBalance = ViewBindings.findChildViewById(rootView, id);
            if (dotBuyBalance == null) {
                break missingId;
            }

            id = R.id.dot_buy_strike;
            SkinCompatView dotBuyStrike = ViewBindings.findChildViewById(rootView, id);
            if (dotBuyStrike == null) {
                break missingId;
            }

            id = R.id.dot_sell_balance;
            SkinCompatView dotSellBalance = ViewBindings.findChildViewById(rootView, id);
            if (dotSellBalance == null) {
                break missingId;
            }

            id = R.id.dot_sell_strike;
            SkinCompatView dotSellStrike = ViewBindings.findChildViewById(rootView, id);
            if (dotSellStrike == null) {
                break missingId;
            }

            id = R.id.label_buy_advantage;
            SkinCompatTextView labelBuyAdvantage = ViewBindings.findChildViewById(rootView, id);
            if (labelBuyAdvantage == null) {
                break missingId;
            }

            id = R.id.label_buy_weakness;
            SkinCompatTextView labelBuyWeakness = ViewBindings.findChildViewById(rootView, id);
            if (labelBuyWeakness == null) {
                break missingId;
            }

            id = R.id.label_sell_advantage;
            SkinCompatTextView labelSellAdvantage = ViewBindings.findChildViewById(rootView, id);
            if (labelSellAdvantage == null) {
                break missingId;
            }

            id = R.id.label_sell_weakness;
            SkinCompatTextView labelSellWeakness = ViewBindings.findChildViewById(rootView, id);
            if (labelSellWeakness == null) {
                break missingId;
            }

            id = R.id.layout_loss_profit;
            SkinCompatConstraintLayout layoutLossProfit = ViewBindings.findChildViewById(rootView, id);
            if (layoutLossProfit == null) {
                break missingId;
            }

            id = R.id.line_buy_loss;
            SkinCompatView lineBuyLoss = ViewBindings.findChildViewById(rootView, id);
            if (lineBuyLoss == null) {
                break missingId;
            }

            id = R.id.line_sell_loss;
            SkinCompatView lineSellLoss = ViewBindings.findChildViewById(rootView, id);
            if (lineSellLoss == null) {
                break missingId;
            }

            // The sell group repeats the buy group's pattern with separate ids. A layout that
            // contains only one side's views still ends at the exception, at the first sell id it
            // lacks.
            id = R.id.sell_barrier;
            Barrier sellBarrier = ViewBindings.findChildViewById(rootView, id);
            if (sellBarrier == null) {
                break missingId;
            }

            id = R.id.sell_chart_view;
            OptionAnalyzeView sellChartView = ViewBindings.findChildViewById(rootView, id);
            if (sellChartView == null) {
                break missingId;
            }

            id = R.id.sell_guide_line;
            SkinCompatView sellGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (sellGuideLine == null) {
                break missingId;
            }

            id = R.id.sell_state_layout;
            StateLayout sellStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (sellStateLayout == null) {
                break missingId;
            }

            id = R.id.sell_view_top;
            SkinCompatView sellViewTop = ViewBindings.findChildViewById(rootView, id);
            if (sellViewTop == null) {
                break missingId;
            }

            id = R.id.tv_bottom_desc;
            SkinCompatTextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomDesc == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            SkinCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_buy_advantage;
            SkinCompatTextView tvBuyAdvantage = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyAdvantage == null) {
                break missingId;
            }

            id = R.id.tv_buy_balance;
            SkinCompatTextView tvBuyBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyBalance == null) {
                break missingId;
            }

            id = R.id.tv_buy_loss;
            SkinCompatTextView tvBuyLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyLoss == null) {
                break missingId;
            }

            id = R.id.tv_buy_strike;
            SkinCompatTextView tvBuyStrike = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyStrike == null) {
                break missingId;
            }

            id = R.id.tv_buy_type;
            AutoSizeAppCompatTextView tvBuyType = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyType == null) {
                break missingId;
            }

            id = R.id.tv_buy_unit;
            SkinCompatTextView tvBuyUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyUnit == null) {
                break missingId;
            }

            id = R.id.tv_buy_weakness;
            SkinCompatTextView tvBuyWeakness = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyWeakness == null) {
                break missingId;
            }

            id = R.id.tv_loss_profit;
            SkinCompatTextView tvLossProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvLossProfit == null) {
                break missingId;
            }

            id = R.id.tv_option_type_buy;
            SkinCompatTextView tvOptionTypeBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionTypeBuy == null) {
                break missingId;
            }

            id = R.id.tv_option_type_sell;
            SkinCompatTextView tvOptionTypeSell = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionTypeSell == null) {
                break missingId;
            }

            id = R.id.tv_sell;
            SkinCompatTextView tvSell = ViewBindings.findChildViewById(rootView, id);
            if (tvSell == null) {
                break missingId;
            }

            id = R.id.tv_sell_advantage;
            SkinCompatTextView tvSellAdvantage = ViewBindings.findChildViewById(rootView, id);
            if (tvSellAdvantage == null) {
                break missingId;
            }

            id = R.id.tv_sell_balance;
            SkinCompatTextView tvSellBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvSellBalance == null) {
                break missingId;
            }

            id = R.id.tv_sell_loss;
            SkinCompatTextView tvSellLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvSellLoss == null) {
                break missingId;
            }

            id = R.id.tv_sell_strike;
            SkinCompatTextView tvSellStrike = ViewBindings.findChildViewById(rootView, id);
            if (tvSellStrike == null) {
                break missingId;
            }

            id = R.id.tv_sell_type;
            AutoSizeAppCompatTextView tvSellType = ViewBindings.findChildViewById(rootView, id);
            if (tvSellType == null) {
                break missingId;
            }

            id = R.id.tv_sell_unit;
            SkinCompatTextView tvSellUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSellUnit == null) {
                break missingId;
            }

            id = R.id.tv_sell_weakness;
            SkinCompatTextView tvSellWeakness = ViewBindings.findChildViewById(rootView, id);
            if (tvSellWeakness == null) {
                break missingId;
            }

            // tvTypeBuy and tvTypeSell are looked up apart from tvBuyType and tvSellType. Despite
            // the similar names they are distinct ids and distinct fields.
            id = R.id.tv_type_buy;
            AutoSizeAppCompatTextView tvTypeBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeBuy == null) {
                break missingId;
            }

            id = R.id.tv_type_sell;
            AutoSizeAppCompatTextView tvTypeSell = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeSell == null) {
                break missingId;
            }

            id = R.id.view_divider;
            SkinCompatView viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // rootView itself is never looked up by id. Its only check is this cast, so passing a
            // root that is not a NestedScrollView throws ClassCastException even when every child
            // was found.
            return new FragmentOptionAnalyzeBinding((NestedScrollView) rootView, buyBarrier,
                    buyChartView, buyGuideLine, buyStateLayout, buyViewTop, binding_calculatorLayout,
                    divider, dotBuyBalance, dotBuyStrike, dotSellBalance, dotSellStrike,
                    labelBuyAdvantage, labelBuyWeakness, labelSellAdvantage, labelSellWeakness,
                    layoutLossProfit, lineBuyLoss, lineSellLoss, sellBarrier, sellChartView,
                    sellGuideLine, sellStateLayout, sellViewTop, tvBottomDesc, tvBuy,
                    tvBuyAdvantage, tvBuyBalance, tvBuyLoss, tvBuyStrike, tvBuyType, tvBuyUnit,
                    tvBuyWeakness, tvLossProfit, tvOptionTypeBuy, tvOptionTypeSell, tvSell,
                    tvSellAdvantage, tvSellBalance, tvSellLoss, tvSellStrike, tvSellType, tvSellUnit,
                    tvSellWeakness, tvTypeBuy, tvTypeSell, viewDivider);
        }
        // Reached only through a break, so id names the failed lookup. For example, if tv_buy_loss
        // is absent, the lookups before it succeed, id equals R.id.tv_buy_loss, and that id is
        // turned into its readable resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than a null result being returned. A caller
        // therefore either gets a fully populated binding or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
