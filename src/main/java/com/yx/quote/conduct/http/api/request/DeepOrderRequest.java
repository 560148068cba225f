/*
 * Mutable Gson body for an order-book request, holding market, code, book type and a price-merge
 * flag. The code is sent as "symbol" and the flag as "merge". The fields are package-private and
 * also have getters and setters, so a caller can fill it through either the full constructor or
 * the empty one followed by setters.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DeepOrderRequest {
    @SerializedName("market")
    String market;
    @SerializedName("symbol")
    String code;
    @SerializedName("type")
    int bookType;
    @SerializedName("merge")
    boolean priceMerge;

    /**
     * Leaves both strings null, the type at 0 and merge at false until the setters run.
     */
    public DeepOrderRequest() {
    }

    public DeepOrderRequest(String market, String code, int bookType, boolean isPriceMerge) {
        this.market = market;
        this.code = code;
        this.bookType = bookType;
        this.priceMerge = isPriceMerge;
    }

    public int getBookType() {
        return bookType;
    }

    public String getCode() {
        return code;
    }

    public String getMarket() {
        return market;
    }

    public boolean isPriceMerge() {
        return priceMerge;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPriceMerge(boolean priceMerge) {
        this.priceMerge = priceMerge;
    }
}
