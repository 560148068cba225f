/*
 * Rows of income figures by period, with public snake_case fields for income and currency next to
 * private camelCase fields that are read through getters.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class FinanceIncomeResponse {
    public List<FinanceIncomeResponse.IncomeBean> list;

    @Keep
    public static class IncomeBean {
        public String curr_name;
        public int curr_type;
        public String curr_unit;
        public String end_date;
        public int fiscal_year;
        public double net_income;
        public double operating_income;
        private String reportPeriod;
        private double retainedProfits;
        /**
         * retainedProfitsRate is taken as sent; it is not computed here from retainedProfits and
         * totalRevenues.
         */
        private double retainedProfitsRate;
        private double totalRevenues;
        private String year;

        public String getReportPeriod() {
            return reportPeriod;
        }

        public double getRetainedProfits() {
            return retainedProfits;
        }

        public double getRetainedProfitsRate() {
            return retainedProfitsRate;
        }

        public double getTotalRevenues() {
            return totalRevenues;
        }

        public String getYear() {
            return year;
        }
    }
}
