/*
 * Gson-mapped home payload: a price base, a multi-asset list and a list of StrategyBean entries,
 * plus the inherited fromCache flag.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StrategyHomeResponse extends CacheableResponse {
    /**
     * Protected, so subclasses can read it directly; stays 0 when price_base is absent.
     */
    @SerializedName("price_base")
    protected int mPriceBase;
    @SerializedName("multiasset")
    private List<MultiassetBean> mMultiasset;
    /**
     * Null, not empty, when strategy_list is absent from the JSON.
     */
    @SerializedName("strategy_list")
    private List<StrategyBean> mStrategyBeans;

    public List<MultiassetBean> getMultiasset() {
        return mMultiasset;
    }

    public int getPriceBase() {
        return mPriceBase;
    }

    public List<StrategyBean> getStrategyBeans() {
        return mStrategyBeans;
    }

    public void setMultiasset(List<MultiassetBean> multiassetBeans) {
        mMultiasset = multiassetBeans;
    }

    public void setPriceBase(int priceBase) {
        mPriceBase = priceBase;
    }

    public void setStrategyBeans(List<StrategyBean> strategyBeans) {
        mStrategyBeans = strategyBeans;
    }
}
