/*
 * Forwards time-share chart events. A selected point goes to TimeShareView's static handler
 * together with the stored view, and single and double clicks go to ChartClickHelper with this
 * callback.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import com.fentalor.stock.module.quote.view.ts_chart.SeltaLixView;

import timeshare.ChartClickHelper;
import quote.QuotePoint;

/**
 * 分时图加载点击数据的对外通知对象
 */
public final class TimeShareChartCallback implements SeltaLixView.SeltaLixListener {

    public final TimeShareView timeShareView;

    public TimeShareChartCallback(TimeShareView timeShareView) {
        this.timeShareView = timeShareView;
    }

    @Override
    public final void onNodeSelected(QuotePoint point) {
        TimeShareView.onTimeShareData(timeShareView, point);
    }

    @Override
    public void onChartClick() {
        ChartClickHelper.onClick(this);
    }

    @Override
    public boolean onChartDoubleClick() {
        // Returns whatever ChartClickHelper decides for the double click.
        return ChartClickHelper.onDoubleClick(this);
    }
}
