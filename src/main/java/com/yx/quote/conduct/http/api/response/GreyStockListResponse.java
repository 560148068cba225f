/*
 * List of securities by market and symbol, each with a supportGreyMarkets int.
 */
package com.yx.quote.conduct.http.api.response;

import java.util.List;

public class GreyStockListResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry of the list; its fields are read through getters only, and supportGreyMarkets is
     * passed on as an int without interpretation.
     */
    public static class ListBean {
        private String market;
        private String symbol;
        private int supportGreyMarkets;

        public String getMarket() {
            return market;
        }

        public String getSymbol() {
            return symbol;
        }

        public int getSupportGreyMarkets() {
            return supportGreyMarkets;
        }
    }
}
