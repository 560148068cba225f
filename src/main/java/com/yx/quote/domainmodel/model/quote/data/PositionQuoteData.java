/*
 * Holds an order-book snapshot: a time, a cittthan figure, a currency and a list of price levels.
 * The top-of-book getters read the first level through best(), so callers get the best ask and bid
 * without walking the list themselves.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

public class PositionQuoteData {
    private long time;
    private Double cittthan;
    private String currency;
    private List<PositionItem> position_list;

    public long getTime() {
        return time;
    }

    public Double getCittthan() {
        return cittthan;
    }

    public String getCurrency() {
        return currency;
    }

    public List<PositionItem> getPosition_list() {
        return position_list;
    }

    /**
     * Returns the first entry of position_list, taken as the best level. Returns null when the
     * list is null or empty, and every top-of-book getter below checks this first.
     */
    private PositionItem best() {
        return position_list == null || position_list.isEmpty() ? null : position_list.get(0);
    }

    /** Best (first level) ask and bid; 0 and null without a book. */
    public double getAsk_price() {
        // The price getters return a primitive double, so an empty book reads as price 0 rather
        // than null.
        return best() == null ? 0 : best().ask_price;
    }

    /**
     * The boxed Long lets a missing book return null; when a level exists, its long size is
     * autoboxed.
     */
    public Long getAsk_size() {
        return best() == null ? null : best().ask_size;
    }

    public double getBid_price() {
        return best() == null ? 0 : best().bid_price;
    }

    public Long getBid_size() {
        return best() == null ? null : best().bid_size;
    }

    /**
     * One level of the book, holding a price, a size and an order count for each side.
     */
    public static class PositionItem {
        private double bid_price;
        private long bid_size;
        private int bid_order_count;
        private double ask_price;
        private long ask_size;
        private int ask_order_count;

        public double getBid_price() {
            return bid_price;
        }

        public long getBid_size() {
            return bid_size;
        }

        public int getBid_order_count() {
            return bid_order_count;
        }

        public double getAsk_price() {
            return ask_price;
        }

        public long getAsk_size() {
            return ask_size;
        }

        public int getAsk_order_count() {
            return ask_order_count;
        }
    }
}
