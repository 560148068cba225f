/*
 * Immutable request for SeltaLix data of several securities, with a days string and a level.
 */
package com.yx.quote.conduct.http.api.request;

import com.yx.quote.conduct.http.api.StockID;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MultipleSeltaLixRequest {

    private final List<StockID> list;
    private final String days;
    private final int level;

    public MultipleSeltaLixRequest(Collection<StockID> ids, String days, int level) {
        // The ids are copied into a new list, so the caller's collection can change afterwards
        // without affecting this request.
        this.list = new ArrayList<>(ids);
        this.days = days;
        this.level = level;
    }
}
