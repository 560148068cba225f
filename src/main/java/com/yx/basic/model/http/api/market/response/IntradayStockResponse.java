/*
 * Empty @Keep response whose nested StockInfosBean is also empty; neither holds fields.
 */
package com.yx.basic.model.http.api.market.response;

import androidx.annotation.Keep;

@Keep
public class IntradayStockResponse {

    @Keep
    public static class StockInfosBean {
    }
}
