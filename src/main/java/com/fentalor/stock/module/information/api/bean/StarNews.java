package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A news item in the user's collection. selected is the local edit-mode mark only.
 */
@Keep
public class StarNews extends BaseNewsInfo {

    @SerializedName("release_time")
    private long mPublishTime;
    @SerializedName("source")
    private String mSource;
    @SerializedName("image_url")
    private List<String> mImageUrl;
    /**
     * 1 or 2 opens the detail page with that type.
     */
    @SerializedName("skip_type")
    private int mSkipType;
    private transient boolean selected;

    public long getPublishTime() {
        return mPublishTime;
    }

    public String getSource() {
        return mSource;
    }

    public List<String> getImageUrl() {
        return mImageUrl;
    }

    public int getSkipType() {
        return mSkipType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
