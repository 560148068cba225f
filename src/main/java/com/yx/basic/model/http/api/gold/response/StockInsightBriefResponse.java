/*
 * Mirrors the JSON of the form-insight brief. It holds top-level identifiers, the user's access
 * right, a summary of price levels and signal counts, and a ranked list of signals. Gson fills
 * every field through its SerializedName key, and @Keep on each class keeps the shrinker from
 * removing the fields it reflects on. Missing keys leave Java defaults: without summary_data,
 * getSummaryData() returns null, and without jump_h5_flag, isJumpH5Flag() returns false.
 */
package com.yx.basic.model.http.api.gold.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述: 金股形态洞察概览
 */
@Keep
public class StockInsightBriefResponse {
    /**
     * item_id is read into a long, so an id such as 3000000000, above the int range, still fits.
     * product_type is read as an int, so a value above 2147483647 would fail to parse.
     */
    @SerializedName("item_id")
    private long mItemId;
    @SerializedName("product_type")
    private int mProductType;
    @SerializedName("market")
    private String mMarket;
    /**
     * market and term are kept as raw strings and are not mapped to any enum in this class.
     */
    @SerializedName("term")
    private String mTerm;
    /**
     * Null when the reply has no user_right object, so callers must check it before reading its
     * counters.
     */
    @SerializedName("user_right")
    private UserRightBean mUserRight;
    @SerializedName("summary_data")
    private SummaryDataBean mSummaryData;
    /**
     * Gson appends the JSON array elements in order, so the rank order the server sends is kept.
     * The list is null when the key is absent.
     */
    @SerializedName("sign_rank_list")
    private List<SignRankListBean> mSignRankList;
    /**
     * Primitive booleans cannot hold null, so an absent key, a JSON null and an explicit false all
     * read as false, both here and for not_show_flag below.
     */
    @SerializedName("jump_h5_flag")
    private boolean mJumpH5Flag;
    @SerializedName("not_show_flag")
    private boolean mNotShowFlag;

    public long getItemId() {
        return mItemId;
    }

    public void setItemId(long mItemId) {
        this.mItemId = mItemId;
    }

    public int getProductType() {
        return mProductType;
    }

    public void setProductType(int mProductType) {
        this.mProductType = mProductType;
    }

    public String getMarket() {
        return mMarket;
    }

    public void setMarket(String mMarket) {
        this.mMarket = mMarket;
    }

    public String getTerm() {
        return mTerm;
    }

    public void setTerm(String mTerm) {
        this.mTerm = mTerm;
    }

    public UserRightBean getUserRight() {
        return mUserRight;
    }

    public void setUserRight(UserRightBean mUserRight) {
        this.mUserRight = mUserRight;
    }

    public SummaryDataBean getSummaryData() {
        return mSummaryData;
    }

    public void setSummaryData(SummaryDataBean mSummaryData) {
        this.mSummaryData = mSummaryData;
    }

    public List<SignRankListBean> getSignRankList() {
        return mSignRankList;
    }

    public void setSignRankList(List<SignRankListBean> mSignRankList) {
        this.mSignRankList = mSignRankList;
    }

    public boolean isJumpH5Flag() {
        return mJumpH5Flag;
    }

    public void setJumpH5Flag(boolean mJumpH5Flag) {
        this.mJumpH5Flag = mJumpH5Flag;
    }

    public boolean isNotShowFlag() {
        return mNotShowFlag;
    }

    public void setNotShowFlag(boolean mNotShowFlag) {
        this.mNotShowFlag = mNotShowFlag;
    }

    /**
     * Holds the user's access-right record for this item. create_time, expire_date and update_time
     * are longs, so a 13-digit number such as 1700000000000 fits where an int field would fail to
     * parse.
     */
    @Keep
    public static class UserRightBean {
        @SerializedName("item_id")
        private long mItemId;
        @SerializedName("product_type")
        private int mProductType;
        @SerializedName("create_time")
        private long mCreateTime;
        @SerializedName("expire_date")
        private long mExpireDate;
        @SerializedName("update_time")
        private long mUpdateTime;
        @SerializedName("user_id")
        private long mUserId;
        /**
         * Defaults to 0 when remain_times is absent, which reads the same as an explicit count of
         * zero.
         */
        @SerializedName("remain_times")
        private int mRemainTimes;
        @SerializedName("right_type")
        private int mRightType;

        public long getItemId() {
            return mItemId;
        }

        public void setItemId(long mItemId) {
            this.mItemId = mItemId;
        }

        public int getProductType() {
            return mProductType;
        }

        public void setProductType(int mProductType) {
            this.mProductType = mProductType;
        }

        public long getCreateTime() {
            return mCreateTime;
        }

        public void setCreateTime(long mCreateTime) {
            this.mCreateTime = mCreateTime;
        }

        public long getExpireDate() {
            return mExpireDate;
        }

        public void setExpireDate(long mExpireDate) {
            this.mExpireDate = mExpireDate;
        }

        public long getUpdateTime() {
            return mUpdateTime;
        }

        public void setUpdateTime(long mUpdateTime) {
            this.mUpdateTime = mUpdateTime;
        }

        public long getUserId() {
            return mUserId;
        }

        public void setUserId(long mUserId) {
            this.mUserId = mUserId;
        }

        public int getRemainTimes() {
            return mRemainTimes;
        }

        public void setRemainTimes(int mRemainTimes) {
            this.mRemainTimes = mRemainTimes;
        }

        public int getRightType() {
            return mRightType;
        }

        public void setRightType(int mRightType) {
            this.mRightType = mRightType;
        }
    }

    /**
     * Resistance, support, the lower stop and the score arrive as strings, so they keep the
     * server's exact formatting. For example "12.50" stays "12.50" and does not become 12.5, and
     * any arithmetic needs the caller to parse them. The two counts are ints and read as 0 when
     * absent.
     */
    @Keep
    public static class SummaryDataBean {
        @SerializedName("resistance")
        private String mResistance;
        @SerializedName("support")
        private String mSupport;
        @SerializedName("stops_lower")
        private String mStopsLower;
        @SerializedName("normalized_score")
        private String mNormalizedScore;
        @SerializedName("bullish_count")
        private int mBullishCount;
        @SerializedName("bearish_count")
        private int mBearishCount;

        public String getResistance() {
            return mResistance;
        }

        public void setResistance(String mResistance) {
            this.mResistance = mResistance;
        }

        public String getSupport() {
            return mSupport;
        }

        public void setSupport(String mSupport) {
            this.mSupport = mSupport;
        }

        public String getStopsLower() {
            return mStopsLower;
        }

        public void setStopsLower(String mStopsLower) {
            this.mStopsLower = mStopsLower;
        }

        public String getNormalizedScore() {
            return mNormalizedScore;
        }

        public void setNormalizedScore(String mNormalizedScore) {
            this.mNormalizedScore = mNormalizedScore;
        }

        public int getBullishCount() {
            return mBullishCount;
        }

        public void setBullishCount(int mBullishCount) {
            this.mBullishCount = mBullishCount;
        }

        public int getBearishCount() {
            return mBearishCount;
        }

        public void setBearishCount(int mBearishCount) {
            this.mBearishCount = mBearishCount;
        }
    }

    /**
     * Holds one entry of the ranked signal list. Every field, including event_type_id and
     * end_date, is a raw string and is not parsed or checked here.
     */
    @Keep
    public static class SignRankListBean {
        @SerializedName("event_type_name")
        private String mEventTypeName;
        @SerializedName("trading_horizon")
        private String mTradingHorizon;
        @SerializedName("event_type_id")
        private String mEventTypeId;
        @SerializedName("trade_type")
        private String mTradeType;
        @SerializedName("end_date")
        private String mEndDate;

        public String getEventTypeName() {
            return mEventTypeName;
        }

        public void setEventTypeName(String mEventTypeName) {
            this.mEventTypeName = mEventTypeName;
        }

        public String getTradingHorizon() {
            return mTradingHorizon;
        }

        public void setTradingHorizon(String mTradingHorizon) {
            this.mTradingHorizon = mTradingHorizon;
        }

        public String getEventTypeId() {
            return mEventTypeId;
        }

        public void setEventTypeId(String mEventTypeId) {
            this.mEventTypeId = mEventTypeId;
        }

        public String getTradeType() {
            return mTradeType;
        }

        public void setTradeType(String mTradeType) {
            this.mTradeType = mTradeType;
        }

        public String getEndDate() {
            return mEndDate;
        }

        public void setEndDate(String mEndDate) {
            this.mEndDate = mEndDate;
        }
    }
}
