/*
 * K-line answer: market, code, a priceBase and the list of bars.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.KLineData;
import java.util.List;

public class KLineResponse {
    /**
     * Public, unlike the other fields, so subclasses and callers can read it directly;
     * USKLineResponse also exposes it through a getter.
     */
    public int priceBase;
    private String market;
    private String code;
    private List<KLineData> list;

    public String getMarket() {
        return market;
    }

    public String getCode() {
        return code;
    }

    public List<KLineData> getList() {
        return list;
    }

    /**
     * Returns the list itself, not a copy, the same as getList.
     */
    public List<KLineData> toKLineDatas() {
        return list;
    }
}
