package com.yx.basic.model.optstock.api.request;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Quotes of these funds, by symbol.
 */
@Keep
public class FundQuoteRequest {
    public List<String> isinList;

    public FundQuoteRequest(List<String> isinList) {
        this.isinList = isinList;
    }
}
