/*
 * Tick answer: a starting sequence id, a priceBase and the list of ticks.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.TickData;
import java.util.List;

public class TickResponse {
    private long startSeqId;
    private int priceBase;
    private List<TickData> list;

    public long getStartSeqId() {
        return startSeqId;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public List<TickData> getList() {
        return list;
    }

    /**
     * Same list as getList, not a copy, and null when it was not set.
     */
    public List<TickData> toTickDataList() {
        return list;
    }
}
