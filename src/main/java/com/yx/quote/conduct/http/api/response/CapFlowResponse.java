/*
 * Capital flow answer: a days count, price_base and one CapFlowData payload.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.CapFlowData;

public class CapFlowResponse {
    private int days;
    private int price_base;
    private CapFlowData data;

    public int getDays() {
        return days;
    }

    public int getPrice_base() {
        return price_base;
    }

    public CapFlowData getData() {
        return data;
    }

    /**
     * Returns the same object as getData, not a copy; null when no data was set.
     */
    public CapFlowData toCapFlowData() {
        return data;
    }
}
