/*
 * Gson-bound model of one balance-sheet reply from the A-share finance API, laid out like the
 * cash-flow and income replies. The top level only groups three nested beans read from compinfo,
 * list and yoy: issuer and report details, asset and liability figures, and their year-on-year
 * rates. Gson fills every field by reflection, and the getters hand the values back untouched. The
 * setters support building instances by hand, and @Keep stops shrinking from stripping the
 * reflected types.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AShareFinanceLiabilityListResponse {

    /**
     * Null when compinfo is absent or null in the JSON; check it before reading any of its
     * strings.
     */
    @SerializedName("compinfo")
    private CompinfoBean mCompinfo;

    /**
     * Null rather than an empty bean when the reply has no list object.
     */
    @SerializedName("list")
    private ListBean mList;

    /**
     * Filled separately from mList, so a reply may give figures without rates and leave this null.
     */
    @SerializedName("yoy")
    private YoyBean mYoy;

    public CompinfoBean getCompinfo() {
        return mCompinfo;
    }

    public ListBean getList() {
        return mList;
    }

    public YoyBean getYoy() {
        return mYoy;
    }

    public void setCompinfo(CompinfoBean compinfo) {
        this.mCompinfo = compinfo;
    }

    public void setList(ListBean list) {
        this.mList = list;
    }

    public void setYoy(YoyBean yoy) {
        this.mYoy = yoy;
    }

    /**
     * A separate copy of the issuer and report bean with the same keys as in the cash-flow and
     * income replies. Edits to one copy do not carry over to the others. Missing keys leave the
     * strings null.
     */
    @Keep
    public static class CompinfoBean {
        /**
         * 货币名称
         */
        @SerializedName("crncy_code")
        private String mCrncyCode;

        /**
         * 报表时间
         */
        @SerializedName("report_period")
        private String mReportPeriod;

        /**
         * 股票名称
         */
        @SerializedName("secu_abbr")
        private String mSecuAbbr;

        /**
         * 审计类型
         */
        @SerializedName("stmnote_audit_category_text")
        private String mStmnoteAuditCategoryText;

        /**
         * 证券代码
         */
        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;

        public String getCrncyCode() {
            return mCrncyCode;
        }

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public String getSecuAbbr() {
            return mSecuAbbr;
        }

        public String getStmnoteAuditCategoryText() {
            return mStmnoteAuditCategoryText;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public void setCrncyCode(String crncyCode) {
            this.mCrncyCode = crncyCode;
        }

        public void setReportPeriod(String reportPeriod) {
            this.mReportPeriod = reportPeriod;
        }

        public void setSecuAbbr(String secuAbbr) {
            this.mSecuAbbr = secuAbbr;
        }

        public void setStmnoteAuditCategoryText(String stmnoteAuditCategoryText) {
            this.mStmnoteAuditCategoryText = stmnoteAuditCategoryText;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            this.mUniqueSecuCode = uniqueSecuCode;
        }
    }

    /**
     * Balance-sheet figures for one report, all primitive doubles. A key missing from the JSON
     * reads back as 0.0, so an absent figure looks like a reported zero. For example,
     * {"list":{"total_assets":100.0,"total_liabilities":60.0}} gives those two values and 0.0 from
     * the other five getters.
     */
    @Keep
    public static class ListBean {
        /**
         * A server value and not computed here from mTotalCurrentAssets and
         * mTotalCurrentLiabilities, so the three are never checked against each other.
         */
        @SerializedName("current_rate")
        private double mCurrentRate;

        @SerializedName("total_assets")
        private double mTotalAssets;

        @SerializedName("total_current_assets")
        private double mTotalCurrentAssets;

        @SerializedName("total_current_liabilities")
        private double mTotalCurrentLiabilities;

        /**
         * Stored as sent; nothing checks that total assets equal total liabilities plus total
         * equity.
         */
        @SerializedName("total_equity")
        private double mTotalEquity;

        @SerializedName("total_liabilities")
        private double mTotalLiabilities;

        /**
         * Taken from its own key rather than derived from mTotalLiabilities and mTotalAssets, so
         * an inconsistent reply is kept unchanged.
         */
        @SerializedName("total_liabilities_rate")
        private double mTotalLiabilitiesRate;

        public double getCurrentRate() {
            return mCurrentRate;
        }

        public double getTotalAssets() {
            return mTotalAssets;
        }

        public double getTotalCurrentAssets() {
            return mTotalCurrentAssets;
        }

        public double getTotalCurrentLiabilities() {
            return mTotalCurrentLiabilities;
        }

        public double getTotalEquity() {
            return mTotalEquity;
        }

        public double getTotalLiabilities() {
            return mTotalLiabilities;
        }

        public double getTotalLiabilitiesRate() {
            return mTotalLiabilitiesRate;
        }

        public void setCurrentRate(double currentRate) {
            this.mCurrentRate = currentRate;
        }

        public void setTotalAssets(double totalAssets) {
            this.mTotalAssets = totalAssets;
        }

        public void setTotalCurrentAssets(double totalCurrentAssets) {
            this.mTotalCurrentAssets = totalCurrentAssets;
        }

        public void setTotalCurrentLiabilities(double totalCurrentLiabilities) {
            this.mTotalCurrentLiabilities = totalCurrentLiabilities;
        }

        public void setTotalEquity(double totalEquity) {
            this.mTotalEquity = totalEquity;
        }

        public void setTotalLiabilities(double totalLiabilities) {
            this.mTotalLiabilities = totalLiabilities;
        }

        public void setTotalLiabilitiesRate(double totalLiabilitiesRate) {
            this.mTotalLiabilitiesRate = totalLiabilitiesRate;
        }
    }

    /**
     * Year-on-year rates matching each ListBean figure by key name plus _yoy. Like the figures, a
     * rate left out of the reply reads as 0.0, so a zero can mean either no change or no data.
     */
    @Keep
    public static class YoyBean {

        /**
         * 流动比率同比增长率
         */
        @SerializedName("current_rate_yoy")
        private double mCurrentRateYoy;

        /**
         * 总资产同比增长率
         */
        @SerializedName("total_assets_yoy")
        private double mTotalAssetsYoy;

        /**
         * 流动资产合计同比增长率
         */
        @SerializedName("total_current_assets_yoy")
        private double mTotalCurrentAssetsYoy;

        /**
         * 流动负债合计同比增长率
         */
        @SerializedName("total_current_liabilities_yoy")
        private double mTotalCurrentLiabilitiesYoy;

        /**
         * 总权益同比增长率
         */
        @SerializedName("total_equity_yoy")
        private double mTotalEquityYoy;

        /**
         * 总负债比率同比增长率
         */
        @SerializedName("total_liabilities_rate_yoy")
        private double mTotalLiabilitiesRateYoy;

        /**
         * 总负债同比增长率
         */
        @SerializedName("total_liabilities_yoy")
        private double mTotalLiabilitiesYoy;

        public double getCurrentRateYoy() {
            return mCurrentRateYoy;
        }

        public double getTotalAssetsYoy() {
            return mTotalAssetsYoy;
        }

        public double getTotalCurrentAssetsYoy() {
            return mTotalCurrentAssetsYoy;
        }

        public double getTotalCurrentLiabilitiesYoy() {
            return mTotalCurrentLiabilitiesYoy;
        }

        public double getTotalEquityYoy() {
            return mTotalEquityYoy;
        }

        public double getTotalLiabilitiesRateYoy() {
            return mTotalLiabilitiesRateYoy;
        }

        public double getTotalLiabilitiesYoy() {
            return mTotalLiabilitiesYoy;
        }

        public void setCurrentRateYoy(double currentRateYoy) {
            this.mCurrentRateYoy = currentRateYoy;
        }

        public void setTotalAssetsYoy(double totalAssetsYoy) {
            this.mTotalAssetsYoy = totalAssetsYoy;
        }

        public void setTotalCurrentAssetsYoy(double totalCurrentAssetsYoy) {
            this.mTotalCurrentAssetsYoy = totalCurrentAssetsYoy;
        }

        public void setTotalCurrentLiabilitiesYoy(double totalCurrentLiabilitiesYoy) {
            this.mTotalCurrentLiabilitiesYoy = totalCurrentLiabilitiesYoy;
        }

        public void setTotalEquityYoy(double totalEquityYoy) {
            this.mTotalEquityYoy = totalEquityYoy;
        }

        public void setTotalLiabilitiesRateYoy(double totalLiabilitiesRateYoy) {
            this.mTotalLiabilitiesRateYoy = totalLiabilitiesRateYoy;
        }

        public void setTotalLiabilitiesYoy(double totalLiabilitiesYoy) {
            this.mTotalLiabilitiesYoy = totalLiabilitiesYoy;
        }
    }
}
