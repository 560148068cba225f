/*
 * Binds the views of the fragment_traditional_quote layout, whose root is an ObservableScrollView
 * holding several custom quote views, ConstraintLayout helpers and ViewStub placeholders. inflate
 * builds the tree and hands it to bind, which checks each required child in a fixed order and then
 * passes all of them to the private constructor. Any missing child aborts with an exception that
 * names its id. The root appears twice in the result: once as getRoot's value and once as the
 * public scrollView field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ObservableScrollView;
import com.fentalor.stock.module.quote.view.stockdetail.StockBasicTraditionalView;
import com.fentalor.stock.module.quote.view.stockdetail.StockChartTraditionalView;
import com.fentalor.stock.module.quote.view.stockdetail.StockDealTraditionalView;
import com.fentalor.stock.module.quote.view.stockdetail.StockIndexTraditionalView;
import com.fentalor.stock.module.quote.view.stockdetail.StockPankouTraditionalView;

public final class FragmentTraditionalQuoteBinding implements ViewBinding {
    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final StockChartTraditionalView chartView;

    /**
     * Held as the ViewStub itself. Calling inflate on it returns the real view, and after that the
     * stub is no longer in the hierarchy, so this field does not track the inflated content.
     */
    @NonNull
    public final ViewStub containerCashFlow;

    @NonNull
    public final View divider1;

    @NonNull
    public final FrameLayout fragmentContainerAnalyze;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final StockPankouTraditionalView handicapView;

    @NonNull
    public final StockIndexTraditionalView indexView;

    /**
     * Same object as the root returned by getRoot, since bind fills it by casting rootView.
     */
    @NonNull
    public final ObservableScrollView scrollView;

    @NonNull
    public final Space space1;

    @NonNull
    public final StockBasicTraditionalView stockBasicView;

    /**
     * Like containerCashFlow and stockTickView, this is an uninflated ViewStub, not a content
     * view.
     */
    @NonNull
    public final ViewStub stockBrokerBmpView;

    @NonNull
    public final ViewStub stockBrokerView;

    @NonNull
    public final StockDealTraditionalView stockDealView;

    @NonNull
    public final ViewStub stockTickView;

    @NonNull
    public final View viewHandicap;

    /**
     * Backing field for getRoot; it refers to the same view as scrollView.
     */
    @NonNull
    private final ObservableScrollView rootScrollView;

    private FragmentTraditionalQuoteBinding(@NonNull ObservableScrollView rootScrollView,
            @NonNull Barrier barrier1, @NonNull StockChartTraditionalView chartView,
            @NonNull ViewStub containerCashFlow, @NonNull View divider1,
            @NonNull FrameLayout fragmentContainerAnalyze, @NonNull Guideline guideLine,
            @NonNull StockPankouTraditionalView handicapView,
            @NonNull StockIndexTraditionalView indexView, @NonNull ObservableScrollView scrollView,
            @NonNull Space space1, @NonNull StockBasicTraditionalView stockBasicView,
            @NonNull ViewStub stockBrokerBmpView, @NonNull ViewStub stockBrokerView,
            @NonNull StockDealTraditionalView stockDealView, @NonNull ViewStub stockTickView,
            @NonNull View viewHandicap) {
        this.rootScrollView = rootScrollView;
        this.barrier1 = barrier1;
        this.chartView = chartView;
        this.containerCashFlow = containerCashFlow;
        this.divider1 = divider1;
        this.fragmentContainerAnalyze = fragmentContainerAnalyze;
        this.guideLine = guideLine;
        this.handicapView = handicapView;
        this.indexView = indexView;
        this.scrollView = scrollView;
        this.space1 = space1;
        this.stockBasicView = stockBasicView;
        this.stockBrokerBmpView = stockBrokerBmpView;
        this.stockBrokerView = stockBrokerView;
        this.stockDealView = stockDealView;
        this.stockTickView = stockTickView;
        this.viewHandicap = viewHandicap;
    }

    @Override
    @NonNull
    public ObservableScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static FragmentTraditionalQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTraditionalQuoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed here as false, so the parent only supplies layout
        // params. A true flag is honoured afterwards with addView, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_traditional_quote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTraditionalQuoteBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break out of the labelled block, it holds the
        // id of the first child not found; later ids are never checked in that case.
        int id;
        missingId: {
            id = R.id.barrier_1;
            // Barrier and Guideline are ConstraintLayout helpers, yet they must be present as
            // views in the tree, like any other child, to pass this check.
            Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }

            id = R.id.chart_view;
            StockChartTraditionalView chartView = ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.container_cash_flow;
            // bind must see this stub before it is inflated, because inflating a ViewStub removes
            // it from its parent.
            ViewStub containerCashFlow = ViewBindings.findChildViewById(rootView, id);
            if (containerCashFlow == null) {
                break missingId;
            }

            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.fragment_container_analyze;
            FrameLayout fragmentContainerAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerAnalyze == null) {
                break missingId;
            }

            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.handicap_view;
            StockPankouTraditionalView handicapView = ViewBindings.findChildViewById(rootView, id);
            if (handicapView == null) {
                break missingId;
            }

            id = R.id.index_view;
            StockIndexTraditionalView indexView = ViewBindings.findChildViewById(rootView, id);
            if (indexView == null) {
                break missingId;
            }

            // The root is taken directly instead of looked up, because findChildViewById searches
            // only below rootView. A root of another type throws ClassCastException here. At this
            // point id still holds index_view's id, but this step does not use it.
            ObservableScrollView scrollView = (ObservableScrollView) rootView;

            id = R.id.space_1;
            Space space1 = ViewBindings.findChildViewById(rootView, id);
            if (space1 == null) {
                break missingId;
            }

            id = R.id.stock_basic_traditional_view;
            StockBasicTraditionalView stockBasicView = ViewBindings.findChildViewById(rootView, id);
            if (stockBasicView == null) {
                break missingId;
            }

            id = R.id.stock_broker_bmp_view;
            ViewStub stockBrokerBmpView = ViewBindings.findChildViewById(rootView, id);
            if (stockBrokerBmpView == null) {
                break missingId;
            }

            id = R.id.stock_broker_view;
            ViewStub stockBrokerView = ViewBindings.findChildViewById(rootView, id);
            if (stockBrokerView == null) {
                break missingId;
            }

            id = R.id.stock_deal_view;
            StockDealTraditionalView stockDealView = ViewBindings.findChildViewById(rootView, id);
            if (stockDealView == null) {
                break missingId;
            }

            id = R.id.stock_tick_view;
            ViewStub stockTickView = ViewBindings.findChildViewById(rootView, id);
            if (stockTickView == null) {
                break missingId;
            }

            id = R.id.view_handicap;
            View viewHandicap = ViewBindings.findChildViewById(rootView, id);
            if (viewHandicap == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field, so rootScrollView and scrollView
            // end up as the same instance.
            return new FragmentTraditionalQuoteBinding((ObservableScrollView) rootView, barrier1,
                    chartView, containerCashFlow, divider1, fragmentContainerAnalyze, guideLine,
                    handicapView, indexView, scrollView, space1, stockBasicView, stockBrokerBmpView,
                    stockBrokerView, stockDealView, stockTickView, viewHandicap);
        }
        // Reached only through a break; getResourceName converts the stored id to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
