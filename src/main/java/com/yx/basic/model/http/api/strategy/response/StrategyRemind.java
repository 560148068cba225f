/*
 * Gson-mapped reminder about one strategy operation: its date, direction name, stock name and the
 * strategy's id, name, type and version. Text values stay as sent, with no parsing. Type checks
 * cover codes 1 to 3 only.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class StrategyRemind {
    @SerializedName("oper_date")
    private String mOperDate;
    @SerializedName("oper_direct_name")
    private String mOperDirectName;
    @SerializedName("stock_name")
    private String mStockName;
    @SerializedName("strategy_id")
    private int mStrategyId;
    @SerializedName("strategy_name")
    private String mStrategyName;
    @SerializedName("strategy_type")
    private int mStrategyType;
    /**
     * Int fields stay 0 when their keys are absent.
     */
    @SerializedName("strategy_version")
    private int mStrategyVersion;

    public String getOperDate() {
        return mOperDate;
    }

    public String getOperDirectName() {
        return mOperDirectName;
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
     * Same long, short and ETF codes as StrategyBean and StrategyCase; codes 4 and 5 answer false
     * to every check here.
     */
    private static final int STRATEGY_TYPE_LONG = 1;
    private static final int STRATEGY_TYPE_SHORT = 2;
    private static final int STRATEGY_TYPE_ETF = 3;

    /**
     * Spelled isETFStrategy here but isEtfStrategy in StrategyCase and StrategyBean, so shared
     * code cannot call one name on all three.
     */
    public boolean isETFStrategy() {
        return mStrategyType == STRATEGY_TYPE_ETF;
    }

    public boolean isLongStrategy() {
        return mStrategyType == STRATEGY_TYPE_LONG;
    }

    public boolean isShortStrategy() {
        return mStrategyType == STRATEGY_TYPE_SHORT;
    }

    public void setOperDate(String operDate) {
        mOperDate = operDate;
    }

    public void setOperDirectName(String operDirectName) {
        mOperDirectName = operDirectName;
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
     * Only the code changes; the isXxx checks read it on each call.
     */
    public void setStrategyType(int strategyType) {
        mStrategyType = strategyType;
    }

    public void setStrategyVersion(int strategyVersion) {
        mStrategyVersion = strategyVersion;
    }
}
