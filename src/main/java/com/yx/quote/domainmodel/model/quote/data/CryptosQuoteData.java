package com.yx.quote.domainmodel.model.quote.data;

/** The realtime quote of a crypto pair: prices and sizes come as decimal text at the pair's own precision. */
public class CryptosQuoteData {
    private long time;
    private String now;
    private String pclose;
    private String open;
    private String high;
    private String low;
    private String change;
    private String roc;
    private String volume;
    private String amount;
    private String week52_high;
    private String week52_low;

    public long getTime() {
        return time;
    }

    public String getNow() {
        return now;
    }

    public String getPclose() {
        return pclose;
    }

    public String getOpen() {
        return open;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getChange() {
        return change;
    }

    public String getRoc() {
        return roc;
    }

    public String getVolume() {
        return volume;
    }

    public String getAmount() {
        return amount;
    }

    public String getWeek52_high() {
        return week52_high;
    }

    public String getWeek52_low() {
        return week52_low;
    }
}
