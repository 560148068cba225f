/*
 * Holds the parsed stock profile payload. Gson fills the top-level response and its three nested
 * bean types from JSON, using the key named in each @SerializedName, and the getters hand the same
 * field references back to whoever reads them. The two business lists share one item type. The
 * profile object carries company and industry details, and a separate list carries the top-ten
 * shareholder rows. Each class is marked @Keep so code shrinking leaves the fields and their names
 * in place for Gson's reflection, and a key missing from the JSON leaves its field at the Java
 * default: null for lists and strings, 0 for numbers.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import com.yx.basic.model.http.api.ashare.response.MajorBusinessItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level container with no logic beyond field access; each setter replaces a whole list or
 * object rather than merging into it.
 */
@Keep
public class StockProfileResponse {

    /**
     * Parsed from "maincomparea" into the same item type as the main-business list below, so each
     * entry carries the same business, currency, income, proportion, year and month fields.
     */
    @SerializedName("maincomparea")
    private List<MainBusinessBean> mMainCompArea;

    // 主要业务
    @SerializedName("maincompbus")
    private List<MainBusinessBean> mMainCompBuss;

    // 基本信息
    @SerializedName("profile")
    private ProfileBean mProfile;

    // 十大股东
    @SerializedName("toptenshareholders")
    private List<TopTenShareholdersBean> mTopTenShareholders;

    /**
     * Returns the stored list itself, so a caller that changes it changes what every later reader
     * of this response sees; null when the key was missing.
     */
    public List<MainBusinessBean> getMainCompArea() {
        return mMainCompArea;
    }

    public List<MainBusinessBean> getMainCompBuss() {
        return mMainCompBuss;
    }

    /**
     * Null when the payload had no "profile" object, so callers must check before reading company
     * fields.
     */
    public ProfileBean getProfile() {
        return mProfile;
    }

    public List<TopTenShareholdersBean> getTopTenShareholders() {
        return mTopTenShareholders;
    }

    /**
     * Each setter swaps the stored reference; passing null makes the matching getter return null
     * afterwards.
     */
    public void setMainCompArea(List<MainBusinessBean> mainCompArea) {
        mMainCompArea = mainCompArea;
    }

    public void setMainCompBuss(List<MainBusinessBean> mainCompBuss) {
        mMainCompBuss = mainCompBuss;
    }

    public void setProfile(ProfileBean profile) {
        mProfile = profile;
    }

    public void setTopTenShareholders(List<TopTenShareholdersBean> topTenShareholders) {
        mTopTenShareholders = topTenShareholders;
    }

    /**
     * Subclass of MajorBusinessItem whose overridden getters and setters read and write this
     * class's own Gson-filled fields, so code holding the base type sees the parsed values;
     * currency name, currency type, year and month exist only here.
     */
    @Keep
    public static class MainBusinessBean extends MajorBusinessItem {

        // 主营业务
        @SerializedName("main_business")
        private String mMajorBusiness;

        // 货币名称
        @SerializedName("trading_curr_name")
        private String mCurrencyName;

        // 货币类型
        @SerializedName("trading_curr_unit")
        private int mCurrencyType;

        // 经营收入
        @SerializedName("operating_income")
        private double mBusinessIncome;

        // 占比
        @SerializedName("proportion")
        private float mProportion;

        // 年
        @SerializedName("year")
        private int mYear;

        // 月
        @SerializedName("month")
        private int mMonth;

        /**
         * Overrides the base getter so it returns the value Gson parsed from "main_business".
         */
        @Override
        public String getMajorBusiness() {
            return mMajorBusiness;
        }

        public String getCurrencyName() {
            return mCurrencyName;
        }

        /**
         * Currency type arrives as an int under "trading_curr_unit", next to the text name from
         * "trading_curr_name"; it reads 0 when absent.
         */
        public int getCurrencyType() {
            return mCurrencyType;
        }

        /**
         * Income is a double and proportion a float, and both are 0 when the JSON omits them, so a
         * missing value cannot be told apart from a reported zero.
         */
        @Override
        public double getBusinessIncome() {
            return mBusinessIncome;
        }

        @Override
        public float getProportion() {
            return mProportion;
        }

        /**
         * Year and month are separate ints that together give this row's period; an unset key
         * reads as 0.
         */
        public int getYear() {
            return mYear;
        }

        public int getMonth() {
            return mMonth;
        }

        @Override
        public void setMajorBusiness(String majorBusiness) {
            mMajorBusiness = majorBusiness;
        }

        public void setCurrencyName(String currencyName) {
            mCurrencyName = currencyName;
        }

        public void setCurrencyType(int currencyType) {
            mCurrencyType = currencyType;
        }

        @Override
        public void setBusinessIncome(double businessIncome) {
            mBusinessIncome = businessIncome;
        }

        @Override
        public void setProportion(float proportion) {
            mProportion = proportion;
        }

        public void setYear(int year) {
            mYear = year;
        }

        public void setMonth(int month) {
            mMonth = month;
        }
    }

    /**
     * Company profile fields; all text values, the listing date included, stay as raw strings, and
     * no parsing or validation happens here.
     */
    @Keep
    public static class ProfileBean {

        // 证券代码
        @SerializedName("secu_code")
        private String mStockCode;

        // 涨跌幅
        @SerializedName("pctchng")
        private double mChg;

        // 英文名
        @SerializedName("company_eng_name")
        private String mCompanyEngName;

        // 简介
        @SerializedName("company_brief_text")
        private String mCompanyBrief;

        // 名称
        @SerializedName("company_name")
        private String mCompanyName;

        // 主营业务
        @SerializedName("main_business")
        private String mMainBusiness;

        // 行业分类
        @SerializedName("industry_code")
        private String mIndustryCode;

        // 是否次新股
        @SerializedName("is_sub_new")
        private int mIsSubNew;

        /**
         * Filled from "industry", a key separate from "industry_code", "industry_desc" and
         * "industry_code_yx", so the four industry values can differ and each has its own getter.
         */
        @SerializedName("industry")
        private String mIndustry;

        // 行业名称
        @SerializedName("industry_desc")
        private String mIndustryName;

        // 平台行业代码
        @SerializedName("industry_code_yx")
        private String mPlatCode;

        @SerializedName("chairman")
        private String mCompanyChairman;

        /**
         * Listing date kept as the server's string; any caller that needs a date must parse it
         * itself.
         */
        @SerializedName("list_date")
        private String mLaunchDate;

        /**
         * Change ratio as parsed from "pctchng"; 0.0 when the key is absent.
         */
        public double getChg() {
            return mChg;
        }

        public String getCompanyBrief() {
            return mCompanyBrief;
        }

        public String getCompanyChairman() {
            return mCompanyChairman;
        }

        public String getCompanyEngName() {
            return mCompanyEngName;
        }

        public String getCompanyName() {
            return mCompanyName;
        }

        public String getIndustry() {
            return mIndustry;
        }

        public String getIndustryCode() {
            return mIndustryCode;
        }

        public String getIndustryName() {
            return mIndustryName;
        }

        /**
         * Returns the raw int; isSubNew() below turns it into a boolean.
         */
        public int getIsSubNew() {
            return mIsSubNew;
        }

        public String getLaunchDate() {
            return mLaunchDate;
        }

        public String getMainBusiness() {
            return mMainBusiness;
        }

        public String getPlatCode() {
            return mPlatCode;
        }

        public String getStockCode() {
            return mStockCode;
        }

        /**
         * True only for the value 1; 0, 2 or a missing key (which leaves 0) all give false.
         */
        public boolean isSubNew() {
            return mIsSubNew == 1;
        }

        public void setChg(double chg) {
            mChg = chg;
        }

        public void setCompanyBrief(String companyBrief) {
            mCompanyBrief = companyBrief;
        }

        public void setCompanyChairman(String companyChairman) {
            mCompanyChairman = companyChairman;
        }

        public void setCompanyEngName(String companyEngName) {
            mCompanyEngName = companyEngName;
        }

        public void setCompanyName(String companyName) {
            mCompanyName = companyName;
        }

        public void setIndustry(String industry) {
            mIndustry = industry;
        }

        public void setIndustryCode(String industryCode) {
            mIndustryCode = industryCode;
        }

        public void setIndustryName(String industryName) {
            mIndustryName = industryName;
        }

        public void setIsSubNew(int isSubNew) {
            mIsSubNew = isSubNew;
        }

        public void setLaunchDate(String launchDate) {
            mLaunchDate = launchDate;
        }

        public void setMainBusiness(String mainBusiness) {
            mMainBusiness = mainBusiness;
        }

        public void setPlatCode(String platCode) {
            mPlatCode = platCode;
        }

        public void setStockCode(String stockCode) {
            mStockCode = stockCode;
        }
    }

    /**
     * One shareholder row. The holding and its change are doubles, the proportion is a float, and
     * the holder and stock types are ints; only the holder type also comes with a text
     * description.
     */
    @Keep
    public static class TopTenShareholdersBean {

        // 持股变动
        @SerializedName("shareholding_change")
        private double mOwnershipChange;

        // 占比
        @SerializedName("proportion")
        private float mProportion;

        // 股东名称
        @SerializedName("investor")
        private String mInvestor;

        // 持股数量
        @SerializedName("held_shares_volume")
        private double mOwnershipNumber;

        // 持有人类型描述
        @SerializedName("hold_type_desc")
        private String mHoldTyeDesc;

        // 持有人类型
        @SerializedName("hold_type")
        private int mHoldType;

        // 信息来源
        @SerializedName("info_source")
        private String mInfoSource;

        // 股本类型
        @SerializedName("stock_type")
        private int mStockType;

        /**
         * The getter and setter keep the field's HoldTye spelling, so callers must use that exact
         * name.
         */
        public String getHoldTyeDesc() {
            return mHoldTyeDesc;
        }

        /**
         * Numeric holder type from "hold_type"; its text comes separately through getHoldTyeDesc,
         * and nothing here checks that the two agree.
         */
        public int getHoldType() {
            return mHoldType;
        }

        public String getInfoSource() {
            return mInfoSource;
        }

        public String getInvestor() {
            return mInvestor;
        }

        /**
         * Read as a double from "shareholding_change"; a missing key gives 0.0, which cannot be
         * told apart from a reported zero.
         */
        public double getOwnershipChange() {
            return mOwnershipChange;
        }

        public double getOwnershipNumber() {
            return mOwnershipNumber;
        }

        public float getProportion() {
            return mProportion;
        }

        /**
         * Stock type int from "stock_type"; 0 when the key is missing.
         */
        public int getStockType() {
            return mStockType;
        }

        public void setHoldTyeDesc(String holdTyeDesc) {
            mHoldTyeDesc = holdTyeDesc;
        }

        public void setHoldType(int holdType) {
            mHoldType = holdType;
        }

        public void setInfoSource(String infoSource) {
            mInfoSource = infoSource;
        }

        public void setInvestor(String investor) {
            mInvestor = investor;
        }

        public void setOwnershipChange(double ownershipChange) {
            mOwnershipChange = ownershipChange;
        }

        public void setOwnershipNumber(double ownershipNumber) {
            mOwnershipNumber = ownershipNumber;
        }

        public void setProportion(float proportion) {
            mProportion = proportion;
        }

        public void setStockType(int stockType) {
            mStockType = stockType;
        }
    }
}
