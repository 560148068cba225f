package com.yx.basic.model.http.api.profile.response;

import androidx.annotation.Keep;

import java.util.List;

import xgl.cav_2;

/**
 * Both parts stay null when never set. getReturnsInfo returns null, not an empty list.
 */
@Keep
public class HkEtfProfileResponse {

    @cav_2("basicInfo")
    private BasicInfoBean mBasicInfo;

    @cav_2("returnsInfo")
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
        @cav_2("dividendPolicy")
        private String mDividendPolicy;

        /**
         * The key is "name", but the field and accessors say EtfName.
         */
        @cav_2("name")
        private String mEtfName;

        @cav_2("investTarget")
        private String mInvestTarget;

        /**
         * The listed date is kept as the raw String, and no date parsing happens here.
         */
        @cav_2("listedDate")
        private String mListedDate;

        @cav_2("publisher")
        private String mPublisher;

        @cav_2("targetIndex")
        private String mTargetIndex;

        /**
         * Unset doubles and ints read 0, so a missing total asset or unit value cannot be told
         * apart from a zero.
         */
        @cav_2("totalAssetnv")
        private double mTotalAssetnv;

        /**
         * Currencies are kept as int codes. totalAssetnvCurrency and unitNvCurr are separate
         * fields and are read separately.
         */
        @cav_2("totalAssetnvCurrency")
        private int mTotalAssetnvCurrency;

        @cav_2("totalFeeRatio")
        private double mTotalFeeRatio;

        @cav_2("uniqueSecuCode")
        private String mUniqueSecuCode;

        @cav_2("unitNv")
        private double mUnitNv;

        @cav_2("unitNvCurr")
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
     * All return figures are Strings, not numbers, so any parsing or formatting is left to the
     * caller.
     */
    @Keep
    public static class ReturnsInfoBean {
        /**
         * Only this key uses "rrSince". The rest use "rrin", matching their field names.
         */
        @cav_2("rrSinceThisYear")
        private String mRrSinceThisYear;

        @cav_2("rrinSingleMonth")
        private String mRrinSingleMonth;

        @cav_2("rrinSingleWeek")
        private String mRrinSingleWeek;

        @cav_2("rrinSingleYear")
        private String mRrinSingleYear;

        @cav_2("rrinSixMonth")
        private String mRrinSixMonth;

        @cav_2("rrinThreeMonth")
        private String mRrinThreeMonth;

        /**
         * uniqueSecuCode appears both here and in BasicInfoBean, and nothing here checks that the
         * two agree.
         */
        @cav_2("uniqueSecuCode")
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
