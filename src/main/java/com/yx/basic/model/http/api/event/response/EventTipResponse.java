/*
 * Carries the unexpired event notes for a stock as a list of id and content pairs, which Gson
 * fills from the noteList key. @Keep keeps the shrinker from stripping these reflected fields, and
 * any key missing from the reply leaves its field null.
 */
package com.yx.basic.model.http.api.event.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述: 事件窗未过期事件详情
 */
@Keep
public class EventTipResponse {

    /**
     * Null when noteList is absent from the reply, so check it before use.
     */
    @SerializedName("noteList")
    private List<ListBean> mNoteList;

    @Keep
    public static class ListBean {
        /**
         * 事件内容
         */
        @SerializedName("eventContent")
        private String mEventContent;
        /**
         * 事件ID
         */
        @SerializedName("eventId")
        private String mEventId;

        public String getEventContent() {
            return mEventContent;
        }

        public String getEventId() {
            return mEventId;
        }

        public void setEventContent(String mEventContent) {
            this.mEventContent = mEventContent;
        }

        public void setEventId(String mEventId) {
            this.mEventId = mEventId;
        }
    }

    public List<ListBean> getNoteList() {
        return mNoteList;
    }

    public void setNoteList(List<ListBean> mNoteList) {
        this.mNoteList = mNoteList;
    }
}
