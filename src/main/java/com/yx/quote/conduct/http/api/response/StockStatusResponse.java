/*
 * Status answer as a list of StatusData; toStatusInfos returns that same list, not a copy, or
 * null.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.StatusData;
import java.util.List;

public class StockStatusResponse {
    private List<StatusData> list;

    public List<StatusData> getList() {
        return list;
    }

    public List<StatusData> toStatusInfos() {
        return list;
    }
}
