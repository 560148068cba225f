/*
 * Describes a subscribable deal-statistics request for one symbol in a market. It is filtered by
 * grey-market flag, type, bid/ask side, market-time type and trade day, and ordered by a sort type
 * and a sort mode. Every parameter is fixed in the single constructor; only the
 * DealStaticsExchangeData result is settable. getKeyValue joins all nine parameters and the
 * subscribe flag, so any change in a parameter yields a distinct key.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData;

public class DealStaticsExchangeStream extends SubscribableStream {
    private String market;
    private String symbol;
    private int greyMarket;
    private int type;
    private int bidOrAskType;
    private int marketTimeType;
    /**
     * Boxed so it can be null; a null trade day shows as "null" in the key.
     */
    private Long tradeDay;
    private int sortType;
    private int sortMode;
    private DealStaticsExchangeData data;

    public String getMarket() {
        return market;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getGreyMarket() {
        return greyMarket;
    }

    public int getType() {
        return type;
    }

    public int getBidOrAskType() {
        return bidOrAskType;
    }

    public int getMarketTimeType() {
        return marketTimeType;
    }

    public Long getTradeDay() {
        return tradeDay;
    }

    public int getSortType() {
        return sortType;
    }

    public int getSortMode() {
        return sortMode;
    }

    public DealStaticsExchangeData getData() {
        return data;
    }

    /**
     * This is the only constructor, so every parameter must be passed explicitly. tradeDay alone
     * may be null.
     */
    public DealStaticsExchangeStream(String market, String symbol, int greyMarket, int type, int bidOrAskType, int marketTimeType, Long tradeDay, int sortType, int sortMode) {
        this.market = market;
        this.symbol = symbol;
        this.greyMarket = greyMarket;
        this.type = type;
        this.bidOrAskType = bidOrAskType;
        this.marketTimeType = marketTimeType;
        this.tradeDay = tradeDay;
        this.sortType = sortType;
        this.sortMode = sortMode;
    }

    public void setData(DealStaticsExchangeData data) {
        this.data = data;
    }

    @Override
    public String getKeyValue() {
        // For example, market M, symbol S, greyMarket 100, the next three values 0, tradeDay null
        // and both sort values 0 give "DealStaticsExchangeStream->M:S:100:0:0:0:null:0:0:"
        // followed by the subscribe flag.
        return "DealStaticsExchangeStream->" + market + ":" + symbol + ":" + greyMarket + ":" + type + ":" + bidOrAskType + ":" + marketTimeType + ":" + tradeDay + ":" + sortType + ":" + sortMode + ":" + isSubscribe;
    }
}
