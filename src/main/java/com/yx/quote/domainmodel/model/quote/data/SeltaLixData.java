/*
 * Holds one point of a price series: time, price, previous close, open, close, average, change,
 * rate, volume, amount and a page index. point() builds a bare point with a price and a derived
 * change. pageIndex is the only field with a setter.
 */
package com.yx.quote.domainmodel.model.quote.data;

public class SeltaLixData {
    private long time;
    private double price;
    private double pclose;
    private double open;
    private double close;
    private double avg;
    private double change;
    private double roc;
    private long volume;
    private double amount;
    private int pageIndex;

    /** A point of a trend that has no minute data, such as a fund's net value. */
    public static SeltaLixData point(double price, double pclose) {
        SeltaLixData data = new SeltaLixData();
        // price and close are set to the same value, so readers of either get the same number.
        data.price = price;
        data.close = price;
        data.pclose = pclose;
        // change is price minus pclose, so price 1.05 and pclose 1.00 give about 0.05 after
        // floating-point error. roc, time, open, volume and the other fields stay 0.
        data.change = price - pclose;
        return data;
    }

    public long getTime() {
        return time;
    }

    public double getPrice() {
        return price;
    }

    public double getPclose() {
        return pclose;
    }

    public double getOpen() {
        return open;
    }

    public double getClose() {
        return close;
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

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
