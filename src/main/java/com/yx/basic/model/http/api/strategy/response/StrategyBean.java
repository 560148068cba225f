/*
 * Gson-mapped strategy entry in which strategy_type says which of five nested objects holds the
 * data, and getStrategyData returns that object by the type code. Each isXxx check compares the
 * code with one constant, and the setters let callers build or patch an entry without JSON.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class StrategyBean {

    /**
     * 策略类型
     */
    private static final int STRATEGY_TYPE_LONG = 1;
    private static final int STRATEGY_TYPE_SHORT = 2;
    private static final int STRATEGY_TYPE_ETF = 3;
    /**
     * Code 4 has no branch in getStrategyData; it reaches mManStrategyBean only through the final
     * fallback.
     */
    private static final int STRATEGY_TYPE_MQX = 4;
    private static final int STRATEGY_TYPE_FUND = 5;
    /**
     * Stays 0 when strategy_type is absent, and 0 matches none of the isXxx checks.
     */
    @SerializedName("strategy_type")
    private int mStrategyType;
    @SerializedName("longstrategy")
    private LongstrategyBean mLongstrategyBean;
    @SerializedName("shortstrategy")
    private ShortstrategyBean mShortstrategyBean;
    @SerializedName("etfstrategy")
    private EtfStrategyBean mEtfStrategyBean;
    @SerializedName("manstrategy")
    private ManStrategyBean mManStrategyBean;
    @SerializedName("fundstrategy")
    private FundStrategyBean mFundstrategyBean;

    public EtfStrategyBean getEtfStrategyBean() {
        return mEtfStrategyBean;
    }

    public FundStrategyBean getFundstrategyBean() {
        return mFundstrategyBean;
    }

    public LongstrategyBean getLongstrategyBean() {
        return mLongstrategyBean;
    }

    public ManStrategyBean getManStrategyBean() {
        return mManStrategyBean;
    }

    public ShortstrategyBean getShortstrategyBean() {
        return mShortstrategyBean;
    }

    /**
     * Types 1, 2, 3 and 5 return the long, short, ETF and fund objects. Any other value, including 0,
     * returns mManStrategyBean. The cast is unchecked, so a T that doesn't fit the chosen object
     * throws ClassCastException at the caller's assignment. A null field is returned as null.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseStrategy> T getStrategyData() {
        // The checks compare against distinct constants, so at most one branch can match and their
        // order does not change the result.
        if (isLongStrategy()) {
            return (T) mLongstrategyBean;
        } else if (isShortStrategy()) {
            return (T) mShortstrategyBean;
        } else if (isEtfStrategy()) {
            return (T) mEtfStrategyBean;
        } else if (isFundStrategy()) {
            return (T) mFundstrategyBean;
        }
        return (T) mManStrategyBean;
    }

    public int getStrategyType() {
        return mStrategyType;
    }

    public boolean isEtfStrategy() {
        return mStrategyType == STRATEGY_TYPE_ETF;
    }

    public boolean isFundStrategy() {
        return mStrategyType == STRATEGY_TYPE_FUND;
    }

    public boolean isLongStrategy() {
        return mStrategyType == STRATEGY_TYPE_LONG;
    }

    /**
     * True only for 4, so getStrategyData can return mManStrategyBean while this is false, for
     * example for code 0 or 6.
     */
    public boolean isManStrategy() {
        return mStrategyType == STRATEGY_TYPE_MQX;
    }

    public boolean isShortStrategy() {
        return mStrategyType == STRATEGY_TYPE_SHORT;
    }

    public void setEtfStrategyBean(EtfStrategyBean etfStrategyBean) {
        mEtfStrategyBean = etfStrategyBean;
    }

    public void setFundstrategyBean(FundStrategyBean fundstrategyBean) {
        mFundstrategyBean = fundstrategyBean;
    }

    public void setLongstrategyBean(LongstrategyBean longstrategyBean) {
        mLongstrategyBean = longstrategyBean;
    }

    public void setManStrategyBean(ManStrategyBean manStrategyBean) {
        mManStrategyBean = manStrategyBean;
    }

    public void setShortstrategyBean(ShortstrategyBean shortstrategyBean) {
        mShortstrategyBean = shortstrategyBean;
    }

    /**
     * Changing the code switches which object getStrategyData returns; the nested objects
     * themselves are left untouched.
     */
    public void setStrategyType(int strategyType) {
        mStrategyType = strategyType;
    }
}
