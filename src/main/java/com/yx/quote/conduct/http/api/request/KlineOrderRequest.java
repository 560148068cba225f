/*
 * Mutable bean for a k-line order request, with a getter and setter for each of market, code, type
 * and a start and end date.
 */
package com.yx.quote.conduct.http.api.request;

public class KlineOrderRequest {
    private String market;
    private String code;
    private String type;
    /**
     * Both dates are plain longs stored as given; nothing here checks that startDate comes before
     * endDate or fixes their unit.
     */
    private long startDate;
    private long endDate;

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
