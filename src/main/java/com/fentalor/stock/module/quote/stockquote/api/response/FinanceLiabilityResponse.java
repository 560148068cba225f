/*
 * Rows of balance sheet figures by period: public snake_case totals of assets and liabilities with
 * currency data, and getters for the report period, the liability rate and the year.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class FinanceLiabilityResponse {
    public List<FinanceLiabilityResponse.DebtBean> list;

    @Keep
    public static class DebtBean {
        public String curr_name;
        public int curr_type;
        public String curr_unit;
        public String end_date;
        public int fiscal_year;
        public double total_assets;
        public double total_liabilities;
        private String reportPeriod;
        /**
         * totalLiabilitiesRate is taken as sent, not worked out from total_liabilities over
         * total_assets.
         */
        private double totalLiabilitiesRate;
        private String year;

        public String getReportPeriod() {
            return reportPeriod;
        }

        public double getTotalLiabilitiesRate() {
            return totalLiabilitiesRate;
        }

        public String getYear() {
            return year;
        }
    }
}
