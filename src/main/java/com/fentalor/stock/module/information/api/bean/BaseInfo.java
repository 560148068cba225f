/*
 * Base of the news beans: tag and title read from JSON, a collect flag, and whatever NewsStatus
 * adds. It is Serializable so instances can be passed whole.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.fentalor.stock.bean.NewsStatus;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseInfo extends NewsStatus implements Serializable {

    @SerializedName("tag")
    protected String mTag;

    @SerializedName("title")
    protected String mTitle;

    /**
     * This field has no SerializedName, so Gson reads it only under its field name; setCollect
     * changes it.
     */
    private boolean mIsCollect;

    public BaseInfo() {
    }

    public String getTag() {
        return mTag;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isCollect() {
        return mIsCollect;
    }

    public void setCollect(boolean collect) {
        mIsCollect = collect;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

}
