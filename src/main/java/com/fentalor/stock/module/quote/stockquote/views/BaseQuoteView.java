package com.fentalor.stock.module.quote.stockquote.views;

import app.kline.KLinePoint;
import quote.QuotePoint;

/**
 * Callbacks of the quote charts.
 */
public interface BaseQuoteView {

    /**
     * The point under the cross line of the time-share chart or of the K-line chart; null when the
     * cross line is released.
     */
    interface ChartListener {
        void onKLineChanged(QuotePoint data, int index);

        void onSeltaLixChanged(KLinePoint data, int index);
    }
}
