/*
 * A list of cash flow rows; each row carries public snake_case fields for flows and currency as
 * well as private camelCase fields that are read through getters.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class FinanceCashResponse {
    public List<FinanceCashResponse.CashFlowBean> list;

    @Keep
    public static class CashFlowBean {
        public double cash_from_financing;
        public double cash_from_investing;
        public double cash_from_operations;
        public String curr_name;
        public int curr_type;
        public String curr_unit;
        public String end_date;
        public int fiscal_year;
        /**
         * Only these camelCase fields have getters. Whichever naming the payload uses, any field
         * it leaves out stays 0 or null.
         */
        private double financingCash;
        private double investingCash;
        private double operationsCash;
        private String reportPeriod;
        private String year;

        public double getFinancingCash() {
            return financingCash;
        }

        public double getInvestingCash() {
            return investingCash;
        }

        public double getOperationsCash() {
            return operationsCash;
        }

        public String getReportPeriod() {
            return reportPeriod;
        }

        public String getYear() {
            return year;
        }
    }
}
