/*
 * Deal statistics by exchange; the response is itself the data, and toData returns this.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData;

public class DealStaticsExchangeResponse extends DealStaticsExchangeData {

    public DealStaticsExchangeData toData() {
        return this;
    }
}
