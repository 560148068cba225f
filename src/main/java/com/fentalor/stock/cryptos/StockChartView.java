/*
 * Chart layout that follows a host lifecycle and incoming quote data. ON_RESUME and ON_PAUSE
 * events are forwarded to onResume and onPause. The two public Observer fields let observable
 * sources push quote snapshots and level changes into the chart.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.fentalor.stock.module.quote.stockquote.views.GreyTypeHelper;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.model.SourceModel;

public class StockChartView extends ChartsPortLayout implements LifecycleObserver {

    public StockChartView(Context context) {
        super(context);
    }

    public StockChartView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }


    @Override
    public void setGreyType(@GreyType int greyType) {
        GreyTypeHelper.applyGreyType(this, greyType);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onFragmentResume() {
        onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onFragmentPause() {
        onPause();
    }

    /**
     * Returns 0 when there is no tab layout instead of reading the current tab.
     */
    public int getAdvanceTabIndex() {
        if (getTabLayout() != null) {
            return getCurrentTab();
        }
        return 0;
    }


    public void changeChartView() {
        super.changeKline();
    }

    /**
     * Unwraps the quote and passes it to the inherited overload. Only snapshots whose source is
     * "request" then start tick data, using the market status read from mQuoteInfo, or 0 when it
     * has no status info.
     */
    public void setQuoteInfo(SourceModel<QuoteInfo> s) {
        setQuoteInfo(s.getData());
        if ("request".equals(s.getSource())) {
            initTickDataOnce(mQuoteInfo.getMarket_status_info() == null ? 0 : mQuoteInfo.getMarket_status_info().getStatus());
        }
    }

    public Observer<SourceModel<QuoteInfo>> mQuoteInfoObserver = this::setQuoteInfo;

    /**
     * The emitted level is ignored; any change just refreshes the chart data.
     */
    public Observer<Integer> mLevelObserver = (s) -> refreshChartsData();

}
