/*
 * Carries the JSON list array as boxed longs. getList returns the stored list itself, or null when
 * the key is absent.
 */
package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class StaticDaysResponse {

    @SerializedName("list")
    private List<Long> mList;

    public List<Long> getList() {
        return mList;
    }

    public void setList(List<Long> list) {
        mList = list;
    }
}
