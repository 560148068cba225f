/*
 * Wraps the has_right flag. Gson fills it through the no-argument constructor, and code can build
 * one directly with the other constructor.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SignalRightResponse {

    @SerializedName("has_right")
    public boolean hasRight;

    public SignalRightResponse() {
    }

    public SignalRightResponse(boolean hasRight) {
        this.hasRight = hasRight;
    }
}
