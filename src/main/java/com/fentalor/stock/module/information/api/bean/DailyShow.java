/*
 * Daily item bean whose summary is a JSON list of strings. Three accessors return its first three
 * entries, each falling back to "" when the list is null or too short.
 */
package com.fentalor.stock.module.information.api.bean;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class DailyShow extends BaseNewsInfo {

    @SerializedName("summary")
    protected List<String> mSummary;

    public List<String> getSummary() {
        return mSummary;
    }

    /**
     * With a two-entry summary, getSummary1 and getSummary2 return those entries and getSummary3
     * returns "".
     */
    public String getSummary1() {
        if (mSummary != null && mSummary.size() > 0) {
            return mSummary.get(0);
        } else {
            return "";
        }
    }

    public String getSummary2() {
        if (mSummary != null && mSummary.size() > 1) {
            return mSummary.get(1);
        } else {
            return "";
        }
    }

    public String getSummary3() {
        if (mSummary != null && mSummary.size() > 2) {
            return mSummary.get(2);
        } else {
            return "";
        }
    }

    public void setSummary(List<String> summary) {
        this.mSummary = summary;
    }

}
