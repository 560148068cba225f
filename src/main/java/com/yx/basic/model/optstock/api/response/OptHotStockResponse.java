package com.yx.basic.model.optstock.api.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Recommended hot stocks with the reason for each.
 */
@Keep
public class OptHotStockResponse {
    public List<HotStocksBean> hotStocks;

    @Keep
    public static class HotStocksBean {
        public String market;
        public String symbol;
        public String name;
        public String recommendReason;
    }
}
