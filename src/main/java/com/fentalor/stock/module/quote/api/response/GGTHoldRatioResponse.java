/*
 * Exposes a page of daily rows through getters only. The one priceBase scales the prices of every
 * row, and hasMore with nextPageRef tells whether a further page follows and where it starts.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page of the daily Stock Connect (southbound) holdings of a stock. Prices are integers of
 * priceBase decimals; holdRatio and roc are percent * 100.
 */
@Keep
public class GGTHoldRatioResponse {
    private List<ListBean> list;
    /**
     * One scale applies to the whole page. For example, a row's open of 12345 with priceBase 3
     * reads as 12.345, and close and preClose scale the same way.
     */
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
        private long holdVolume;
        /**
         * A holdRatio of 1234 means 12.34 percent, and roc uses the same percent-times-100 scale.
         */
        private double holdRatio;
        private long changeVolume;
        private long open;
        private long close;
        private long preClose;
        private double roc;

        public String getDate() {
            return date;
        }

        public long getHoldVolume() {
            return holdVolume;
        }

        public double getHoldRatio() {
            return holdRatio;
        }

        public long getChangeVolume() {
            return changeVolume;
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
