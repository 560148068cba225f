/*
 * Request body for one security's K-line data. Gson sends it as a StockID under "id" with the line
 * type, start time and count under "type", "start" and "count". The StockID takes its grey-market
 * flag from config.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;

import com.google.gson.annotations.SerializedName;

@Keep
public class CryptosKLineRequest {
    @SerializedName("id")
    private StockID id;
    @SerializedName("type")
    private int klineType;
    @SerializedName("start")
    private long startTime;
    @SerializedName("count")
    private int count;

    public CryptosKLineRequest(String market, String code, int type, long start, int count) {
        this.id = new StockID(market, code);
        this.klineType = type;
        this.startTime = start;
        this.count = count;
    }
}
