/*
 * Wraps the daily rows with paging fields; each row pairs a volume with its ratio, once for the
 * holding and once for the change.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Daily holdings of one broker in a stock. Ratios are percent * 100.
 */
@Keep
public class EconomicHistoryResponse {
    private List<ListBean> list;
    private int priceBase;
    private String nextPageRef;
    /**
     * An unset primitive reads as false, so a payload without hasMore looks the same as one that
     * sends false.
     */
    private boolean hasMore;
    private long latestTime;

    public List<ListBean> getList() {
        return list;
    }

    public int getPriceBase() {
        return priceBase;
    }

    public String getNextPageRef() {
        return nextPageRef;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public long getLatestTime() {
        return latestTime;
    }

    @Keep
    public static class ListBean {
        private String date;
        private double holdVolume;
        /**
         * On the class comment's scale, a holdRatio of 1234 is 12.34 percent; changeRatio uses the
         * same scale.
         */
        private double holdRatio;
        private double changeVolume;
        private double changeRatio;

        public String getDate() {
            return date;
        }

        public double getHoldVolume() {
            return holdVolume;
        }

        public double getHoldRatio() {
            return holdRatio;
        }

        public double getChangeVolume() {
            return changeVolume;
        }

        public double getChangeRatio() {
            return changeRatio;
        }
    }
}
