/*
 * Latest income summary with its year-on-year changes. IncomeBean takes its end date from
 * BaseFinance and holds revenue, profit, EBITDA, margins, returns and EPS. YearOnYear repeats each
 * numeric field with a Yoy suffix, so a value and its change share a stem, for example getRoe and
 * getRoeYoy.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

@Keep
public class FinanceIncomeTextResponse {
    private FinanceIncomeTextResponse.IncomeBean incomeBean;
    private FinanceIncomeTextResponse.YearOnYear yearOnYear;

    public FinanceIncomeTextResponse.IncomeBean getIncomeBean() {
        return incomeBean;
    }

    public FinanceIncomeTextResponse.YearOnYear getYearOnYear() {
        return yearOnYear;
    }

    @Keep
    public static class IncomeBean extends BaseFinance {
        private String currencyName;
        /**
         * currencyType is an int code; the readable name comes separately in currencyName.
         */
        private int currencyType;
        private double ebitda;
        /**
         * Margins such as ebitdaMargin and netIncomeMargin are parsed as given, not derived from
         * ebitda or netIncome over totalRevenues.
         */
        private double ebitdaMargin;
        private double eps;
        private double grossMargin;
        private double grossProfit;
        private double netIncome;
        private double netIncomeMargin;
        private double roa;
        private double roe;
        private double totalRevenues;

        public String getCurrencyName() {
            return currencyName;
        }

        public int getCurrencyType() {
            return currencyType;
        }

        public double getEbitda() {
            return ebitda;
        }

        public double getEbitdaMargin() {
            return ebitdaMargin;
        }

        public double getEps() {
            return eps;
        }

        public double getGrossMargin() {
            return grossMargin;
        }

        public double getGrossProfit() {
            return grossProfit;
        }

        public double getNetIncome() {
            return netIncome;
        }

        public double getNetIncomeMargin() {
            return netIncomeMargin;
        }

        public double getRoa() {
            return roa;
        }

        public double getRoe() {
            return roe;
        }

        public double getTotalRevenues() {
            return totalRevenues;
        }
    }

    /**
     * Every field is a primitive double, so a change the payload leaves out reads as 0 and cannot
     * be told apart from a real zero change.
     */
    @Keep
    public static class YearOnYear {
        private double totalRevenuesYoy;
        private double grossProfitYoy;
        private double grossMarginYoy;
        private double ebitdaYoy;
        private double ebitdaMarginYoy;
        private double netIncomeYoy;
        private double netIncomeMarginYoy;
        private double roaYoy;
        private double roeYoy;
        private double epsYoy;

        public double getTotalRevenuesYoy() {
            return totalRevenuesYoy;
        }

        public double getGrossProfitYoy() {
            return grossProfitYoy;
        }

        public double getGrossMarginYoy() {
            return grossMarginYoy;
        }

        public double getEbitdaYoy() {
            return ebitdaYoy;
        }

        public double getEbitdaMarginYoy() {
            return ebitdaMarginYoy;
        }

        public double getNetIncomeYoy() {
            return netIncomeYoy;
        }

        public double getNetIncomeMarginYoy() {
            return netIncomeMarginYoy;
        }

        public double getRoaYoy() {
            return roaYoy;
        }

        public double getRoeYoy() {
            return roeYoy;
        }

        public double getEpsYoy() {
            return epsYoy;
        }
    }
}
