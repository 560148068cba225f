/*
 * Holds the latest hot-currency response for a subscription that takes no request parameters.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.response.HotCurrencyResponse;
import com.yx.quote.domainmodel.base.SubscribableStream;

public class HotCurrencyStream extends SubscribableStream {
    private HotCurrencyResponse hotCurrencyResponse;

    public HotCurrencyResponse getHotCurrencyResponse() {
        return hotCurrencyResponse;
    }

    public void setHotCurrencyResponse(HotCurrencyResponse hotCurrencyResponse) {
        this.hotCurrencyResponse = hotCurrencyResponse;
    }

    @Override
    public String getKeyValue() {
        // With no request fields, the key depends only on the subscribe flag, so all instances
        // with the same flag share one key.
        return "HotCurrencyStream->" + isSubscribe;
    }
}
