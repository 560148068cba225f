package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import serialization.ApiFieldName;

@Keep
public class SignalRightResponse {

    @ApiFieldName("has_right")
    public boolean hasRight;

    /**
     * With this constructor, hasRight stays false until it is set.
     */
    public SignalRightResponse() {
    }

    public SignalRightResponse(boolean hasRight) {
        this.hasRight = hasRight;
    }
}
