/*
 * Basic facts of one security, turned into the domain Stock: the bean's market, symbol and name
 * create it, and its type codes and flags are copied onto it. The response's toStock passes null
 * through when no bean was set.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;
import com.yx.quote.domainmodel.model.Stock;

public class StockResponse {
    private StockBean stock;

    public StockBean getStock() {
        return stock;
    }

    public Stock toStock() {
        return stock == null ? null : stock.toStock();
    }

    @Keep
    public static class StockBean {
        private String market;
        private String symbol;
        private String name;
        private int exchange;
        private int type1;
        private int type2;
        private int type3;
        private int listStatus;
        private int scmType;
        private boolean vcmFlag;
        private boolean cas_flag;
        private boolean shortSellFlag;
        private int greyFlag;
        private int stc;

        /** Null when the bean names no market or symbol. */
        public Stock toStock() {
            Stock stock = Stock.newStock(market, symbol, name);
            // The setters run only when newStock returned a stock, so a null result is handed
            // straight back.
            if (stock != null) {
                stock.setExchange(exchange);
                stock.setType1(type1);
                stock.setType2(type2);
                stock.setType3(type3);
                // Bean fields in camel case map to Stock setters in snake case, e.g. listStatus
                // goes to setList_status.
                stock.setList_status(listStatus);
                stock.setScm_type(scmType);
                stock.setVcm_flag(vcmFlag);
                stock.setCas_flag(cas_flag);
                stock.setShort_sell_flag(shortSellFlag);
                stock.setGrey_flag(greyFlag);
                stock.setStc(stc);
            }
            return stock;
        }
    }
}
