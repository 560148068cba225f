/*
 * Mutable k-line order request bean that names the security by a Stock object instead of separate
 * market and code strings.
 */
package com.yx.quote.conduct.http.api.request;

import com.yx.quote.domainmodel.model.Stock;

public class KlineOrderRequestV2 {
    /**
     * Held by reference, so changes made to the Stock after setStock show in this request.
     */
    private Stock stock;
    private String type;
    private long startDate;
    private long endDate;

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
