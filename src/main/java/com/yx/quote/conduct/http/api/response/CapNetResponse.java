/*
 * Capital net answer holding days, priceBase and a list of CapNetData.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.CapNetData;
import java.util.ArrayList;
import java.util.List;

public class CapNetResponse {
    private int days;
    private int priceBase;
    private List<CapNetData> list;

    public int getDays() {
        return days;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public List<CapNetData> getList() {
        return list;
    }

    /**
     * Always returns a new ArrayList, empty when the list is null, so callers can change it
     * without touching this response; the elements themselves are shared.
     */
    public ArrayList<CapNetData> toCapNetDatas() {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
