/*
 * Crypto tick answer: a start id and a list of CryptosTickData.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.CryptosTickData;
import com.yx.quote.domainmodel.model.quote.data.TickData;
import java.util.ArrayList;
import java.util.List;

public class CryptosTickResponse {
    private long statrtId;
    private List<CryptosTickData> list;

    public long getStatrtId() {
        return statrtId;
    }

    public List<CryptosTickData> getList() {
        return list;
    }

    /**
     * Copies into a new List<TickData>, which the ArrayList copy constructor allows because
     * CryptosTickData is a TickData; a null list stays null rather than becoming empty.
     */
    public List<TickData> toTickDataList() {
        return list == null ? null : new ArrayList<>(list);
    }
}
