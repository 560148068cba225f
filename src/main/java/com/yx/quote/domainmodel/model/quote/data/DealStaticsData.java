/*
 * Public fields hold totals for a whole set of trades plus one PriceData row per price. Nothing
 * here adds the rows up into the totals.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

public class DealStaticsData {
    public long totalTradeVol;
    public long totalBidCount;
    public long totalAskCount;
    public long totalBothCount;
    public long totalTradeCount;
    public double avgTradePrice;
    public int priceBase;
    public List<PriceData> priceData;

    /**
     * Each row carries its own priceBase alongside the outer one.
     */
    public static class PriceData {
        public double tradePrice;
        public long volume;
        public long bidSize;
        public long askSize;
        public long bothSize;
        public double rate;
        public int priceBase;
    }
}
