/*
 * Notice record extending ArticleSummary, with every JSON key bound to a private field through
 * @SerializedName and read or written through plain accessors. Getters for title, source, publish
 * time and web URL override the parent's, so code that holds an ArticleSummary reads this record's
 * own values. Several fields carry names unlike their keys: symbol fills mId, media fills mSource
 * and website fills mWebUrl. @Keep keeps the class and its fields through shrinking.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

import com.yx.basic.model.http.api.ashare.response.ArticleSummary;

import com.google.gson.annotations.SerializedName;

@Keep
public class StockNotice extends ArticleSummary {

    /**
     * The JSON key symbol fills mId, which getId reads back; trace server fields by the annotation
     * rather than the field name.
     */
    @SerializedName("symbol")
    private String mId;
    @SerializedName("chs_name")
    private String mStockFullCnName;
    /**
     * Market arrives as an int here, while StockWarning carries its market as a String.
     */
    @SerializedName("trd_market")
    private int mMarketCode;
    @SerializedName("secu_code")
    private String mStockCode;
    @SerializedName("content_type")
    private String mContentType;
    /**
     * Dates such as end_date and info_pub_date stay raw strings; nothing here parses them.
     */
    @SerializedName("end_date")
    private String mDeadline;
    @SerializedName("file_type")
    private int mFileFormat;
    @SerializedName("file_names")
    private String mFileName;
    @SerializedName("info_type")
    private int mInfoType;
    @SerializedName("serial_number")
    private int mSeq;
    @SerializedName("sub_title")
    private String mSubtitle;
    @SerializedName("info_title")
    private String mTitle;
    @SerializedName("info_pub_date")
    private String mPublishTime;
    @SerializedName("media")
    private String mSource;
    @SerializedName("website")
    private String mWebUrl;
    /**
     * Filled from hash_code as received; nothing here computes or checks it.
     */
    @SerializedName("hash_code")
    private String mMd5;

    public String getContentType() {
        return mContentType;
    }

    public String getDeadline() {
        return mDeadline;
    }

    public int getFileFormat() {
        return mFileFormat;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getId() {
        return mId;
    }

    public int getInfoType() {
        return mInfoType;
    }

    public int getMarketCode() {
        return mMarketCode;
    }

    public String getMd5() {
        return mMd5;
    }

    /**
     * Overrides the parent's getter, so ArticleSummary callers get info_pub_date from this record.
     */
    @Override
    public String getPublishTime() {
        return mPublishTime;
    }

    public int getSeq() {
        return mSeq;
    }

    @Override
    public String getSource() {
        return mSource;
    }

    public String getStockCode() {
        return mStockCode;
    }

    public String getStockFullCnName() {
        return mStockFullCnName;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * Title and web URL likewise override the parent's getters, returning info_title and website.
     */
    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getWebUrl() {
        return mWebUrl;
    }

    public void setContentType(String mContentType) {
        this.mContentType = mContentType;
    }

    public void setDeadline(String mDeadline) {
        this.mDeadline = mDeadline;
    }

    public void setFileFormat(int mFileFormat) {
        this.mFileFormat = mFileFormat;
    }

    public void setFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setInfoType(int mInfoType) {
        this.mInfoType = mInfoType;
    }

    public void setMarketCode(int mMarketCode) {
        this.mMarketCode = mMarketCode;
    }

    public void setMd5(String mMd5) {
        this.mMd5 = mMd5;
    }

    /**
     * Setters assign fields directly with no checks; they are how a record is built without JSON.
     */
    public void setPublishTime(String mPublishTime) {
        this.mPublishTime = mPublishTime;
    }

    public void setSeq(int mSeq) {
        this.mSeq = mSeq;
    }

    public void setSource(String mSource) {
        this.mSource = mSource;
    }

    public void setStockCode(String mStockCode) {
        this.mStockCode = mStockCode;
    }

    public void setStockFullCnName(String mStockFullCnName) {
        this.mStockFullCnName = mStockFullCnName;
    }

    public void setSubtitle(String mSubtitle) {
        this.mSubtitle = mSubtitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setWebUrl(String mWebUrl) {
        this.mWebUrl = mWebUrl;
    }
}
