/*
 * Deal statistics answer that is itself the data; toData returns this object.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.DealStaticsData;

public class DealStaticsResponse extends DealStaticsData {

    public DealStaticsData toData() {
        return this;
    }
}
