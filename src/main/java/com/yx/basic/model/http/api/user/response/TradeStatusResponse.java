package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

/**
 * Trade login state; status 1 means logged in to trading.
 */
@Keep
public class TradeStatusResponse {
    private int status;

    public int getStatus() {
        return status;
    }
}
