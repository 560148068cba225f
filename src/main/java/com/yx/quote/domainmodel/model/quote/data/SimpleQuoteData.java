/*
 * Holds a compact quote (time, status, current price, change, rate, day high and low, and volume)
 * as primitives read through getters only, so any unset field reads 0.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class SimpleQuoteData {
    private long time;
    private int status;
    private double now;
    private double change;
    private double roc;
    private double high;
    private double low;
    private long volume;

    public long getTime() {
        return time;
    }

    public int getStatus() {
        return status;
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

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public long getVolume() {
        return volume;
    }
}
