/*
 * Holds order-book rows as passed to the constructor. Each DeepOrderData row exposes its bid and
 * ask sides as Level objects, which are built fresh on each call and are null when that side's
 * size is not positive.
 */
package com.yx.quote.domainmodel.model.quote.data;

import java.util.List;

public class DeepOrderQuoteData {
    private List<DeepOrderData> deepOrderList;

    public List<DeepOrderData> getDeepOrderList() {
        return deepOrderList;
    }

    /**
     * The list is stored as passed, not copied, so the caller and this object share it.
     */
    public DeepOrderQuoteData(List<DeepOrderData> deepOrderList) {
        this.deepOrderList = deepOrderList;
    }

    /** One price level of one side of the book. */
    public static class Level {
        /**
         * Both fields are final, so a Level cannot change once it is made.
         */
        private final double price;
        private final double size;

        public Level(double price, double size) {
            this.price = price;
            this.size = size;
        }

        public double getPrice() {
            return price;
        }

        public double getSize() {
            return size;
        }
    }

    /** One row of the book: the bid and the ask level at that depth; a side without size is null. */
    public static class DeepOrderData {
        private double bid_price;
        private double bid_size;
        private double ask_price;
        private double ask_size;
        /**
         * Stored and returned as it is; getBid and getAsk do not scale prices by it.
         */
        private int priceBase;

        /**
         * A size of 0 or below gives null. Example: bid_size 0 and ask_size 5 give getBid null and
         * getAsk a Level with size 5.
         */
        public Level getBid() {
            return bid_size > 0 ? new Level(bid_price, bid_size) : null;
        }

        public Level getAsk() {
            return ask_size > 0 ? new Level(ask_price, ask_size) : null;
        }

        public int getPriceBase() {
            return priceBase;
        }

        public void setPriceBase(int priceBase) {
            this.priceBase = priceBase;
        }

        public double getBid_price() {
            return bid_price;
        }

        public double getBid_size() {
            return bid_size;
        }

        public double getAsk_price() {
            return ask_price;
        }

        public double getAsk_size() {
            return ask_size;
        }
    }
}
