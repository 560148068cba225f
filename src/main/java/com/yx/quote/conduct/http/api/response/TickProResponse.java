/*
 * Paged tick answer: a priceBase, the ticks, whether more pages exist and a page context.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.domainmodel.model.quote.data.TickData;
import java.util.List;

public class TickProResponse {
    private int priceBase;
    private boolean hasMore;
    /**
     * Its type is the page context bean nested in TickProRequest, not a response type.
     */
    private TickProRequest.PageContextBean pageCtx;
    private List<TickData> list;

    public int getPriceBase() {
        return priceBase;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public TickProRequest.PageContextBean getPageCtx() {
        return pageCtx;
    }

    public List<TickData> getList() {
        return list;
    }

    /**
     * Returns the same list as getList, not a copy, and null when it was not set.
     */
    public List<TickData> toTickDataList() {
        return list;
    }
}
