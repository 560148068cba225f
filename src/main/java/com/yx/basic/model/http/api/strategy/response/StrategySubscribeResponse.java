/*
 * Gson-mapped wrapper around one list of StrategyBean entries read from strategy_list; the list is
 * null when that key is absent.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StrategySubscribeResponse {
    @SerializedName("strategy_list")
    private List<StrategyBean> mStrategyList;
    public List<StrategyBean> getStrategyList() {
        return mStrategyList;
    }
    public void setStrategyList(List<StrategyBean> strategyList) {
        mStrategyList = strategyList;
    }
}
