/*
 * Chip distribution answer that is itself the data; toData returns this object unchanged.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;

public class ChipDistributionResponse extends ChipDistributionData {

    public ChipDistributionData toData() {
        return this;
    }
}
