/*
 * Realtime quotes as a list of QuoteInfo; getList and toQuoteInfos both return that same list, or
 * null.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import java.util.List;

public class RealtimeResponse {
    private List<QuoteInfo> list;

    public List<QuoteInfo> getList() {
        return list;
    }

    public List<QuoteInfo> toQuoteInfos() {
        return list;
    }
}
