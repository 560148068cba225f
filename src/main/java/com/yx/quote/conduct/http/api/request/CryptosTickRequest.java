package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;

import xgl.cav_2;

@Keep
public class CryptosTickRequest {
    @cav_2("id")
    private StockID id;
    @cav_2("start")
    private long startId;
    @cav_2("count")
    private int count;

    /**
     * Asks for count ticks from startTickId for one security; the grey flag follows the config
     * default.
     */
    public CryptosTickRequest(String market, String code, long startTickId, int count) {
        this.id = new StockID(market, code);
        this.startId = startTickId;
        this.count = count;
    }
}
