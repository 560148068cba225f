/*
 * News record extending BaseNewsInfo with a news type, a release time held as a long, and a source
 * name, each mapped from JSON by Gson.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

import com.fentalor.stock.module.information.api.bean.BaseNewsInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 股票新闻
 */
@Keep
public class StockNews extends BaseNewsInfo {
    @SerializedName("news_type")
    private int mNewsType;
    /**
     * Kept as a long, while StockNotice holds its publish time as a String.
     */
    @SerializedName("release_time")
    private long mPublishTime;
    @SerializedName("source")
    private String mSource;


    public int getNewsType() {
        return mNewsType;
    }

    public long getPublishTime() {
        return mPublishTime;
    }

    public String getSource() {
        return mSource;
    }

    public void setNewsType(int mNewsType) {
        this.mNewsType = mNewsType;
    }

    public void setPublishTime(long mPublishTime) {
        this.mPublishTime = mPublishTime;
    }

    public void setSource(String mSource) {
        this.mSource = mSource;
    }
}
