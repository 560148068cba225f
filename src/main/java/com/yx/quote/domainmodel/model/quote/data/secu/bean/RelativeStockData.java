/*
 * Holds a compact quote of a linked security: its Stock, price_base, time, current price, change,
 * rate and trading status. AHStockData, and through it ADRHStockData, extend this class with more
 * fields.
 */
package com.yx.quote.domainmodel.model.quote.data.secu.bean;

import com.yx.quote.domainmodel.model.Stock;

public class RelativeStockData {
    private Stock stock;
    /**
     * price_base is an int kept as given; nothing here applies it to now or change.
     */
    private int price_base;
    private long time;
    private double now;
    private double change;
    private double roc;
    private int trading_status;

    public Stock getStock() {
        return stock;
    }

    public int getPrice_base() {
        return price_base;
    }

    public long getTime() {
        return time;
    }

    public double getNow() {
        return now;
    }

    public double getChange() {
        return change;
    }

    public double getRoc() {
        return roc;
    }

    public int getTrading_status() {
        return trading_status;
    }
}
