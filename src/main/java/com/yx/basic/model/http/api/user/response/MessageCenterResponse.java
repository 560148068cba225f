/*
 * Holds the latest message of each message-center category as bound by Gson, and reports whether
 * any of them is flagged new.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MessageCenterResponse {

    /**
     * Adds a new flag to the inherited message fields.
     */
    @Keep
    public static class MessageLatestResponse extends MessageResponse.ResponseMessage {
        @SerializedName("newFlag")
        private int mNewFlag;

        public int getNewFlag() {
            return mNewFlag;
        }

        /**
         * True only for exactly 1; 0, 2 or a missing key (0) give false.
         */
        public boolean hasNewFlag() {
            return mNewFlag == 1;
        }

        public void setNewFlag(final int newFlag) {
            mNewFlag = newFlag;
        }
    }

    @SerializedName("system")
    private MessageLatestResponse mSystemNotice;//系统
    @SerializedName("business")
    private MessageLatestResponse mBussinessTips;//业务
    @SerializedName("stockNotify")
    private MessageLatestResponse mStockNotify;//股票
    @SerializedName("activity")
    private MessageLatestResponse mBestActivities;//活动
    @SerializedName("news")
    private MessageLatestResponse mNews;//新闻


    /**
     * Checks the categories in a fixed order, skips null ones and returns true at the first
     * flagged one.
     */
    public boolean hasNewMessage() {
        if (mSystemNotice != null && mSystemNotice.hasNewFlag()) {
            return true;
        }
        if (mBussinessTips != null && mBussinessTips.hasNewFlag()) {
            return true;
        }
        if (mStockNotify != null && mStockNotify.hasNewFlag()) {
            return true;
        }
        if (mNews != null && mNews.hasNewFlag()) {
            return true;
        }
        // Last check before false; an empty reply with every category null gives false.
        if (mBestActivities != null && mBestActivities.hasNewFlag()) {
            return true;
        }
        return false;
    }
}
