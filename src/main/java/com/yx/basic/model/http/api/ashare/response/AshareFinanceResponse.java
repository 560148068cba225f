/*
 * Gson data model for one security's financial summary, split into three parts read from one JSON
 * object: company details under "compinfo", the figures for a report period under "list", and a
 * matching change value for each figure under "yoy". Callers take the parts through the getters
 * and read individual values off the nested beans; a part whose key is missing stays null. Every
 * field is private and bound through @SerializedName, and @Keep on each class preserves the names
 * that Gson's reflection needs when the app is shrunk.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareFinanceResponse {

    /**
     * Null when the response has no "compinfo" object; any missing key inside it leaves the
     * matching String null.
     */
    @SerializedName("compinfo")
    private CompinfoBean mCompinfo;
    /**
     * The JSON key "list" is read into a single FinanceBean, not a collection, so the server must
     * send an object under that key; a JSON array there makes Gson throw instead of filling the
     * field.
     */
    @SerializedName("list")
    private FinanceBean mFinance;
    /**
     * Pairs with mFinance: each YoyBean field is named after one FinanceBean field with "_yoy"
     * added.
     */
    @SerializedName("yoy")
    private YoyBean mYoy;


    /**
     * All three getters return the stored reference as is, so a part missing from the JSON comes
     * back as null and must be checked before its values are read.
     */
    public CompinfoBean getCompinfo() {
        return mCompinfo;
    }

    public FinanceBean getFinance() {
        return mFinance;
    }

    public YoyBean getYoy() {
        return mYoy;
    }

    public void setCompinfo(CompinfoBean compinfo) {
        mCompinfo = compinfo;
    }

    /**
     * Replaces the whole figures object; values from the previous one are not merged in.
     */
    public void setFinance(FinanceBean finance) {
        mFinance = finance;

    }

    public void setYoy(YoyBean yoyBean) {
        mYoy = yoyBean;
    }

    /**
     * Holds the change values that go with FinanceBean, one field for each of its 19 figures, with
     * the same key plus a "_yoy" suffix. Unlike FinanceBean, these are stored as float, not
     * double.
     */
    @Keep
    public static class YoyBean {
        /**
         * Float keeps about 7 significant digits, so JSON values are rounded on parsing:
         * 12.3456789 becomes about 12.345679, and a whole number such as 123456789 becomes
         * 123456792 because it exceeds float's exact integer range of 2^24. A missing key leaves
         * 0.0f.
         */
        @SerializedName("current_rate_yoy")
        private float mCurrentRateYoy;
        @SerializedName("eps_yoy")
        private float mEpsYoy;
        @SerializedName("financing_cash_yoy")
        private float mFinancingCashYoy;
        @SerializedName("investing_cash_yoy")
        private float mInvestingCashYoy;
        @SerializedName("operations_cash_yoy")
        private float mOperationsCashYoy;
        @SerializedName("retained_profits_rate_yoy")
        private float mRetainedProfitsRateYoy;
        @SerializedName("retained_profits_yoy")
        private float mRetainedProfitsYoy;
        @SerializedName("roa_yoy")
        private float mRoaYoy;
        @SerializedName("roe_yoy")
        private float mRoeYoy;
        @SerializedName("total_assets_yoy")
        private float mTotalAssetsYoy;
        @SerializedName("total_cash_yoy")
        private float mTotalCashYoy;
        @SerializedName("total_current_assets_yoy")
        private float mTotalCurrentAssetsYoy;
        @SerializedName("total_current_liabilities_yoy")
        private float mTotalCurrentLiabilitiesYoy;
        @SerializedName("total_equity_yoy")
        private float mTotalEquityYoy;
        @SerializedName("total_liabilities_rate_yoy")
        private float mTotalLiabilitiesRateYoy;
        @SerializedName("total_liabilities_yoy")
        private float mTotalLiabilitiesYoy;
        @SerializedName("total_profit_rate_yoy")
        private float mTotalProfitRateYoy;
        @SerializedName("total_profit_yoy")
        private float mTotalProfitYoy;
        @SerializedName("total_revenues_yoy")
        private float mTotalRevenuesYoy;

        /**
         * Getters return the parsed floats directly; there is no flag to tell a reported 0 from a
         * key that was absent.
         */
        public float getCurrentRateYoy() {
            return mCurrentRateYoy;
        }

        public float getEpsYoy() {
            return mEpsYoy;
        }

        public float getFinancingCashYoy() {
            return mFinancingCashYoy;
        }

        public float getInvestingCashYoy() {
            return mInvestingCashYoy;
        }

        public float getOperationsCashYoy() {
            return mOperationsCashYoy;
        }

        public float getRetainedProfitsRateYoy() {
            return mRetainedProfitsRateYoy;
        }

        public float getRetainedProfitsYoy() {
            return mRetainedProfitsYoy;
        }

        public float getRoaYoy() {
            return mRoaYoy;
        }

        public float getRoeYoy() {
            return mRoeYoy;
        }

        public float getTotalAssetsYoy() {
            return mTotalAssetsYoy;
        }

        public float getTotalCashYoy() {
            return mTotalCashYoy;
        }

        public float getTotalCurrentAssetsYoy() {
            return mTotalCurrentAssetsYoy;
        }

        public float getTotalCurrentLiabilitiesYoy() {
            return mTotalCurrentLiabilitiesYoy;
        }

        public float getTotalEquityYoy() {
            return mTotalEquityYoy;
        }

        public float getTotalLiabilitiesRateYoy() {
            return mTotalLiabilitiesRateYoy;
        }

        public float getTotalLiabilitiesYoy() {
            return mTotalLiabilitiesYoy;
        }

        public float getTotalProfitRateYoy() {
            return mTotalProfitRateYoy;
        }

        public float getTotalProfitYoy() {
            return mTotalProfitYoy;
        }

        public float getTotalRevenuesYoy() {
            return mTotalRevenuesYoy;
        }

        /**
         * Setters only store values; they do not check range or keep any link to the matching
         * FinanceBean figure.
         */
        public void setCurrentRateYoy(float currentRateYoy) {
            mCurrentRateYoy = currentRateYoy;
        }

        public void setEpsYoy(float epsYoy) {
            mEpsYoy = epsYoy;
        }

        public void setFinancingCashYoy(float financingCashYoy) {
            mFinancingCashYoy = financingCashYoy;
        }

        public void setInvestingCashYoy(float investingCashYoy) {
            mInvestingCashYoy = investingCashYoy;
        }

        public void setOperationsCashYoy(float operationsCashYoy) {
            mOperationsCashYoy = operationsCashYoy;
        }

        public void setRetainedProfitsRateYoy(float retainedProfitsRateYoy) {
            mRetainedProfitsRateYoy = retainedProfitsRateYoy;
        }

        public void setRetainedProfitsYoy(float retainedProfitsYoy) {
            mRetainedProfitsYoy = retainedProfitsYoy;
        }

        public void setRoaYoy(float roaYoy) {
            mRoaYoy = roaYoy;
        }

        public void setRoeYoy(float roeYoy) {
            mRoeYoy = roeYoy;
        }

        public void setTotalAssetsYoy(float totalAssetsYoy) {
            mTotalAssetsYoy = totalAssetsYoy;
        }

        public void setTotalCashYoy(float totalCashYoy) {
            mTotalCashYoy = totalCashYoy;
        }

        public void setTotalCurrentAssetsYoy(float totalCurrentAssetsYoy) {
            mTotalCurrentAssetsYoy = totalCurrentAssetsYoy;
        }

        public void setTotalCurrentLiabilitiesYoy(float totalCurrentLiabilitiesYoy) {
            mTotalCurrentLiabilitiesYoy = totalCurrentLiabilitiesYoy;
        }

        public void setTotalEquityYoy(float totalEquityYoy) {
            mTotalEquityYoy = totalEquityYoy;
        }

        public void setTotalLiabilitiesRateYoy(float totalLiabilitiesRateYoy) {
            mTotalLiabilitiesRateYoy = totalLiabilitiesRateYoy;
        }

        public void setTotalLiabilitiesYoy(float totalLiabilitiesYoy) {
            mTotalLiabilitiesYoy = totalLiabilitiesYoy;
        }

        public void setTotalProfitRateYoy(float totalProfitRateYoy) {
            mTotalProfitRateYoy = totalProfitRateYoy;
        }

        public void setTotalProfitYoy(float totalProfitYoy) {
            mTotalProfitYoy = totalProfitYoy;
        }

        public void setTotalRevenuesYoy(float totalRevenuesYoy) {
            mTotalRevenuesYoy = totalRevenuesYoy;
        }
    }

    /**
     * The figures for one report period, bound to the object under the response's "list" key; all
     * 19 values are primitive double and match the 19 fields of YoyBean by name.
     */
    @Keep
    public static class FinanceBean {

        /**
         * Double holds whole numbers exactly up to 2^53, so large totals keep their precision
         * here, unlike the float change values. Any key missing from the JSON leaves 0.0.
         */
        @SerializedName("current_rate")
        private double mCurrentRate;
        @SerializedName("eps")
        private double mEps;
        @SerializedName("financing_cash")
        private double mFinancingCash;
        @SerializedName("investing_cash")
        private double mInvestingCash;
        @SerializedName("operations_cash")
        private double mOperationsCash;
        @SerializedName("retained_profits")
        private double mRetainedProfits;
        @SerializedName("retained_profits_rate")
        private double mRetainedProfitsRate;
        @SerializedName("roa")
        private double mRoa;
        @SerializedName("roe")
        private double mRoe;
        @SerializedName("total_assets")
        private double mTotalAssets;
        @SerializedName("total_cash")
        private double mTotalCash;
        @SerializedName("total_current_assets")
        private double mTotalCurrentAssets;
        @SerializedName("total_current_liabilities")
        private double mTotalCurrentLiabilities;
        @SerializedName("total_equity")
        private double mTotalEquity;
        /**
         * The rate fields (current_rate, retained_profits_rate, total_liabilities_rate,
         * total_profit_rate) are stored as received; nothing here derives them from the totals, so
         * a rate may not match the amounts beside it.
         */
        @SerializedName("total_liabilities")
        private double mTotalLiabilities;
        @SerializedName("total_liabilities_rate")
        private double mTotalLiabilitiesRate;
        @SerializedName("total_profit")
        private double mTotalProfit;
        @SerializedName("total_profit_rate")
        private double mTotalProfitRate;
        @SerializedName("total_revenues")
        private double mTotalRevenues;


        /**
         * Plain getters with no rounding or unit conversion, so callers format the raw doubles
         * themselves.
         */
        public double getCurrentRate() {
            return mCurrentRate;
        }

        public double getEps() {
            return mEps;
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

        public double getTotalAssets() {
            return mTotalAssets;
        }

        public double getTotalCash() {
            return mTotalCash;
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

        public double getTotalProfit() {
            return mTotalProfit;
        }

        public double getTotalProfitRate() {
            return mTotalProfitRate;
        }

        public double getTotalRevenues() {
            return mTotalRevenues;
        }

        public void setCurrentRate(double currentRate) {
            mCurrentRate = currentRate;
        }

        public void setEps(double eps) {
            mEps = eps;
        }

        public void setFinancingCash(double financingCash) {
            mFinancingCash = financingCash;
        }

        public void setInvestingCash(double investingCash) {
            mInvestingCash = investingCash;
        }

        public void setOperationsCash(double operationsCash) {
            mOperationsCash = operationsCash;
        }

        public void setRetainedProfits(double retainedProfits) {
            mRetainedProfits = retainedProfits;
        }

        public void setRetainedProfitsRate(double retainedProfitsRate) {
            mRetainedProfitsRate = retainedProfitsRate;
        }

        public void setRoa(double roa) {
            mRoa = roa;
        }

        public void setRoe(double roe) {
            mRoe = roe;
        }

        public void setTotalAssets(double totalAssets) {
            mTotalAssets = totalAssets;
        }

        public void setTotalCash(double totalCash) {
            mTotalCash = totalCash;
        }

        public void setTotalCurrentAssets(double totalCurrentAssets) {
            mTotalCurrentAssets = totalCurrentAssets;
        }

        public void setTotalCurrentLiabilities(double totalCurrentLiabilities) {
            mTotalCurrentLiabilities = totalCurrentLiabilities;
        }

        public void setTotalEquity(double totalEquity) {
            mTotalEquity = totalEquity;
        }

        public void setTotalLiabilities(double totalLiabilities) {
            mTotalLiabilities = totalLiabilities;
        }

        public void setTotalLiabilitiesRate(double totalLiabilitiesRate) {
            mTotalLiabilitiesRate = totalLiabilitiesRate;
        }

        public void setTotalProfit(double totalProfit) {
            mTotalProfit = totalProfit;
        }

        public void setTotalProfitRate(double totalProfitRate) {
            mTotalProfitRate = totalProfitRate;
        }

        public void setTotalRevenues(double totalRevenues) {
            mTotalRevenues = totalRevenues;
        }
    }

    /**
     * Descriptive details that go with the figures: currency code, report period, short security
     * name, audit category text and unique security code, all kept as the raw strings the server
     * sends.
     */
    @Keep
    public static class CompinfoBean {

        /**
         * The currency code is the only currency information in this response; FinanceBean's
         * amounts carry none of their own.
         */
        @SerializedName("crncy_code")
        private String mCrncyCode;
        /**
         * Kept as the raw string from the server; nothing here parses it into a date or period
         * type.
         */
        @SerializedName("report_period")
        private String mReportPeriod;
        @SerializedName("secu_abbr")
        private String mSecuAbbr;
        /**
         * Text shown as given; each of these String fields is null when its key is missing, not an
         * empty string.
         */
        @SerializedName("stmnote_audit_category_text")
        private String mStmnoteAuditCategoryText;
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
            mCrncyCode = crncyCode;
        }

        public void setReportPeriod(String reportPeriod) {
            mReportPeriod = reportPeriod;
        }

        public void setSecuAbbr(String secuAbbr) {
            mSecuAbbr = secuAbbr;
        }

        public void setStmnoteAuditCategoryText(String stmnoteAuditCategoryText) {
            mStmnoteAuditCategoryText = stmnoteAuditCategoryText;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }
    }
}
