/*
 * Holds one read-only page of a stock's daily short-selling rows. The fields have no setters, so
 * they can only be filled by reflection. Callers read list together with priceBase, because the
 * long prices in each row need it to scale, and use isHasMore and getNextPageRef to ask for the
 * next page.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of a stock's daily short selling. Prices are integers of priceBase decimals; ratio and
 * roc are percent * 100. nextPageRef asks for the following page while hasMore holds.
 */
@Keep
public class SellingRatioResponse {
    /**
     * Rows of this page, which stay null if never filled; check before iterating.
     */
    private List<ListBean> list;
    private int priceBase;
    private boolean hasMore;
    private String nextPageRef;

    public List<ListBean> getList() {
        return list;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public String getNextPageRef() {
        return nextPageRef;
    }

    @Keep
    public static class ListBean {
        private String date;
        private long sellingVolume;
        private double sellingAmount;
        private long totalVolume;
        private double totalAmount;
        private double ratio;
        /**
         * Only open, close and preClose are the long prices scaled by priceBase: close 12345 with
         * priceBase 3 reads 12.345.
         */
        private long open;
        private long close;
        private long preClose;
        private double roc;

        public String getDate() {
            return date;
        }

        public long getSellingVolume() {
            return sellingVolume;
        }

        public double getSellingAmount() {
            return sellingAmount;
        }

        public long getTotalVolume() {
            return totalVolume;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getRatio() {
            return ratio;
        }

        public long getOpen() {
            return open;
        }

        public long getClose() {
            return close;
        }

        public long getPreClose() {
            return preClose;
        }

        public double getRoc() {
            return roc;
        }
    }
}
