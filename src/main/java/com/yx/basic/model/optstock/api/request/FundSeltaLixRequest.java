package com.yx.basic.model.optstock.api.request;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Yield points of these funds, by symbol, over the period timeType.
 */
@Keep
public class FundSeltaLixRequest {
    public List<String> isinList;
    public int timeType;

    public FundSeltaLixRequest(List<String> isinList, int timeType) {
        this.isinList = isinList;
        this.timeType = timeType;
    }
}
