/*
 * The JSON key list maps onto starNewsList; getStarNewsList swaps a null for a new empty list on
 * each call, so callers can iterate without a null check.
 */
package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.StarNews;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's collected news.
 */
@Keep
public class StarListResponse {

    @SerializedName("list")
    private List<StarNews> starNewsList;

    public List<StarNews> getStarNewsList() {
        return starNewsList == null ? new ArrayList<>() : starNewsList;
    }
}
