/*
 * Extra info about a stock: its AH and ADRH data, each returned as is by a getter and by a
 * to-method, or null when that part was not set.
 */
package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData;

public class ExtInfoResponse {
    private AHStockData ah;
    private ADRHStockData adrh;

    public AHStockData getAh() {
        return ah;
    }

    public ADRHStockData getAdrh() {
        return adrh;
    }

    public AHStockData toAhStockData() {
        return ah;
    }

    public ADRHStockData toAdrhStockData() {
        return adrh;
    }
}
