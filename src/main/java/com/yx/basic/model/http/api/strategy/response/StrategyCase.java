/*
 * Gson-mapped record of one strategy case: entry and exit operation names and dates, return rate,
 * stock name, and the strategy's id, name, type and version. Dates and the return rate stay as the
 * strings the JSON sent, with no parsing. The type checks know only codes 1 to 3.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class StrategyCase {
    @SerializedName("oper_in_date")
    private String mOperInDate;
    @SerializedName("oper_in_name")
    private String mOperInName;
    @SerializedName("oper_out_date")
    private String mOperOutDate;
    @SerializedName("oper_out_name")
    private String mOperOutName;
    /**
     * Kept as text, so any numeric formatting or comparison is up to the caller.
     */
    @SerializedName("return_rate")
    private String mReturnRate;
    @SerializedName("stock_name")
    private String mStockName;
    /**
     * Int fields stay 0 when their keys are absent, so 0 also means the value was missing.
     */
    @SerializedName("strategy_id")
    private int mStrategyId;
    @SerializedName("strategy_name")
    private String mStrategyName;
    @SerializedName("strategy_type")
    private int mStrategyType;
    @SerializedName("strategy_version")
    private int mStrategyVersion;

    public String getOperInDate() {
        return mOperInDate;
    }

    public String getOperInName() {
        return mOperInName;
    }

    public String getOperOutDate() {
        return mOperOutDate;
    }

    public String getOperOutName() {
        return mOperOutName;
    }

    public String getReturnRate() {
        return mReturnRate;
    }

    public String getStockName() {
        return mStockName;
    }

    public int getStrategyId() {
        return mStrategyId;
    }

    public String getStrategyName() {
        return mStrategyName;
    }

    public int getStrategyType() {
        return mStrategyType;
    }

    public int getStrategyVersion() {
        return mStrategyVersion;
    }

    /**
     * Same long, short and ETF codes as StrategyBean; a case with code 4 or 5 answers false to all
     * three checks.
     */
    private static final int STRATEGY_TYPE_LONG = 1;
    private static final int STRATEGY_TYPE_SHORT = 2;
    private static final int STRATEGY_TYPE_ETF = 3;

    /**
     * Each check is an exact match, so at most one of the three is true for a given code.
     */
    public boolean isEtfStrategy() {
        return mStrategyType == STRATEGY_TYPE_ETF;
    }

    public boolean isLongStrategy() {
        return mStrategyType == STRATEGY_TYPE_LONG;
    }

    public boolean isShortStrategy() {
        return mStrategyType == STRATEGY_TYPE_SHORT;
    }

    public void setOperInDate(String operInDate) {
        mOperInDate = operInDate;
    }

    public void setOperInName(String operInName) {
        mOperInName = operInName;
    }

    public void setOperOutDate(String operOutDate) {
        mOperOutDate = operOutDate;
    }

    public void setOperOutName(String operOutName) {
        mOperOutName = operOutName;
    }

    public void setReturnRate(String returnRate) {
        mReturnRate = returnRate;
    }

    public void setStockName(String stockName) {
        mStockName = stockName;
    }

    public void setStrategyId(int strategyId) {
        mStrategyId = strategyId;
    }

    public void setStrategyName(String strategyName) {
        mStrategyName = strategyName;
    }

    /**
     * Changes only the code; the isXxx checks read it on every call, so they follow the new value
     * at once.
     */
    public void setStrategyType(int strategyType) {
        mStrategyType = strategyType;
    }

    public void setStrategyVersion(int strategyVersion) {
        mStrategyVersion = strategyVersion;
    }
}
