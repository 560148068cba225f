/*
 * Gson-bound model of one income and profitability reply from the A-share finance API, with the
 * same three-part layout as the cash-flow reply. A compinfo bean describes the issuer and report,
 * a list bean holds the figures, and a yoy bean holds their year-on-year rates. Each part is
 * filled straight from its JSON key by Gson and returned unchanged by plain getters. The setters
 * exist for building or adjusting instances in code, and @Keep protects the reflected classes and
 * fields from shrinking.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AShareFinanceIncomeListResponse {

    /**
     * Null when the compinfo key is absent or null in the reply, so callers need a null check
     * before use.
     */
    @SerializedName("compinfo")
    private CompinfoBean mCompinfo;

    /**
     * Null rather than an empty bean when the reply lacks a list object.
     */
    @SerializedName("list")
    private ListBean mList;

    /**
     * Independent of mList: a reply can carry figures without rates, leaving this null.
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
     * Same fields and JSON keys as the CompinfoBean in the cash-flow reply, but declared as a
     * separate type. A change to one does not reach the other, and instances of the two can't be
     * swapped. Missing keys leave the strings null.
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
     * Profit and return figures for one report, all primitive doubles. Any key missing from the
     * JSON therefore reads back as 0.0, which looks the same as a reported zero. For example,
     * {"list":{"eps":1.5,"roe":0.2}} gives getEps() 1.5, getRoe() 0.2 and 0.0 from the other six
     * getters.
     */
    @Keep
    public static class ListBean {
        @SerializedName("eps")
        private double mEps;

        @SerializedName("retained_profits")
        private double mRetainedProfits;

        /**
         * Taken as its own key and not derived here from mRetainedProfits, so the two are never
         * checked against each other.
         */
        @SerializedName("retained_profits_rate")
        private double mRetainedProfitsRate;

        /**
         * Like mRoe, a value sent by the server; nothing in this class computes it from other
         * fields.
         */
        @SerializedName("roa")
        private double mRoa;

        @SerializedName("roe")
        private double mRoe;

        @SerializedName("total_profit")
        private double mTotalProfit;

        /**
         * A separate server value and not worked out from mTotalProfit and mTotalRevenues, so an
         * inconsistent reply is kept as sent.
         */
        @SerializedName("total_profit_rate")
        private double mTotalProfitRate;

        /**
         * Revenue amount stored as received, in the currency named by CompinfoBean's crncy_code
         * when that is present.
         */
        @SerializedName("total_revenues")
        private double mTotalRevenues;

        public double getEps() {
            return mEps;
        }

        public double getRetainedProfits() {
            return mRetainedProfits;
        }

        public double getRetainedProfitsRate() {
            return mRetainedProfitsRate;
        }

        public double getRoa() {
            return mRoa;
        }

        public double getRoe() {
            return mRoe;
        }

        public double getTotalProfit() {
            return mTotalProfit;
        }

        public double getTotalProfitRate() {
            return mTotalProfitRate;
        }

        public double getTotalRevenues() {
            return mTotalRevenues;
        }

        public void setEps(double eps) {
            this.mEps = eps;
        }

        public void setRetainedProfits(double retainedProfits) {
            this.mRetainedProfits = retainedProfits;
        }

        public void setRetainedProfitsRate(double retainedProfitsRate) {
            this.mRetainedProfitsRate = retainedProfitsRate;
        }

        public void setRoa(double roa) {
            this.mRoa = roa;
        }

        public void setRoe(double roe) {
            this.mRoe = roe;
        }

        public void setTotalProfit(double totalProfit) {
            this.mTotalProfit = totalProfit;
        }

        public void setTotalProfitRate(double totalProfitRate) {
            this.mTotalProfitRate = totalProfitRate;
        }

        public void setTotalRevenues(double totalRevenues) {
            this.mTotalRevenues = totalRevenues;
        }
    }

    /**
     * Year-on-year rates, one per ListBean figure, matched by the same key name with _yoy
     * appended. Keys left out of the reply leave 0.0. For example, {"yoy":{"eps_yoy":0.12}} gives
     * getEpsYoy() 0.12 and 0.0 for the other seven rates, so a zero can mean no data.
     */
    @Keep
    public static class YoyBean {

        /**
         * 每股收益同比增长率
         */
        @SerializedName("eps_yoy")
        private double mEpsYoy;

        /**
         * 留存收益率同比增长率
         */
        @SerializedName("retained_profits_rate_yoy")
        private double mRetainedProfitsRateYoy;

        /**
         * 留存盈利同比增长率
         */
        @SerializedName("retained_profits_yoy")
        private double mRetainedProfitsYoy;

        /**
         * 总资产回报率同比增长率
         */
        @SerializedName("roa_yoy")
        private double mRoaYoy;

        /**
         * 股本回报率同比增长率
         */
        @SerializedName("roe_yoy")
        private double mRoeYoy;

        /**
         * 收益率同比增长率
         */
        @SerializedName("total_profit_rate_yoy")
        private double mTotalProfitRateYoy;

        /**
         * 总利润同比增长率
         */
        @SerializedName("total_profit_yoy")
        private double mTotalProfitYoy;

        /**
         * 总收入同比增长率
         */
        @SerializedName("total_revenues_yoy")
        private double mTotalRevenuesYoy;

        public double getEpsYoy() {
            return mEpsYoy;
        }

        public double getRetainedProfitsRateYoy() {
            return mRetainedProfitsRateYoy;
        }

        public double getRetainedProfitsYoy() {
            return mRetainedProfitsYoy;
        }

        public double getRoaYoy() {
            return mRoaYoy;
        }

        public double getRoeYoy() {
            return mRoeYoy;
        }

        public double getTotalProfitRateYoy() {
            return mTotalProfitRateYoy;
        }

        public double getTotalProfitYoy() {
            return mTotalProfitYoy;
        }

        public double getTotalRevenuesYoy() {
            return mTotalRevenuesYoy;
        }

        public void setEpsYoy(double epsYoy) {
            this.mEpsYoy = epsYoy;
        }

        public void setRetainedProfitsRateYoy(double retainedProfitsRateYoy) {
            this.mRetainedProfitsRateYoy = retainedProfitsRateYoy;
        }

        public void setRetainedProfitsYoy(double retainedProfitsYoy) {
            this.mRetainedProfitsYoy = retainedProfitsYoy;
        }

        public void setRoaYoy(double roaYoy) {
            this.mRoaYoy = roaYoy;
        }

        public void setRoeYoy(double roeYoy) {
            this.mRoeYoy = roeYoy;
        }

        public void setTotalProfitRateYoy(double totalProfitRateYoy) {
            this.mTotalProfitRateYoy = totalProfitRateYoy;
        }

        public void setTotalProfitYoy(double totalProfitYoy) {
            this.mTotalProfitYoy = totalProfitYoy;
        }

        public void setTotalRevenuesYoy(double totalRevenuesYoy) {
            this.mTotalRevenuesYoy = totalRevenuesYoy;
        }
    }
}
