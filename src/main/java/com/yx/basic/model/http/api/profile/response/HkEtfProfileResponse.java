/*
 * Holds the HK ETF profile reply that Gson parses from the company-profile endpoint. A basicInfo
 * object describes the fund itself: its name, issuer, index, fees, assets and net value. A
 * returnsInfo array gives return figures over several periods. uniqueSecuCode appears in both
 * parts and links each returns row to its fund. @Keep stops shrinking from removing or renaming
 * the fields that Gson fills by reflection.
 */
package com.yx.basic.model.http.api.profile.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class HkEtfProfileResponse {

    /**
     * Null if the reply has no "basicInfo" object.
     */
    @SerializedName("basicInfo")
    private BasicInfoBean mBasicInfo;

    /**
     * Kept as a list, so it may hold zero, one or several rows. It is null when the key is absent.
     */
    @SerializedName("returnsInfo")
    private List<ReturnsInfoBean> mReturnsInfo;

    public BasicInfoBean getBasicInfo() {
        return mBasicInfo;
    }

    public List<ReturnsInfoBean> getReturnsInfo() {
        return mReturnsInfo;
    }

    public void setBasicInfo(BasicInfoBean basicInfo) {
        mBasicInfo = basicInfo;
    }

    public void setReturnsInfo(List<ReturnsInfoBean> returnsInfo) {
        mReturnsInfo = returnsInfo;
    }

    @Keep
    public static class BasicInfoBean {
        @SerializedName("dividendPolicy")
        private String mDividendPolicy;

        /**
         * JSON key "name" maps to mEtfName, so the accessors are getEtfName and setEtfName.
         */
        @SerializedName("name")
        private String mEtfName;

        @SerializedName("investTarget")
        private String mInvestTarget;

        /**
         * Kept as the raw string from the JSON. The date is not parsed here.
         */
        @SerializedName("listedDate")
        private String mListedDate;

        @SerializedName("publisher")
        private String mPublisher;

        @SerializedName("targetIndex")
        private String mTargetIndex;

        /**
         * Read together with totalAssetnvCurrency, an int code for the currency of this amount. A
         * missing key gives 0.0 for the amount and 0 for the code.
         */
        @SerializedName("totalAssetnv")
        private double mTotalAssetnv;

        @SerializedName("totalAssetnvCurrency")
        private int mTotalAssetnvCurrency;

        @SerializedName("totalFeeRatio")
        private double mTotalFeeRatio;

        @SerializedName("uniqueSecuCode")
        private String mUniqueSecuCode;

        /**
         * unitNvCurr is the int currency code for this net value, paired with it in the same way
         * as totalAssetnv and its currency.
         */
        @SerializedName("unitNv")
        private double mUnitNv;

        @SerializedName("unitNvCurr")
        private int mUnitNvCurr;

        public String getDividendPolicy() {
            return mDividendPolicy;
        }

        public String getEtfName() {
            return mEtfName;
        }

        public String getInvestTarget() {
            return mInvestTarget;
        }

        public String getListedDate() {
            return mListedDate;
        }

        public String getPublisher() {
            return mPublisher;
        }

        public String getTargetIndex() {
            return mTargetIndex;
        }

        public double getTotalAssetnv() {
            return mTotalAssetnv;
        }

        public int getTotalAssetnvCurrency() {
            return mTotalAssetnvCurrency;
        }

        public double getTotalFeeRatio() {
            return mTotalFeeRatio;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public double getUnitNv() {
            return mUnitNv;
        }

        public int getUnitNvCurr() {
            return mUnitNvCurr;
        }

        public void setDividendPolicy(String dividendPolicy) {
            mDividendPolicy = dividendPolicy;
        }

        public void setEtfName(String etfName) {
            mEtfName = etfName;
        }

        public void setInvestTarget(String investTarget) {
            mInvestTarget = investTarget;
        }

        public void setListedDate(String listedDate) {
            mListedDate = listedDate;
        }

        public void setPublisher(String publisher) {
            mPublisher = publisher;
        }

        public void setTargetIndex(String targetIndex) {
            mTargetIndex = targetIndex;
        }

        public void setTotalAssetnv(double totalAssetnv) {
            mTotalAssetnv = totalAssetnv;
        }

        public void setTotalAssetnvCurrency(int totalAssetnvCurrency) {
            mTotalAssetnvCurrency = totalAssetnvCurrency;
        }

        public void setTotalFeeRatio(double totalFeeRatio) {
            mTotalFeeRatio = totalFeeRatio;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }

        public void setUnitNv(double unitNv) {
            mUnitNv = unitNv;
        }

        public void setUnitNvCurr(int unitNvCurr) {
            mUnitNvCurr = unitNvCurr;
        }
    }


    /**
     * Every return figure is held as a String, so the text from the server reaches the caller
     * unchanged and any number formatting happens later.
     */
    @Keep
    public static class ReturnsInfoBean {
        @SerializedName("rrSinceThisYear")
        private String mRrSinceThisYear;

        /**
         * JSON keys follow the pattern "rrin" plus a period, except rrSinceThisYear. Each Java
         * field repeats its key with an "m" prefix.
         */
        @SerializedName("rrinSingleMonth")
        private String mRrinSingleMonth;

        @SerializedName("rrinSingleWeek")
        private String mRrinSingleWeek;

        @SerializedName("rrinSingleYear")
        private String mRrinSingleYear;

        @SerializedName("rrinSixMonth")
        private String mRrinSixMonth;

        @SerializedName("rrinThreeMonth")
        private String mRrinThreeMonth;

        /**
         * Matches the uniqueSecuCode in BasicInfoBean, so rows can be tied back to their fund.
         */
        @SerializedName("uniqueSecuCode")
        private String mUniqueSecuCode;

        public String getRrSinceThisYear() {
            return mRrSinceThisYear;
        }

        public String getRrinSingleMonth() {
            return mRrinSingleMonth;
        }

        public String getRrinSingleWeek() {
            return mRrinSingleWeek;
        }

        public String getRrinSingleYear() {
            return mRrinSingleYear;
        }

        public String getRrinSixMonth() {
            return mRrinSixMonth;
        }

        public String getRrinThreeMonth() {
            return mRrinThreeMonth;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public void setRrSinceThisYear(String rrSinceThisYear) {
            mRrSinceThisYear = rrSinceThisYear;
        }

        public void setRrinSingleMonth(String rrinSingleMonth) {
            mRrinSingleMonth = rrinSingleMonth;
        }

        public void setRrinSingleWeek(String rrinSingleWeek) {
            mRrinSingleWeek = rrinSingleWeek;
        }

        public void setRrinSingleYear(String rrinSingleYear) {
            mRrinSingleYear = rrinSingleYear;
        }

        public void setRrinSixMonth(String rrinSixMonth) {
            mRrinSixMonth = rrinSixMonth;
        }

        public void setRrinThreeMonth(String rrinThreeMonth) {
            mRrinThreeMonth = rrinThreeMonth;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }
    }
}
