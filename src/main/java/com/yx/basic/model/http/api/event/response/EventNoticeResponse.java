/*
 * Holds the announcement list that Gson builds from the announcement endpoint's JSON, one entry
 * per announcement. @Keep on both classes stops the code shrinker from removing the fields that
 * the reflective deserializer fills through their SerializedName keys. Keys that are missing from
 * the reply leave their fields at null.
 */
package com.yx.basic.model.http.api.event.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述: 事件窗公告
 */
@Keep
public class EventNoticeResponse {
    /**
     * Stays null when the reply has no noteList key, so callers must check before iterating. An
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("noteList")
    private List<ListBean> mNoteList;

    public List<ListBean> getNoteList() {
        return mNoteList;
    }

    public void setNoteList(List<ListBean> mNoteList) {
        this.mNoteList = mNoteList;
    }

    /**
     * All five fields are kept as the raw strings from the JSON. The date is not parsed here, so
     * any formatting or sorting by date happens in the caller.
     */
    @Keep
    public static class ListBean {
        /**
         * 公告时间
         */
        @SerializedName("eventDate")
        private String mEventDate;
        /**
         * 公告ID
         */
        @SerializedName("eventId")
        private String mEventId;
        /**
         * 公告标题
         */
        @SerializedName("eventTitle")
        private String mEventTitle;
        /**
         * 事件链接
         */
        @SerializedName("detailUrl")
        private String mDetailUrl;
        /**
         * 事件内容
         */
        @SerializedName("eventContent")
        private String mEventContent;

        public String getDetailUrl() {
            return mDetailUrl;
        }

        public String getEventContent() {
            return mEventContent;
        }

        public String getEventDate() {
            return mEventDate;
        }

        public String getEventId() {
            return mEventId;
        }

        public String getEventTitle() {
            return mEventTitle;
        }

        public void setDetailUrl(String mDetailUrl) {
            this.mDetailUrl = mDetailUrl;
        }

        public void setEventContent(String mEventContent) {
            this.mEventContent = mEventContent;
        }

        public void setEventDate(String mEventData) {
            this.mEventDate = mEventData;
        }

        public void setEventId(String mEventId) {
            this.mEventId = mEventId;
        }

        public void setEventTitle(String mEventTitle) {
            this.mEventTitle = mEventTitle;
        }
    }
}
