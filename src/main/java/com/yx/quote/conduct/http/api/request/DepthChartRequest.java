/*
 * Immutable market, symbol and depth of a depth chart request; depth is stored as given, with no
 * range check.
 */
package com.yx.quote.conduct.http.api.request;

public class DepthChartRequest {

    private final String market;
    private final String symbol;
    private final int depth;

    public DepthChartRequest(String market, String symbol, int depth) {
        this.market = market;
        this.symbol = symbol;
        this.depth = depth;
    }
}
