/*
 * Gson bean for one banner: picture, jump target, jump type and weight from JSON, plus link_url,
 * tag and title inherited from BaseNewsInfo and BaseInfo.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Banner extends BaseNewsInfo {

    @SerializedName("picture_url")
    private String mImageUrl;
    @SerializedName("jump_target")
    private String mLinkTarget;
    @SerializedName("jump_type")
    private int mLinkType;

    /**
     * The weight is stored as parsed; nothing in this class orders or checks it.
     */
    @SerializedName("weight")
    private int mWeight;

    public Banner() {

    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getLinkTarget() {
        return mLinkTarget;
    }

    public int getLinkType() {
        return mLinkType;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void setLinkTarget(String linkTarget) {
        this.mLinkTarget = linkTarget;
    }

    public void setLinkType(int linkType) {
        this.mLinkType = linkType;
    }

    public void setWeight(int weight) {
        this.mWeight = weight;
    }
}
