/*
 * One pushed monitor signal for a stock, readable only through getters. Identity rests on seqNum
 * alone, so two notifications with the same seqNum count as one in sets or when duplicates are
 * removed, whatever their other fields hold.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

import androidx.annotation.Keep;

@Keep
public class SignalNotification {
    private int color;
    private String describe;
    private long seqNum;
    private int signalId;
    private String signalName;
    private String stockCode;
    private String stockName;
    private long unixTime;

    public int getColor() {
        return color;
    }

    public String getDescribe() {
        return describe;
    }

    public long getSeqNum() {
        return seqNum;
    }

    public int getSignalId() {
        return signalId;
    }

    public String getSignalName() {
        return signalName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public long getUnixTime() {
        return unixTime;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) returns false instead of throwing.
        return obj instanceof SignalNotification && ((SignalNotification) obj).seqNum == seqNum;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal seqNum values always give equal hashes.
        return Long.hashCode(seqNum);
    }
}
