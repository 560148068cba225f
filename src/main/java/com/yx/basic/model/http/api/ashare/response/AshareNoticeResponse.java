/*
 * Gson data model for a list of stock notices that are also shown as article summaries: the
 * response wraps a JSON "list" array of AshareNotice items, and each item overrides
 * ArticleSummary's getters so shared article code can show it. The overrides map the article's
 * publish time, title and web link to notice fields and return an empty source, so ArticleSummary
 * callers need no notice-specific handling.
 */
package com.yx.basic.model.http.api.ashare.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AshareNoticeResponse {

    /**
     * Null when the "list" key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("list")
    private List<AshareNotice> list;

    public List<AshareNotice> getList() {
        return list;
    }

    public void setList(List<AshareNotice> list) {
        this.list = list;
    }

    @Keep
    public static class AshareNotice extends ArticleSummary {

        @SerializedName("ann_dt")
        private String mAnnDt;
        /**
         * Primitive int, so a missing "ann_id" gives 0 rather than null.
         */
        @SerializedName("ann_id")
        private int mAnnId;
        @SerializedName("ann_link")
        private String mAnnLink;
        @SerializedName("ann_link_yx")
        private String mAnnLinkYx;
        @SerializedName("collect_dt")
        private String mCollectDt;
        @SerializedName("column_code")
        private String mColumnCode;
        @SerializedName("digest_txt")
        private String mDigestTxt;
        @SerializedName("title_txt")
        private String mTitleTxt;

        public String getAnnDt() {
            return mAnnDt;
        }

        public int getAnnId() {
            return mAnnId;
        }

        public String getAnnLink() {
            return mAnnLink;
        }

        public String getAnnLinkYx() {
            return mAnnLinkYx;
        }

        public String getCollectDt() {
            return mCollectDt;
        }

        public String getColumnCode() {
            return mColumnCode;
        }

        public String getDigestTxt() {
            return mDigestTxt;
        }

        /**
         * Uses the collect_dt value, not ann_dt, as the time shown for the article.
         */
        @Override
        public String getPublishTime() {
            return getCollectDt();
        }

        @Override
        public String getSource() {
            // Same empty string for every notice, so source text never comes from the JSON.
            return "";
        }

        @Override
        public String getTitle() {
            // Delegates to the "title_txt" value, which may be null if that key is missing.
            return getTitleTxt();
        }

        public String getTitleTxt() {
            return mTitleTxt;
        }

        @Override
        public String getWebUrl() {
            // Links to ann_link; ann_link_yx is parsed but is not used for the web URL.
            return getAnnLink();
        }

        public void setAnnDt(String annDt) {
            mAnnDt = annDt;
        }

        public void setAnnId(int annId) {
            mAnnId = annId;
        }

        public void setAnnLink(String annLink) {
            mAnnLink = annLink;
        }

        public void setAnnLinkYx(String annLinkYx) {
            mAnnLinkYx = annLinkYx;
        }

        public void setCollectDt(String collectDt) {
            mCollectDt = collectDt;
        }

        public void setColumnCode(String columnCode) {
            mColumnCode = columnCode;
        }

        public void setDigestTxt(String digestTxt) {
            mDigestTxt = digestTxt;
        }

        public void setTitleTxt(String titleTxt) {
            mTitleTxt = titleTxt;
        }
    }
}
