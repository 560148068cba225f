/*
 * Holds one parsed company-profile response as a plain Gson data model: a ProfileBean with company
 * and industry details, a HolderBean with shareholder counts and ratios, two lists of
 * MainBusinessBean rows, and a list of ConceptionBean entries. Gson fills each private field by
 * reflection from the JSON key in its @SerializedName, so the accessor methods play no part in
 * parsing. A field whose key is absent keeps its Java default: null for objects, strings and
 * lists, zero for numbers. MainBusinessBean also implements the MajorBusinessItem view by routing
 * its major-business and proportion accessors to its own main-business name and income-rate
 * fields. No method validates or derives values; each getter returns the stored reference or
 * number as it is.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareProfileResponse {
    /**
     * Null when the response has no "profile" object or it is JSON null, so callers must check
     * before reading company fields.
     */
    @SerializedName("profile")
    private ProfileBean mProfile;
    /**
     * Same null rule as mProfile: an absent or null "holder" leaves this field null rather than
     * holding an empty HolderBean.
     */
    @SerializedName("holder")
    private HolderBean mHolder;
    /**
     * Rows from "maincompbus"; the list is null when the key is missing and empty when the JSON
     * array is empty, so callers should handle both.
     */
    @SerializedName("maincompbus")
    private List<MainBusinessBean> mMaincompbus;
    /**
     * Uses the same MainBusinessBean type as mMaincompbus, so both breakdowns share fields,
     * getters and the MajorBusinessItem view; only the source key differs.
     */
    @SerializedName("maincomparea")
    private List<MainBusinessBean> mMaincomparea;
    /**
     * Entries from "conception", kept in the order the JSON array lists them; Gson does no sorting
     * or de-duplication.
     */
    @SerializedName("conception")
    private List<ConceptionBean> mConception;
    /*
     * 基本信息
     * */
    @Keep
    public static class ProfileBean {
        @SerializedName("comp_id")
        private String mCompId;
        @SerializedName("comp_name")
        private String mCompName;
        @SerializedName("comp_brief")
        private String mCompBrief;
        @SerializedName("main_business")
        private String mMainBusiness;
        @SerializedName("crncy_code")
        private String mCrncyCode;
        /**
         * The listing date stays as the JSON text; nothing here parses it, so whatever date format
         * the server sends passes through unchanged.
         */
        @SerializedName("listed_date")
        private String mListedDate;
        @SerializedName("industry_name")
        private String mIndustryName;
        /**
         * Kept separate from mPlatCode, which Gson fills from "industry_code_yx"; the two fields
         * are independent and setting one never changes the other.
         */
        @SerializedName("industry_code")
        private String mIndustryCode;
        /**
         * A float that stays 0 when "industry_pctchng" is missing or null, so a real zero cannot
         * be told apart from an absent value.
         */
        @SerializedName("industry_pctchng")
        private float mIndustryPctchng;
        @SerializedName("secu_code")
        private String mSecuCode;
        @SerializedName("chairman")
        private String mChairman;
        @SerializedName("comp_sname")
        private String mCompSname;
        @SerializedName("wind_code")
        private String mWindCode;
        /*
         * 报告期
         * */
        @SerializedName("report_period")
        private String mReportPeriod;
        /**
         * Read from "unique_secu_code", a key separate from "secu_code"; the bean keeps both
         * values side by side without comparing them.
         */
        @SerializedName("unique_secu_code")
        private String mUniqueSecuCode;
        /*
         * 行业编码,平台编码
         */
        @SerializedName("industry_code_yx")
        private String mPlatCode;

        /**
         * Returns the value read from "industry_code_yx", not from "industry_code";
         * getIndustryCode returns the latter.
         */
        public String getPlatCode() {
            return mPlatCode;
        }

        public void setPlatCode(String platCode) {
            mPlatCode = platCode;
        }

        public String getCompId() {
            return mCompId;
        }

        public void setCompId(String compId) {
            mCompId = compId;
        }

        public String getCompName() {
            return mCompName;
        }

        public void setCompName(String compName) {
            mCompName = compName;
        }

        public String getCompBrief() {
            return mCompBrief;
        }

        public void setCompBrief(String compBrief) {
            mCompBrief = compBrief;
        }

        public String getMainBusiness() {
            return mMainBusiness;
        }

        public void setMainBusiness(String mainBusiness) {
            mMainBusiness = mainBusiness;
        }

        public String getCrncyCode() {
            return mCrncyCode;
        }

        public void setCrncyCode(String crncyCode) {
            mCrncyCode = crncyCode;
        }

        public String getListedDate() {
            return mListedDate;
        }

        public void setListedDate(String listedDate) {
            mListedDate = listedDate;
        }

        public String getIndustryName() {
            return mIndustryName;
        }

        public void setIndustryName(String industryName) {
            mIndustryName = industryName;
        }

        public String getIndustryCode() {
            return mIndustryCode;
        }

        public void setIndustryCode(String industryCode) {
            mIndustryCode = industryCode;
        }

        public float getIndustryPctchng() {
            return mIndustryPctchng;
        }

        public void setIndustryPctchng(float industryPctchng) {
            mIndustryPctchng = industryPctchng;
        }

        public String getSecuCode() {
            return mSecuCode;
        }

        public void setSecuCode(String secuCode) {
            mSecuCode = secuCode;
        }

        public String getChairman() {
            return mChairman;
        }

        public void setChairman(String chairman) {
            mChairman = chairman;
        }

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public void setReportPeriod(String reportPeriod) {
            mReportPeriod = reportPeriod;
        }

        public String getUniqueSecuCode() {
            return mUniqueSecuCode;
        }

        public void setUniqueSecuCode(String uniqueSecuCode) {
            mUniqueSecuCode = uniqueSecuCode;
        }

        public String getCompSname() {
            return mCompSname;
        }

        public void setCompSname(String compSname) {
            mCompSname = compSname;
        }

        public String getWindCode() {
            return mWindCode;
        }

        public void setWindCode(String windCode) {
            mWindCode = windCode;
        }
    }

    /*
     * 持股信息
     * */
    @Keep
    public static class HolderBean {

        /*
         * 股东总户数
         */
        @SerializedName("holder_num")
        private int mHolderNum;
        /*
         * 户均持股数
         */
        @SerializedName("holding_each")
        private double mHoldingEach;
        /*
         * 大股东名称
         * */
        @SerializedName("top_share_holder_name")
        private String mTopShareHolderName;
        /*
         * 大股东持股比例
         * */
        @SerializedName("top_share_holding_rate")
        private float mTopShareHoldingRate;
        /*
         * 股东持股总数
         * */
        @SerializedName("share_holding_count")
        private long mShareHoldingCount;
        /*
         * 股东持股占比
         * */
        @SerializedName("share_holding_rate")
        private float mShareHoldingRate;
        /*
         * 流通股数量
         * */
        @SerializedName("float_holding_count")
        private long mFloatHoldingCount;
        /*
         * 流通股占比
         * */
        @SerializedName("float_holding_rate")
        private float mFloatHoldingRate;
        /*
         *机构持股总数
         * */
        @SerializedName("organ_holding_count")
        private long mOrganHoldingCount;
        /*
         * 机构持股占比
         * */
        @SerializedName("organ_holding_rate")
        private float mOrganHoldingRate;
        /**
         * Unlike the share and holding counts, which are long, pledge_num is read as a double, so
         * a fractional JSON value is kept; the blank line below does not detach the annotation
         * from mPledgeNum.
         */
        @SerializedName("pledge_num")

        private double mPledgeNum;

        /**
         * The holder count is an int; Gson throws while parsing if "holder_num" exceeds int range
         * or has a fractional part, failing the whole response rather than this field alone.
         */
        public int getHolderNum() {
            return mHolderNum;
        }

        public void setHolderNum(int holderNum) {
            mHolderNum = holderNum;
        }

        /**
         * The per-holder average is a double, so fractional averages survive parsing, for example
         * 1500.5 stays 1500.5 rather than being truncated.
         */
        public double getHoldingEach() {
            return mHoldingEach;
        }

        public void setHoldingEach(double holdingEach) {
            mHoldingEach = holdingEach;
        }

        public String getTopShareHolderName() {
            return mTopShareHolderName;
        }

        public void setTopShareHolderName(String topShareHolderName) {
            mTopShareHolderName = topShareHolderName;
        }

        /**
         * Rate fields in this bean are floats holding about seven significant digits; a JSON value
         * such as 12.3456789 comes back as roughly 12.345679.
         */
        public float getTopShareHoldingRate() {
            return mTopShareHoldingRate;
        }

        public void setTopShareHoldingRate(float topShareHoldingRate) {
            mTopShareHoldingRate = topShareHoldingRate;
        }

        /**
         * Share counts are longs, so values past the int limit of about 2.1 billion still parse; a
         * fractional JSON value here makes Gson throw instead.
         */
        public long getShareHoldingCount() {
            return mShareHoldingCount;
        }

        public void setShareHoldingCount(long shareHoldingCount) {
            mShareHoldingCount = shareHoldingCount;
        }

        public float getShareHoldingRate() {
            return mShareHoldingRate;
        }

        public void setShareHoldingRate(float shareHoldingRate) {
            mShareHoldingRate = shareHoldingRate;
        }

        public long getFloatHoldingCount() {
            return mFloatHoldingCount;
        }

        public void setFloatHoldingCount(long floatHoldingCount) {
            mFloatHoldingCount = floatHoldingCount;
        }

        public float getFloatHoldingRate() {
            return mFloatHoldingRate;
        }

        public void setFloatHoldingRate(float floatHoldingRate) {
            mFloatHoldingRate = floatHoldingRate;
        }

        public long getOrganHoldingCount() {
            return mOrganHoldingCount;
        }

        public void setOrganHoldingCount(long organHoldingCount) {
            mOrganHoldingCount = organHoldingCount;
        }

        public float getOrganHoldingRate() {
            return mOrganHoldingRate;
        }

        public void setOrganHoldingRate(float organHoldingRate) {
            mOrganHoldingRate = organHoldingRate;
        }

        /**
         * Zero means either a zero pledge_num or no such key, since the double field starts at
         * 0.0.
         */
        public double getPledgeNum() {
            return mPledgeNum;
        }

        public void setPledgeNum(double pledgeNum) {
            mPledgeNum = pledgeNum;
        }
    }

    /*
     * 主营构成报告期
     * */
    @Keep
    public static class MainBusinessBean extends MajorBusinessItem{
        /*
         * 主营分类
         * */
        @SerializedName("classification")
        private String mClassification;
        /*
         * 主营构成名称
         * */
        @SerializedName("main_business")
        private String mMainBusiness;
        /*
         * 主营收入
         * */
        @SerializedName("business_income")
        private double mBusinessIncome;
        /*
         * 主营收入占比
         * */
        @SerializedName("business_income_rate")
        private float mBusinessIncomeRate;
        /*
         * 主营收入占比同比增长
         * */
        @SerializedName("business_income_rate_yoy")
        private float mBusinessIncomeRateYoy;
        /*
         * 主营成本
         * */
        @SerializedName("business_cost")
        private double mBusinessCost;
        /*
         * 主营成本占比
         * */
        @SerializedName("business_cost_rate")
        private float mBusinessCostRate;
        /*
         * 主营成本占比同比增长
         * */
        @SerializedName("business_cost_rate_yoy")
        private float mBusinessCostRateYoy;
        /*
         * 主营利润
         * */
        @SerializedName("business_profit")
        private double mBusinessProfit;
        /*
         * 主营利润占比
         * */
        @SerializedName("business_profit_rate")
        private float mBusinessProfitRate;
        /*
         * 主营利润占比同比增长
         * */
        @SerializedName("business_profit_rate_yoy")
        private float mBusinessProfitRateYoy;
        /*
         * 货币代码
         * */
        @SerializedName("crncy_code")
        private String mCrncyCode;
        /*
         *报告期
         * */
        @SerializedName("report_period")
        private String mReportPeriod;

        public String getClassification() {
            return mClassification;
        }

        public void setClassification(String classification) {
            mClassification = classification;
        }

        /**
         * Backs both getMainBusiness and getMajorBusiness; either setter writes this one field, so
         * the two names always agree.
         */
        public String getMainBusiness() {
            return mMainBusiness;
        }

        public void setMainBusiness(String mainBusiness) {
            mMainBusiness = mainBusiness;
        }

        /**
         * Implements MajorBusinessItem's income accessor directly on mBusinessIncome, the double
         * read from "business_income".
         */
        @Override
        public double getBusinessIncome() {
            return mBusinessIncome;
        }

        @Override
        public void setBusinessIncome(double businessIncome) {
            mBusinessIncome = businessIncome;
        }

        /**
         * This is the value getProportion returns; a MajorBusinessItem caller reading the
         * proportion sees this income rate, never the cost or profit rate.
         */
        public float getBusinessIncomeRate() {
            return mBusinessIncomeRate;
        }

        public void setBusinessIncomeRate(float businessIncomeRate) {
            mBusinessIncomeRate = businessIncomeRate;
        }

        public float getBusinessIncomeRateYoy() {
            return mBusinessIncomeRateYoy;
        }

        public void setBusinessIncomeRateYoy(float businessIncomeRateYoy) {
            mBusinessIncomeRateYoy = businessIncomeRateYoy;
        }

        /**
         * Cost and profit figures are reachable only through this class's own accessors;
         * MajorBusinessItem declares no methods for them, so code holding the abstract type cannot
         * read them.
         */
        public double getBusinessCost() {
            return mBusinessCost;
        }

        public void setBusinessCost(double businessCost) {
            mBusinessCost = businessCost;
        }

        public float getBusinessCostRate() {
            return mBusinessCostRate;
        }

        public void setBusinessCostRate(float businessCostRate) {
            mBusinessCostRate = businessCostRate;
        }

        public float getBusinessCostRateYoy() {
            return mBusinessCostRateYoy;
        }

        public void setBusinessCostRateYoy(float businessCostRateYoy) {
            mBusinessCostRateYoy = businessCostRateYoy;
        }

        public double getBusinessProfit() {
            return mBusinessProfit;
        }

        public void setBusinessProfit(double businessProfit) {
            mBusinessProfit = businessProfit;
        }

        public float getBusinessProfitRate() {
            return mBusinessProfitRate;
        }

        public void setBusinessProfitRate(float businessProfitRate) {
            mBusinessProfitRate = businessProfitRate;
        }

        public float getBusinessProfitRateYoy() {
            return mBusinessProfitRateYoy;
        }

        public void setBusinessProfitRateYoy(float businessProfitRateYoy) {
            mBusinessProfitRateYoy = businessProfitRateYoy;
        }

        public String getCrncyCode() {
            return mCrncyCode;
        }

        public void setCrncyCode(String crncyCode) {
            mCrncyCode = crncyCode;
        }

        public String getReportPeriod() {
            return mReportPeriod;
        }

        public void setReportPeriod(String reportPeriod) {
            mReportPeriod = reportPeriod;
        }

        /**
         * Delegates to getMainBusiness, so the abstract major-business name is the "main_business"
         * JSON value.
         */
        @Override
        public String getMajorBusiness() {
            return getMainBusiness();
        }

        /**
         * Writes through setMainBusiness; after setMajorBusiness("X") both getMajorBusiness and
         * getMainBusiness return "X".
         */
        @Override
        public void setMajorBusiness(String majorBusiness) {
            setMainBusiness(majorBusiness);
        }

        /**
         * Proportion is read from mBusinessIncomeRate via getBusinessIncomeRate, so a row with
         * business_income_rate 0.25 reports a proportion of 0.25.
         */
        @Override
        public float getProportion() {
            return getBusinessIncomeRate();
        }

        /**
         * Overwrites mBusinessIncomeRate: setProportion(0.4f) followed by getBusinessIncomeRate()
         * returns 0.4f, and the earlier parsed rate is lost.
         */
        @Override
        public void setProportion(float proportion) {
            setBusinessIncomeRate(proportion);
        }
    }

    /*
     * 概念信息
     * */
    @Keep
    public static class ConceptionBean {
        /*
         * 概念编号
         * */
        @SerializedName("conception_code")
        private String mConceptionCode;
        /*
         * 平台统一编码
         * */
        @SerializedName("conception_code_yx")
        private String mPlatCode;
        /*
         * 概念名称
         * */
        @SerializedName("conception_name")
        private String mConceptionName;
        /*
         * 概念涨跌
         * */
        @SerializedName("conception_pctchng")
        private double mConceptionPctchng;

        public String getConceptionCode() {
            return mConceptionCode;
        }

        public void setConceptionCode(String conceptionCode) {
            mConceptionCode = conceptionCode;
        }

        /**
         * Read from "conception_code_yx", mirroring ProfileBean's getPlatCode, which reads
         * "industry_code_yx".
         */
        public String getPlatCode() {
            return mPlatCode;
        }

        public void setPlatCode(String platCode) {
            mPlatCode = platCode;
        }

        public String getConceptionName() {
            return mConceptionName;
        }

        public void setConceptionName(String conceptionName) {
            mConceptionName = conceptionName;
        }

        /**
         * Unlike ProfileBean's float industry change, this change value is a double; missing or
         * null JSON leaves it at 0.0.
         */
        public double getConceptionPctchng() {
            return mConceptionPctchng;
        }

        public void setConceptionPctchng(double conceptionPctchng) {
            mConceptionPctchng = conceptionPctchng;
        }
    }

    /**
     * Returns the held ProfileBean itself, so setters called on the result change this response's
     * data; it is null if no profile was parsed.
     */
    public ProfileBean getProfile() {
        return mProfile;
    }

    public void setProfile(ProfileBean profile) {
        mProfile = profile;
    }

    public HolderBean getHolder() {
        return mHolder;
    }

    public void setHolder(HolderBean holder) {
        mHolder = holder;
    }

    /**
     * Returns the stored list reference, which is an ArrayList when Gson fills it; adding or
     * removing items changes what later callers see.
     */
    public List<MainBusinessBean> getMaincompbus() {
        return mMaincompbus;
    }

    public void setMaincompbus(List<MainBusinessBean> maincompbus) {
        mMaincompbus = maincompbus;
    }

    /**
     * Area breakdown rows, with the same null and shared-reference behaviour as getMaincompbus.
     */
    public List<MainBusinessBean> getMaincomparea() {
        return mMaincomparea;
    }

    public void setMaincomparea(List<MainBusinessBean> maincomparea) {
        mMaincomparea = maincomparea;
    }

    /**
     * Returns the concept list as parsed, or null when "conception" was absent.
     */
    public List<ConceptionBean> getConception() {
        return mConception;
    }

    public void setConception(List<ConceptionBean> conception) {
        mConception = conception;
    }
}
