/*
 * Groups four recommendation row types; the outer class has no fields. Each row exposes public
 * fields plus a getter for its one return figure: roc for stocks and thisYearRoc for the others.
 */
package com.fentalor.stock.module.quote.search.api;

import androidx.annotation.Keep;

/**
 * Recommendations of the search page: hot stocks, ETFs, funds and strategies. Returns are
 * percentages.
 */
@Keep
public class RecommendResponse {

    @Keep
    public static class StockBean {
        public String market;
        public String symbol;
        public String name;
        public double roc;

        public double getRoc() {
            return roc;
        }
    }

    @Keep
    public static class EtfBean {
        public String market;
        public String symbol;
        public String name;
        public double thisYearRoc;

        public double getThisYearRoc() {
            return thisYearRoc;
        }
    }

    @Keep
    public static class FundBean {
        /**
         * Unlike the stock and ETF rows, fund rows carry no market, only symbol and name.
         */
        public String symbol;
        public String name;
        public double thisYearRoc;

        public double getThisYearRoc() {
            return thisYearRoc;
        }
    }

    @Keep
    public static class StrategyBean {
        public int strategyId;
        public String name;
        public boolean isEtfStrategy;
        public double thisYearRoc;

        public double getThisYearRoc() {
            return thisYearRoc;
        }
    }
}
