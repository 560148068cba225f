/*
 * Describes a paged chip-distribution request for a stock named by a plain string id, and holds
 * the ChipDistributionData result set by setData. All four request parameters are fixed in the
 * constructor. Every one of them, plus the subscribe flag, appears in getKeyValue.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;

public class ChipDistributionStream extends SubscribableStream {
    private String stockId;
    private long nextPageRef;
    private int count;
    private int rights;
    private ChipDistributionData data;

    public String getStockId() {
        return stockId;
    }

    public long getNextPageRef() {
        return nextPageRef;
    }

    public int getCount() {
        return count;
    }

    public int getRights() {
        return rights;
    }

    public ChipDistributionData getData() {
        return data;
    }

    public void setData(ChipDistributionData data) {
        this.data = data;
    }

    /** Chip distribution of the stock with the given id, count days back from nextPageRef. */
    public ChipDistributionStream(String stockId, long nextPageRef, int count, int rights) {
        this.stockId = stockId;
        this.nextPageRef = nextPageRef;
        this.count = count;
        this.rights = rights;
    }

    @Override
    public String getKeyValue() {
        // Requests that differ only in nextPageRef get distinct keys, so each page is tracked as
        // its own stream. For example, stockId S, page ref 0, count 30 and rights 1 give
        // "ChipDistributionStream->S:0:30:1:" followed by the subscribe flag.
        return "ChipDistributionStream->" + stockId + ":" + nextPageRef + ":" + count + ":" + rights + ":" + isSubscribe;
    }
}
