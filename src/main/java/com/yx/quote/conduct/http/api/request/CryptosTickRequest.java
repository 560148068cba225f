/*
 * Request body for tick data of one security. It holds a StockID under "id", a starting tick id
 * under "start" and a count under "count".
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;

import com.google.gson.annotations.SerializedName;

@Keep
public class CryptosTickRequest {
    @SerializedName("id")
    private StockID id;
    @SerializedName("start")
    private long startId;
    @SerializedName("count")
    private int count;

    public CryptosTickRequest(String market, String code, long startTickId, int count) {
        this.id = new StockID(market, code);
        this.startId = startTickId;
        this.count = count;
    }
}
