/*
 * Daily item bean that adds a show date, a release time and a daily type, all numbers from JSON,
 * to the summary, link and title inherited from DailyShow.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DailyReadNews extends DailyShow {

    @SerializedName("daily_show_date")
    private long mLatestTime;

    @SerializedName("release_time")
    private long mPublishTime;

    /**
     * daily_type is stored as a plain int; this class does not interpret its values.
     */
    @SerializedName("daily_type")
    private int mType;

    public DailyReadNews() {

    }

    public long getLatestTime() {
        return mLatestTime;
    }

    public long getPublishTime() {
        return mPublishTime;
    }

    public int getType() {
        return mType;
    }

    public void setLatestTime(long latestTime) {
        this.mLatestTime = latestTime;
    }

    public void setPublishTime(long publishTime) {
        this.mPublishTime = publishTime;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
