/*
 * Several securities as a list of StockBean, each of which can be turned into a Stock with
 * toStock.
 */
package com.yx.quote.conduct.http.api.response;

import java.util.List;

public class StocksResponse {
    private List<StockResponse.StockBean> list;

    public List<StockResponse.StockBean> getList() {
        return list;
    }
}
