package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Change of the Stock Connect (southbound) holding of a stock over the last 1, 5, 20 and 60 days.
 * changeAmount is an integer of priceBase decimals; changeRatio is percent * 100.
 */
@Keep
public class GGTHoldChangeResponse {
    private List<ListBean> list;
    private int priceBase;

    public List<ListBean> getList() {
        return list;
    }

    public int getPriceBase() {
        return priceBase;
    }

    @Keep
    public static class ListBean {
        private int dateType;
        private double changeVolume;
        private double changeAmount;
        private double changeRatio;

        public int getDateType() {
            return dateType;
        }

        public double getChangeVolume() {
            return changeVolume;
        }

        public double getChangeAmount() {
            return changeAmount;
        }

        public double getChangeRatio() {
            return changeRatio;
        }
    }
}
