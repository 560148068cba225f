package com.fentalor.stock.module.trade.api.request;

import androidx.annotation.Keep;

/**
 * A page of order records for one market, filtered by date and status, and by symbol when it is
 * not empty.
 */
@Keep
public class TradeOrderRequest {
    public int pageNum;
    public int pageSize;
    public Query query;

    public TradeOrderRequest(String startDate, String endDate, String dateFlag, String market,
                             String status, int pageNum, int pageSize, String symbol) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        query = new Query();
        query.entrustBeginDate = startDate;
        query.entrustEndDate = endDate;
        query.dateFlag = dateFlag;
        query.market = market;
        query.status = status;
        query.symbol = symbol;
    }

    @Keep
    public static class Query {
        public String entrustBeginDate;
        public String entrustEndDate;
        public String dateFlag;
        public String market;
        public String status;
        public String symbol;
    }
}
