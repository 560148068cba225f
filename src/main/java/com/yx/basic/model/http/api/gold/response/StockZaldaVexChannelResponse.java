/*
 * Holds the channel-signal reply for one stock, which Gson fills from snake_case keys: whether a
 * signal exists, its date as a raw string, its type code, and whether the user has the right to
 * see it. Missing keys leave has_signal and has_right false, signal_type 0 and date null, so that
 * is how an empty JSON object reads.
 */
package com.yx.basic.model.http.api.gold.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述: 标的频道信号
 */
@Keep
public class StockZaldaVexChannelResponse {

    @SerializedName("has_signal")
    private boolean mHasSignal;
    @SerializedName("date")
    private String mDate;
    @SerializedName("signal_type")
    private int mSignalType;
    @SerializedName("has_right")
    private boolean mHasRight;

    public boolean isHasSignal() {
        return mHasSignal;
    }

    public void setHasSignal(boolean mHasSignal) {
        this.mHasSignal = mHasSignal;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public int getSignalType() {
        return mSignalType;
    }

    public void setSignalType(int mSignalType) {
        this.mSignalType = mSignalType;
    }

    public boolean isHasRight() {
        return mHasRight;
    }

    public void setHasRight(boolean mHasRight) {
        this.mHasRight = mHasRight;
    }
}
