package com.fentalor.stock.module.quote.monitor.api.request;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of monitor signals, older than seqNum / pushTime (0 for the newest page). itemName
 * names the index or industry for those kinds; stockIds are sent for the holdings kind only.
 */
@Keep
public class SignalListRequestBody {
    private final int marketType;
    private final int signalType;
    private final int pageSize;
    private final long seqNum;
    private final long pushTime;
    private final String itemName;
    private final List<String> stockIds;

    public SignalListRequestBody(int marketType, int signalType, int pageSize, long seqNum, long pushTime,
                                 String itemName, List<String> stockIds) {
        this.marketType = marketType;
        this.signalType = signalType;
        this.pageSize = pageSize;
        this.seqNum = seqNum;
        this.pushTime = pushTime;
        this.itemName = itemName;
        this.stockIds = stockIds;
    }
}
