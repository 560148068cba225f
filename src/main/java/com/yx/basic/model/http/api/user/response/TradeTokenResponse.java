package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

/**
 * The trade token; it is handed on to web pages as JSON.
 */
@Keep
public class TradeTokenResponse {
    private String token;
}
