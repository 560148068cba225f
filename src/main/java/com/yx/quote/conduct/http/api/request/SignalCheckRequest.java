package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import xgl.cav_2;

/**
 * Wraps one stock id string as given, without parsing or a null check.
 */
@Keep
public class SignalCheckRequest {

    @cav_2("stock_id")
    public String stockId;

    public SignalCheckRequest(String stockId) {
        this.stockId = stockId;
    }
}
