/*
 * Gson-mapped carousel payload holding two lists, success cases and strategy reminders; each is
 * null when its key is absent.
 */
package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StrategyCarouselResponse {
    @SerializedName("successcases")
    private List<StrategyCase> mStrategyCases;

    @SerializedName("strategyremind")
    private List<StrategyRemind> mStrategyReminds;

    public List<StrategyCase> getStrategyCases() {
        return mStrategyCases;
    }

    public List<StrategyRemind> getStrategyReminds() {
        return mStrategyReminds;
    }

    /**
     * Stores the caller's list reference as given; later changes to that list show through the
     * getter.
     */
    public void setStrategyCases(List<StrategyCase> strategyCases) {
        mStrategyCases = strategyCases;
    }

    public void setStrategyReminds(List<StrategyRemind> strategyReminds) {
        mStrategyReminds = strategyReminds;
    }
}
