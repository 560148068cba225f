package com.yx.basic.model.http.api.gold.response;

import androidx.annotation.Keep;

import xgl.cav_2;

/**
 * 功能描述: 标的频道信号
 */
@Keep
public class StockZaldaVexChannelResponse {

    /**
     * The three primitives can never be null. false and 0 stand both for a real "no" or zero and
     * for a value that was never set.
     */
    @cav_2("has_signal")
    private boolean mHasSignal;
    /**
     * The date is kept as a String, and no parsing or format check happens here.
     */
    @cav_2("date")
    private String mDate;
    @cav_2("signal_type")
    private int mSignalType;
    @cav_2("has_right")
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
