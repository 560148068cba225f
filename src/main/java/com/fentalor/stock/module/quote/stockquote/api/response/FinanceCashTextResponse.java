/*
 * Latest cash flow summary paired with its year-on-year changes. CashBean holds the three flow
 * totals, the net change in cash and the currency, and gets its end date from BaseFinance.
 * YearOnYear holds one change per total, matched to it by field name.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

@Keep
public class FinanceCashTextResponse {
    private FinanceCashTextResponse.CashBean cashBean;
    private FinanceCashTextResponse.YearOnYear yearOnYear;

    public FinanceCashTextResponse.CashBean getCashBean() {
        return cashBean;
    }

    public FinanceCashTextResponse.YearOnYear getYearOnYear() {
        return yearOnYear;
    }

    /**
     * The end date is not declared here; it is read through the getEndDate that this class
     * inherits.
     */
    @Keep
    public static class CashBean extends BaseFinance {
        private double cashFromFinancing;
        private double cashFromInvesting;
        private double cashFromOperations;
        private String currencyName;
        /**
         * currencyType is an int code kept next to currencyName; this bean holds no mapping
         * between the two.
         */
        private int currencyType;
        private double netChangeInCash;

        public double getCashFromFinancing() {
            return cashFromFinancing;
        }

        public double getCashFromInvesting() {
            return cashFromInvesting;
        }

        public double getCashFromOperations() {
            return cashFromOperations;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public int getCurrencyType() {
            return currencyType;
        }

        public double getNetChangeInCash() {
            return netChangeInCash;
        }
    }

    @Keep
    public static class YearOnYear {
        private double cashFromOperationsYoy;
        private double cashFromInvestingYoy;
        private double cashFromFinancingYoy;
        private double netChangeInCashYoy;

        public double getCashFromOperationsYoy() {
            return cashFromOperationsYoy;
        }

        public double getCashFromInvestingYoy() {
            return cashFromInvestingYoy;
        }

        public double getCashFromFinancingYoy() {
            return cashFromFinancingYoy;
        }

        public double getNetChangeInCashYoy() {
            return netChangeInCashYoy;
        }
    }
}
