package com.yx.basic.model.http.api.strategy.response;

import androidx.annotation.Keep;

import java.util.List;

import xgl.ApiFieldName;

/**
 * Carries the success cases and the reminders from one response. Both lists are null until set.
 */
@Keep
public class StrategyCarouselResponse {
    @ApiFieldName("successcases")
    private List<StrategyCase> mStrategyCases;

    @ApiFieldName("strategyremind")
    private List<StrategyRemind> mStrategyReminds;

    public List<StrategyCase> getStrategyCases() {
        return mStrategyCases;
    }

    public List<StrategyRemind> getStrategyReminds() {
        return mStrategyReminds;
    }

    public void setStrategyCases(List<StrategyCase> strategyCases) {
        mStrategyCases = strategyCases;
    }

    public void setStrategyReminds(List<StrategyRemind> strategyReminds) {
        mStrategyReminds = strategyReminds;
    }
}
