/*
 * Gson data model for a chart of income figures: the response holds a list of IncomeBean rows, one
 * per entry in the JSON array, and each row carries one report period's revenue and
 * retained-profit values for a security. Gson fills the private fields by reflection through the
 * @SerializedName keys, and @Keep keeps the class and member names so the shrinker does not rename
 * what that lookup needs; the setters exist only for building rows by hand.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareFinanceIncomeChartResponse {

    public List<IncomeBean> list;

    /**
     * Static nested, so Gson can create rows without an outer AshareFinanceIncomeChartResponse
     * instance.
     */
    @Keep
    public static class IncomeBean {

        @SerializedName("curr_name")
        private String mCurrName;
        @SerializedName("report_period")
        private String mReportPeriod;
        /**
         * Primitive double: a missing or null JSON value leaves 0.0, which cannot be told apart
         * from a reported zero.
         */
        @SerializedName("retained_profits")
        private double mRetainedProfits;
        @SerializedName("retained_profits_rate")
        private double mRetainedProfitsRate;
        @SerializedName("secu_code")
        private String mSecuCode;
        @SerializedName("total_revenues")
        private double mTotalRevenues;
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

        public double getRetainedProfits() {
            return mRetainedProfits;
        }

        public double getRetainedProfitsRate() {
            return mRetainedProfitsRate;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public double getTotalRevenues() {
            return mTotalRevenues;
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

        public void setRetainedProfits(double retainedProfits) {
            mRetainedProfits = retainedProfits;
        }

        public void setRetainedProfitsRate(double retainedProfitsRate) {
            mRetainedProfitsRate = retainedProfitsRate;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public void setTotalRevenues(double totalRevenues) {
            mTotalRevenues = totalRevenues;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }

        public void setYear(String year) {
            mYear = year;
        }
    }
}
