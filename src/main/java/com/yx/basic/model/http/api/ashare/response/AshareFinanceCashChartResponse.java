/*
 * Gson-bound list of cash-flow rows for charting. Each row carries the three activity amounts
 * together with its report period, year, currency name and security codes. Unlike the cash-flow
 * list reply there is no total and no year-on-year bean, and nothing is computed: getters return
 * what Gson wrote.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareFinanceCashChartResponse {

    public List<CashFlowBean> list;

    /**
     * Amounts are primitive doubles, so an absent key reads as 0.0, while the string fields stay
     * null when absent.
     */
    @Keep
    public class CashFlowBean {

        @SerializedName("curr_name")
        private String mCurrName;

        /**
         * 筹资活动产生的现金流量
         */
        @SerializedName("financing_cash")
        private double mFinancingCash;

        /**
         * 投资活动产生的现金流量
         */
        @SerializedName("investing_cash")
        private double mInvestingCash;

        /**
         * 经营活动产生的现金流量
         */
        @SerializedName("operations_cash")
        private double mOperationsCash;

        @SerializedName("report_period")
        private String mReportPeriod;

        @SerializedName("secu_code")
        private String mSecuCode;

        /**
         * 主品种主键
         */
        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;

        /**
         * Kept as the string the server sends and never parsed, so any checks on its format are
         * left to the caller.
         */
        @SerializedName("year")
        private String mYear;

        public String getCurrName() {
            return mCurrName;
        }

        public double getFinancingCash() {
            return mFinancingCash;
        }

        public double getInvestingCash() {
            return mInvestingCash;
        }

        public double getOperationsCash() {
            return mOperationsCash;
        }

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public String getYear() {
            return mYear;
        }

        public void setCurrName(String currName) {
            this.mCurrName = currName;
        }

        public void setFinancingCash(long financingCash) {
            this.mFinancingCash = financingCash;
        }

        public void setInvestingCash(double investingCash) {
            this.mInvestingCash = investingCash;
        }

        public void setOperationsCash(double operationsCash) {
            this.mOperationsCash = operationsCash;
        }

        public void setReportPeriod(String reportPeriod) {
            this.mReportPeriod = reportPeriod;
        }

        public void setSecuCode(String secuCode) {
            this.mSecuCode = secuCode;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            this.mUniqueSecuCode = uniqueSecuCode;
        }

        public void setYear(String year) {
            this.mYear = year;
        }
    }
}
