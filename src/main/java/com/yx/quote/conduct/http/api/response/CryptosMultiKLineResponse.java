/*
 * Crypto k-line bars for several securities, as a map from a string key to a list of bars.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.KLineData;
import java.util.List;
import java.util.Map;

public class CryptosMultiKLineResponse {
    private Map<String, List<KLineData>> list;

    public Map<String, List<KLineData>> getList() {
        return list;
    }

    /** Bars by security id. */
    public Map<String, List<KLineData>> toKLineDatas() {
        // The map itself, not a copy; null when no list was set.
        return list;
    }
}
