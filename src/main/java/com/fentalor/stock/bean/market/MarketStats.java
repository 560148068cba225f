/*
 * Read-only tally of market breadth under a title tag: counts of falling, rising, flat, suspended,
 * limit-up and limit-down stocks, plus a list of integer codes. There are no setters, so an
 * instance built with new returns 0 or null from every getter.
 */
package com.fentalor.stock.bean.market;

import java.util.List;

public class MarketStats extends TitledTag {

    private int fallingCount;
    private int risingCount;
    private int suspendedCount;
    private int limitUpCount;
    private int limitDownCount;
    private List<Integer> topCodes;
    private int flatCount;

    public int getFallingCount() {
        return fallingCount;
    }

    public int getRisingCount() {
        return risingCount;
    }

    public int getSuspendedCount() {
        return suspendedCount;
    }

    public int getLimitUpCount() {
        return limitUpCount;
    }

    public int getLimitDownCount() {
        return limitDownCount;
    }

    public List<Integer> getTopCodes() {
        return topCodes;
    }

    public int getFlatCount() {
        return flatCount;
    }
}
