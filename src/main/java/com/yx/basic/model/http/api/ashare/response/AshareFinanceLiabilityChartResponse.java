/*
 * Gson data model for a chart of balance-sheet figures: the response holds a list of DebtBean
 * rows, one per element of the JSON array, each giving total assets, total liabilities and the
 * liability rate of a security for one report period. Fields are private and reached by Gson
 * through their @SerializedName keys, and @Keep stops the shrinker from renaming the class or
 * fields that reflection depends on.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareFinanceLiabilityChartResponse {

    /**
     * Bound by field name to the JSON key "list"; null when the key is missing, so callers need a
     * null check before iterating.
     */
    public List<DebtBean> list;

    /**
     * Declared without static, so each DebtBean is an inner class tied to an outer instance; rows
     * built by hand need an AshareFinanceLiabilityChartResponse to create them.
     */
    @Keep
    public class DebtBean {

        @SerializedName("curr_name")
        private String mCurrName;
        @SerializedName("report_period")
        private String mReportPeriod;
        @SerializedName("secu_code")
        private String mSecuCode;
        /**
         * The three double fields default to 0.0 when their keys are absent, so a zero here may
         * mean either a reported zero or no data.
         */
        @SerializedName("total_assets")
        private double mTotalAssets;
        @SerializedName("total_liabilities")
        private double mTotalLiabilities;
        @SerializedName("total_liabilities_rate")
        private double mTotalLiabilitiesRate;
        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;
        @SerializedName("year")
        private String mYear;

        public String getCurrName() {
            return mCurrName;
        }

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public double getTotalAssets() {
            return mTotalAssets;
        }

        public double getTotalLiabilities() {
            return mTotalLiabilities;
        }

        public double getTotalLiabilitiesRate() {
            return mTotalLiabilitiesRate;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public String getYear() {
            return mYear;
        }

        public void setCurrName(String currName) {
            mCurrName = currName;
        }

        public void setReportPeriod(String reportPeriod) {
            mReportPeriod = reportPeriod;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public void setTotalAssets(double totalAssets) {
            mTotalAssets = totalAssets;
        }

        public void setTotalLiabilities(double totalLiabilities) {
            mTotalLiabilities = totalLiabilities;
        }

        public void setTotalLiabilitiesRate(double totalLiabilitiesRate) {
            mTotalLiabilitiesRate = totalLiabilitiesRate;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }

        public void setYear(String year) {
            mYear = year;
        }
    }
}
