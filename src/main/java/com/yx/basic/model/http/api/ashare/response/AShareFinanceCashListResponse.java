/*
 * Gson-bound model of one cash-flow reply from the A-share finance API. The outer object only
 * holds three nested beans, read from the JSON keys compinfo, list and yoy. Those beans carry
 * company and report details, the cash-flow amounts, and their year-on-year rates. Nothing is
 * computed here: each getter returns what Gson wrote, and the setters let code build or patch an
 * instance by hand. Androidx @Keep on every class keeps the types and fields that Gson fills by
 * reflection from being removed or renamed when the app is shrunk.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AShareFinanceCashListResponse {

    /**
     * Stays null when the JSON has no compinfo key or sets it to null, so callers must check it
     * before reading its strings.
     */
    @SerializedName("compinfo")
    private CompinfoBean mCompinfo;

    /**
     * Same null rule as mCompinfo: a reply without a list object leaves this null, not an empty
     * ListBean.
     */
    @SerializedName("list")
    private ListBean mList;

    /**
     * Null when yoy is missing, even if list is present, so the amounts and their rates can arrive
     * independently.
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
     * Descriptive strings about the issuer and the report, kept as raw text with no parsing. Each
     * one is null when its key is absent, and report_period is stored in whatever format the
     * server sends.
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
     * Cash-flow amounts for one report. The fields are primitive doubles, so a key missing from
     * the JSON leaves 0.0, and a caller can't tell a missing figure from a real zero. For example,
     * {"list":{"total_cash":5.0}} gives getTotalCash() 5.0 and 0.0 from the other three getters.
     */
    @Keep
    public static class ListBean {
        @SerializedName("financing_cash")
        private double mFinancingCash;

        @SerializedName("investing_cash")
        private double mInvestingCash;

        @SerializedName("operations_cash")
        private double mOperationsCash;

        /**
         * Read from its own key and not summed from the three activity amounts above, so nothing
         * here checks that they add up.
         */
        @SerializedName("total_cash")
        private double mTotalCash;

        public double getFinancingCash() {
            return mFinancingCash;
        }

        public double getInvestingCash() {
            return mInvestingCash;
        }

        public double getOperationsCash() {
            return mOperationsCash;
        }

        public double getTotalCash() {
            return mTotalCash;
        }

        public void setFinancingCash(double financingCash) {
            this.mFinancingCash = financingCash;
        }

        public void setInvestingCash(double investingCash) {
            this.mInvestingCash = investingCash;
        }

        public void setOperationsCash(double operationsCash) {
            this.mOperationsCash = operationsCash;
        }

        public void setTotalCash(double totalCash) {
            this.mTotalCash = totalCash;
        }


    }

    /**
     * Year-on-year rates that pair with the ListBean amounts by key name plus _yoy. The same
     * 0.0-on-absence rule applies, so a zero rate may mean no data was sent.
     */
    @Keep
    public static class YoyBean {

        /**
         * 筹资活动产生的现金流量同比增长率
         */
        @SerializedName("financing_cash_yoy")
        private double mFinancingCashYoy;

        /**
         * 投资活动产生的现金流量同比增长率
         */
        @SerializedName("investing_cash_yoy")
        private double mInvestingCashYoy;

        /**
         * 经营活动产生的现金流量同比增长率
         */
        @SerializedName("operations_cash_yoy")
        private double mOperationsCashYoy;

        /**
         * 净现金流量同比增长率
         */
        @SerializedName("total_cash_yoy")
        private double mTotalCashYoy;

        public double getFinancingCashYoy() {
            return mFinancingCashYoy;
        }

        public double getInvestingCashYoy() {
            return mInvestingCashYoy;
        }

        public double getOperationsCashYoy() {
            return mOperationsCashYoy;
        }

        public double getTotalCashYoy() {
            return mTotalCashYoy;
        }

        public void setFinancingCashYoy(double financingCashYoy) {
            this.mFinancingCashYoy = financingCashYoy;
        }

        public void setInvestingCashYoy(double investingCashYoy) {
            this.mInvestingCashYoy = investingCashYoy;
        }

        public void setOperationsCashYoy(double operationsCashYoy) {
            this.mOperationsCashYoy = operationsCashYoy;
        }

        public void setTotalCashYoy(double totalCashYoy) {
            this.mTotalCashYoy = totalCashYoy;
        }
    }
}
