/*
 * SeltaLix answer for one security and one type: days, priceBase and the list of points.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import java.util.List;

public class SeltaLixResponse {
    private int days;
    private int priceBase;
    private int type;
    private List<SeltaLixData> list;

    public int getDays() {
        return days;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public int getType() {
        return type;
    }

    public List<SeltaLixData> getList() {
        return list;
    }

    /**
     * Returns the list itself, the same as getList, and null when it was not set.
     */
    public List<SeltaLixData> toSeltaLixDatas() {
        return list;
    }
}
