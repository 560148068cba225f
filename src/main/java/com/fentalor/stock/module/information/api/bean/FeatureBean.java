/*
 * Gson bean for a feature article, separate from the BaseInfo hierarchy. It maps the title, news
 * type, tag, author id, news id and release time from their JSON keys through SerializedName. Its
 * getters and setters read and write the fields directly without checks.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class FeatureBean {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("news_type")
    private int mNewsType;

    @SerializedName("tag")
    private String mTag;

    @SerializedName("author_id")
    private String mAuthorId;

    /**
     * newsid arrives as a string, so the id is kept as text rather than a number.
     */
    @SerializedName("newsid")
    private String mNewsId;

    /**
     * release_time is stored exactly as received, with no conversion in this class.
     */
    @SerializedName("release_time")
    private long mReleaseTime;

    public String getAuthorId() {
        return mAuthorId;
    }

    public String getNewsId() {
        return mNewsId;
    }

    public int getNewsType() {
        return mNewsType;
    }

    public long getReleaseTime() {
        return mReleaseTime;
    }

    public String getTag() {
        return mTag;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setAuthorId(String authorId) {
        this.mAuthorId = authorId;
    }

    public void setNewsId(String newsId) {
        this.mNewsId = newsId;
    }

    public void setNewsType(int newsType) {
        this.mNewsType = newsType;
    }

    public void setReleaseTime(long releaseTime) {
        this.mReleaseTime = releaseTime;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }


}
