/*
 * K-line order answer: a list of QuoteEventsResponse list entries, returned as is by getList.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import java.util.List;

public class KlineOrderResponse {
    private List<QuoteEventsResponse.ListBean> list;

    public List<QuoteEventsResponse.ListBean> getList() {
        return list;
    }
}
