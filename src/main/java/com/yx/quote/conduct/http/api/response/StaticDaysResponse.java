package com.yx.quote.conduct.http.api.response;

import androidx.annotation.Keep;

import java.util.List;

import serialization.ApiFieldName;

@Keep
public class StaticDaysResponse {

    /**
     * Elements are boxed Long. Unboxing a null element throws NullPointerException.
     */
    @ApiFieldName("list")
    private List<Long> mList;

    public List<Long> getList() {
        return mList;
    }

    public void setList(List<Long> list) {
        mList = list;
    }
}
