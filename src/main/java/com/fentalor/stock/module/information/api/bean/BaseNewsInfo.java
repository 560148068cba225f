/*
 * Adds the JSON link_url to BaseInfo; Banner and DailyShow build on it.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseNewsInfo extends BaseInfo {

    /**
     * Protected so subclasses can read it directly.
     */
    @SerializedName("link_url")
    protected String mLinkUrl;

    public BaseNewsInfo() {
    }

    public String getLinkUrl() {
        return mLinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.mLinkUrl = linkUrl;
    }
}
