/*
 * Describes the same kind of deal-statistics request as DealStaticsExchangeStream but holds
 * DealStaticsData, and offers a chain of constructors that fill in defaults. Each shorter
 * constructor delegates to the next longer one, ending at the nine-argument form that stores every
 * field. The result is attached afterwards with setData.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData;

public class DealStaticsStream extends SubscribableStream {
    private String market;
    private String symbol;
    private int greyMarket;
    private int type;
    private int bidOrAskType;
    private int marketTimeType;
    private Long tradeDay;
    private int sortType;
    private int sortMode;
    private DealStaticsData dealStaticsData;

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

    public DealStaticsData getDealStaticsData() {
        return dealStaticsData;
    }

    public DealStaticsStream(String market, String symbol, int greyMarket, int type, int bidOrAskType, int marketTimeType, Long tradeDay, int sortType, int sortMode) {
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

    /**
     * Defaults greyMarket to 100 when the caller gives none.
     */
    public DealStaticsStream(String market, String symbol, int type, int bidOrAskType, int marketTimeType, Long tradeDay, int sortType, int sortMode) {
        this(market, symbol, 100, type, bidOrAskType, marketTimeType, tradeDay, sortType, sortMode);
    }

    /**
     * Leaves marketTimeType, sortType and sortMode at 0 and tradeDay null.
     */
    public DealStaticsStream(String market, String symbol, int type, int bidOrAskType) {
        this(market, symbol, type, bidOrAskType, 0, null, 0, 0);
    }

    public DealStaticsStream(String market, String symbol, int type) {
        this(market, symbol, type, 0);
    }

    /**
     * Traced through the chain, new DealStaticsStream(m, s) ends with greyMarket 100, tradeDay
     * null and every other int parameter 0.
     */
    public DealStaticsStream(String market, String symbol) {
        this(market, symbol, 0);
    }

    /**
     * Writes the dealStaticsData field that getDealStaticsData reads; the setter and getter names
     * differ.
     */
    public void setData(DealStaticsData data) {
        this.dealStaticsData = data;
    }

    @Override
    public String getKeyValue() {
        // greyMarket is part of the key, so a stream built with the default 100 never shares a key
        // with one built with another value.
        return "DealStaticsStream->" + market + ":" + symbol + ":" + greyMarket + ":" + type + ":" + bidOrAskType + ":" + marketTimeType + ":" + tradeDay + ":" + sortType + ":" + sortMode + ":" + isSubscribe;
    }
}
