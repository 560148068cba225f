package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;

import xgl.cav_2;

/**
 * One k-line query for one security; the grey flag follows the StockID config default.
 */
@Keep
public class CryptosKLineRequest {
    @cav_2("id")
    private StockID id;
    @cav_2("type")
    private int klineType;
    @cav_2("start")
    private long startTime;
    @cav_2("count")
    private int count;

    public CryptosKLineRequest(String market, String code, int type, long start, int count) {
        this.id = new StockID(market, code);
        this.klineType = type;
        this.startTime = start;
        this.count = count;
    }
}
