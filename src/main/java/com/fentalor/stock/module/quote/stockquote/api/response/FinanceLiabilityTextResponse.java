/*
 * Latest balance sheet summary with its year-on-year changes. LiabilityBean takes its end date
 * from BaseFinance and holds assets, liabilities, equity, the current ratio and the liability
 * ratio. YearOnYear has one Yoy field for each numeric figure.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

@Keep
public class FinanceLiabilityTextResponse {
    private FinanceLiabilityTextResponse.LiabilityBean liabilityBean;
    private FinanceLiabilityTextResponse.YearOnYear yearOnYear;

    public FinanceLiabilityTextResponse.LiabilityBean getLiabilityBean() {
        return liabilityBean;
    }

    public FinanceLiabilityTextResponse.YearOnYear getYearOnYear() {
        return yearOnYear;
    }

    @Keep
    public static class LiabilityBean extends BaseFinance {
        private String currencyName;
        private int currencyType;
        /**
         * currentRatio is stored as parsed; this bean does not compute it from totalCurrentAssets
         * over totalCurrentLiabilities.
         */
        private double currentRatio;
        private double totalAssets;
        private double totalCurrentAssets;
        private double totalCurrentLiabilities;
        private double totalEquity;
        private double totalLiabilities;
        /**
         * totalLiabilitiesRatio is also parsed as given, not derived from totalLiabilities and
         * totalAssets.
         */
        private double totalLiabilitiesRatio;

        public String getCurrencyName() {
            return currencyName;
        }

        public int getCurrencyType() {
            return currencyType;
        }

        public double getCurrentRatio() {
            return currentRatio;
        }

        public double getTotalAssets() {
            return totalAssets;
        }

        public double getTotalCurrentAssets() {
            return totalCurrentAssets;
        }

        public double getTotalCurrentLiabilities() {
            return totalCurrentLiabilities;
        }

        public double getTotalEquity() {
            return totalEquity;
        }

        public double getTotalLiabilities() {
            return totalLiabilities;
        }

        public double getTotalLiabilitiesRatio() {
            return totalLiabilitiesRatio;
        }
    }

    /**
     * Field names follow those of LiabilityBean with a Yoy suffix, so a figure can be paired with
     * its change by name; this class has no currency fields.
     */
    @Keep
    public static class YearOnYear {
        private double currentRatioYoy;
        private double totalAssetsYoy;
        private double totalCurrentAssetsYoy;
        private double totalCurrentLiabilitiesYoy;
        private double totalEquityYoy;
        private double totalLiabilitiesRatioYoy;
        private double totalLiabilitiesYoy;

        public double getCurrentRatioYoy() {
            return currentRatioYoy;
        }

        public double getTotalAssetsYoy() {
            return totalAssetsYoy;
        }

        public double getTotalCurrentAssetsYoy() {
            return totalCurrentAssetsYoy;
        }

        public double getTotalCurrentLiabilitiesYoy() {
            return totalCurrentLiabilitiesYoy;
        }

        public double getTotalEquityYoy() {
            return totalEquityYoy;
        }

        public double getTotalLiabilitiesRatioYoy() {
            return totalLiabilitiesRatioYoy;
        }

        public double getTotalLiabilitiesYoy() {
            return totalLiabilitiesYoy;
        }
    }
}
