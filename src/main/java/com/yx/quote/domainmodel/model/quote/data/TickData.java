/*
 * Holds one trade tick: sequence id, time, price, volume, an int direction code, trade type and
 * exchange.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class TickData {
    private long seqId;
    private long time;
    private double price;
    private long volume;
    private int direct;
    private String trdType;
    private String exchange;

    public long getSeqId() {
        return seqId;
    }

    public long getTime() {
        return time;
    }

    public double getPrice() {
        return price;
    }

    public long getVolume() {
        return volume;
    }

    public int getDirect() {
        return direct;
    }

    public String getTrdType() {
        return trdType;
    }

    public String getExchange() {
        return exchange;
    }

    /**
     * getKey joins time and seqId with a dash, so two ticks produce the same key only when both
     * their time and their seqId are equal.
     */
    public String getKey() {
        return time + "-" + seqId;
    }
}
