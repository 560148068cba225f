/*
 * A read-only bar for one time: prices, volume, amount, turnover rate, separate post_volume and
 * post_amount, and implied volatility. It has no setters.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class KLineData {
    private long time;
    private double open;
    private double close;
    private double high;
    private double low;
    private double pclose;
    private double avg;
    /**
     * change and roc are stored as delivered and are not derived from close and pclose, so they
     * need not match values computed from those.
     */
    private double change;
    private double roc;
    private long volume;
    private double amount;
    private double turnover_rate;
    /**
     * post_volume and post_amount are kept apart from volume and amount, and nothing adds them
     * together.
     */
    private long post_volume;
    private double post_amount;
    private double impliedVolatility;

    public long getTime() {
        return time;
    }

    public double getOpen() {
        return open;
    }

    public double getClose() {
        return close;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public double getPclose() {
        return pclose;
    }

    public double getAvg() {
        return avg;
    }

    public double getChange() {
        return change;
    }

    public double getRoc() {
        return roc;
    }

    public long getVolume() {
        return volume;
    }

    public double getAmount() {
        return amount;
    }

    public double getTurnover_rate() {
        return turnover_rate;
    }

    public long getPost_volume() {
        return post_volume;
    }

    public double getPost_amount() {
        return post_amount;
    }

    public double getImpliedVolatility() {
        return impliedVolatility;
    }
}
