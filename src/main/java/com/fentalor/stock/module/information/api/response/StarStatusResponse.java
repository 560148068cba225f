package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the user has collected a news item.
 */
@Keep
public class StarStatusResponse {

    @SerializedName("collectflag")
    private boolean star;

    public boolean isStar() {
        return star;
    }
}
