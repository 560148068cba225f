/*
 * Chart layout for the stock detail page. It redraws when the tab value it observes changes, and
 * pauses or resumes the chart on lifecycle events once it is registered as a LifecycleObserver. It
 * applies the market status only from quotes whose source is "request".
 */
package com.fentalor.stock.module.quote.view.stockdetail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.fentalor.stock.module.quote.stockquote.port.ChartsPortLayout;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.model.SourceModel;

public class StockChartView extends ChartsPortLayout implements LifecycleObserver {
    public StockChartView(Context context) {
        super(context);
    }

    public StockChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onTabChanged(Integer integer) {
        refreshChart();
    }

    public Observer<Integer> tabObserver = this::onTabChanged;

    /**
     * Falls back to 0 when there is no tab layout, so callers always get a usable index.
     */
    public int getAdvanceTabIndex(){
        if(getTabLayout()==null)
            return 0;
        else
            return getCurrentTab();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onFragmentPause() {
        pauseChart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onFragmentResume() {
       resumeChart();
    }


    public Observer<SourceModel<QuoteInfo>> quoteObserver = this::setQuoteInfo;

    /**
     * Quotes from any other source are ignored. For a "request" quote, getData must be non-null,
     * and missing status info maps to market status 0.
     */
    public void setQuoteInfo(SourceModel<QuoteInfo> quoteInfo) {
        QuoteInfo quote = quoteInfo.getData();
        if("request".equals(quoteInfo.getSource())) {
            setMarketStatus(quote.getMarket_status_info()==null?0:quote.getMarket_status_info().getStatus());
        }
    }

    public void refresh() {
        checkChartTypeChanged();
    }
}
