/*
 * Wraps a single stock id string, which Gson sends as "stock_id" for a signal check.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SignalCheckRequest {

    @SerializedName("stock_id")
    public String stockId;

    public SignalCheckRequest(String stockId) {
        this.stockId = stockId;
    }
}
