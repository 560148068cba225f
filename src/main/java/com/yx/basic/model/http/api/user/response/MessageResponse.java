/*
 * Gson-mapped models for a user message-list response, plus two small payloads (a logout notice
 * and an asset change). Entries of the "list" array are copied one by one into TextMessage objects
 * by toTextMessageList. Each entry also carries raw JSON under the "pushPloy" key. That JSON is
 * turned into a MessageStrategy only when getCustomContent is first called, and the result is kept
 * in a field so later calls reuse it.
 */
package com.yx.basic.model.http.api.user.response;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.utils.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

import message.TextMessage;

import com.google.gson.annotations.SerializedName;
import json.SkipSerialization;

@Keep
public class MessageResponse {
    private static final String TAG = "MessageResponse";

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Filled from the "list" key; stays null when the response has no such key, which
     * toTextMessageList tolerates.
     */
    @SerializedName("list")
    private List<ResponseMessage> mMessageList;

    public List<ResponseMessage> getMessageList() {
        return mMessageList;
    }

    public void setMessageList(List<ResponseMessage> messageList) {
        mMessageList = messageList;
    }

    /**
     * Always returns a new list, never null: empty when mMessageList is null or empty, otherwise
     * one TextMessage per entry in the same order.
     */
    public List<TextMessage> toTextMessageList() {
        List<TextMessage> list = new ArrayList<>();

        if (mMessageList != null && !mMessageList.isEmpty()) {
            for (ResponseMessage msg : mMessageList) {
                TextMessage textMessage = new TextMessage();
                textMessage.setMsgId(msg.getMsgId());
                textMessage.setTitle(msg.getTitle());
                textMessage.setMsgType(msg.getMsgType());
                textMessage.setCreateTime(msg.getCreateTime());
                // The single createTime string is written to both the create time and the time of
                // the TextMessage.
                textMessage.setTime(msg.getCreateTime());
                textMessage.setContent(msg.getContent());
                // Passes the parsed MessageStrategy, not the raw string, so this call may trigger
                // the lazy parse; null reaches the TextMessage when the raw JSON is empty or fails
                // to parse.
                textMessage.setCustomContent(msg.getCustomContent());
                list.add(textMessage);
            }
        }

        return list;
    }

    @Keep
    public static class ResponseMessage {
        /**
         * The alternate names let capitalised keys such as "MsgId" deserialize too; serialization
         * writes only the primary lower-case name.
         */
        @SerializedName(value = "msgId", alternate = "MsgId")
        private String mMsgId;
        @SerializedName(value = "app", alternate = "App")
        private String mApp;
        @SerializedName(value = "platform", alternate = "Platform")
        private String mPlatform;
        @SerializedName(value = "pushType", alternate = "PushType")
        private int mPushType;
        @SerializedName(value = "msgType", alternate = "MsgType")
        private int mMsgType;
        @SerializedName(value = "title", alternate = "Title")
        private String mTitle;
        @SerializedName(value = "content", alternate = "Content")
        private String mContent;
        /**
         * Unlike most fields here, startTime and endTime accept only their lower-case keys.
         */
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("endTime")
        private String endTime;
        @SerializedName(value = "contentType", alternate = "ContentType")
        private String mContentType;
        @SerializedName(value = "uuId", alternate = "Uuid")
        private String mUuid;
        /**
         * Cache for the parsed form of mCustomContent, filled either by getCustomContent or by
         * setMessageStrategy.
         */
        @SkipSerialization
        private MessageStrategy mMessageStrategy;
        /**
         * Raw JSON text read from the "pushPloy" key; the source that getCustomContent parses.
         */
        @SerializedName("pushPloy")
        private String mCustomContent;
        @SerializedName("createTime")
        private String createTime;

        public String getApp() {
            return mApp;
        }

        public String getContent() {
            return mContent;
        }

        public String getContentType() {
            return mContentType;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns null when the raw string is null or empty or cannot be parsed. A failed parse
         * leaves the cache null, so each later call parses again. Once a value is cached it is
         * returned even if setCustomContent(String) later replaces the raw text.
         */
        public MessageStrategy getCustomContent() {
            // Parsed lazily from the raw JSON and cached
            if (mMessageStrategy == null && !TextUtils.isEmpty(mCustomContent)) {
                try {
                    mMessageStrategy = SingleManager.getGson()
                            .fromJson(mCustomContent, MessageStrategy.class);
                } catch (Exception e) {
                    // The exception is logged and swallowed; the caller just sees null.
                    AppLogger.logException(TAG, e);
                }
            }

            return mMessageStrategy;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMsgId() {
            return mMsgId;
        }

        public int getMsgType() {
            return mMsgType;
        }

        public String getPlatform() {
            return mPlatform;
        }

        public int getPushType() {
            return mPushType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getUuid() {
            return mUuid;
        }

        public void setApp(String app) {
            mApp = app;
        }

        public void setContent(String content) {
            mContent = content;
        }

        public void setContentType(String contentType) {
            mContentType = contentType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCustomContent(String customContent) {
            mCustomContent = customContent;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Sets the cache directly without touching mCustomContent, so the object and the raw JSON
         * can then disagree.
         */
        public void setMessageStrategy(MessageStrategy messageStrategy) {
            mMessageStrategy = messageStrategy;
        }

        public void setMsgId(String msgId) {
            mMsgId = msgId;
        }

        public void setMsgType(int msgType) {
            mMsgType = msgType;
        }

        public void setPlatform(String platform) {
            mPlatform = platform;
        }

        public void setPushType(int pushType) {
            mPushType = pushType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setUuid(String uuid) {
            mUuid = uuid;
        }

        /**
         * Serializes the object back into the raw JSON field but does not update mMessageStrategy,
         * so a previously cached value is still what getCustomContent returns.
         */
        public void setCustomContent(MessageStrategy messageStrategy) {
            mCustomContent = SingleManager.getGson().toJson(messageStrategy);
        }
    }

    /**
     * Public fields mapped from the "message" and "sessionId" keys.
     */
    @Keep
    public static class LoginOut {
        @SerializedName("message")
        public String message;
        @SerializedName("sessionId")
        public String sessionId;
    }

    @Keep
    public static class AssetChange {
        private int subAccount;
        private List<Integer> apiType;

        public List<Integer> getApiType() {
            return apiType;
        }

        public int getSubAccount() {
            return subAccount;
        }

        public void setApiType(List<Integer> apiType) {
            this.apiType = apiType;
        }

        public void setSubAccount(int subAccount) {
            this.subAccount = subAccount;
        }
    }

}
