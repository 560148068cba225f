/*
 * Pairs a Stock with its trading status code and the time of that status, read through getters
 * only. The status is a plain int whose values are not defined here.
 */
package com.yx.quote.domainmodel.model.quote.data;

import com.yx.quote.domainmodel.model.Stock;

public class StatusData {
    private Stock stock;
    private int trading_status;
    private long time;

    public Stock getStock() {
        return stock;
    }

    public int getTrading_status() {
        return trading_status;
    }

    public long getTime() {
        return time;
    }
}
