/*
 * Immutable list of security ids for a crypto realtime quote request.
 */
package com.yx.quote.conduct.http.api.request;

import com.yx.quote.conduct.http.api.StockID;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CryptosRealtimeRequest {

    private final List<StockID> list;

    /**
     * Copies the ids into a new list, so later changes to the caller's collection do not reach
     * this request; a null collection throws.
     */
    public CryptosRealtimeRequest(Collection<StockID> ids) {
        this.list = new ArrayList<>(ids);
    }
}
