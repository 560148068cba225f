/*
 * Plain data with public fields. list holds one ListData per entry, each with its own priceBase,
 * summary prices and rates, two Percent price ranges and its column rows.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

public class ChipDistributionData {
    public List<ListData> list;

    public static class ListData {
        public long tradeDay;
        public int priceBase;
        public double close;
        public double avgCost;
        public double maxPrice;
        public double minPrice;
        public long maxVol;
        public long minVol;
        public double pressPosition;
        public double supPosition;
        public double winnerRate;
        public double chipCoincidence;
        public Percent ninetyPer;
        public Percent seventyPer;
        public List<ColumnData> column;
    }

    /**
     * One price paired with its volume.
     */
    public static class ColumnData {
        public double price;
        public long vol;
    }

    /**
     * A price range from beginPrice to endPrice; nothing checks which one is larger.
     */
    public static class Percent {
        public double beginPrice;
        public double endPrice;
    }
}
