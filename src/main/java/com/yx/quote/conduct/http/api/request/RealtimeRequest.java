/*
 * Realtime quote request built in one of two forms: a list of ids with cols and level, or a codes
 * string with a market.
 */
package com.yx.quote.conduct.http.api.request;

import com.yx.quote.conduct.http.api.StockID;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RealtimeRequest {

    private List<StockID> list;
    private String cols;
    private int level;
    private String codes;
    private String market;

    public RealtimeRequest(Collection<StockID> ids, String cols, int level) {
        this.list = new ArrayList<>(ids);
        this.cols = cols;
        this.level = level;
    }

    /**
     * With this form, list and cols stay null and level stays 0, just as codes and market stay
     * null with the other constructor.
     */
    public RealtimeRequest(String codes, String market) {
        this.codes = codes;
        this.market = market;
    }
}
