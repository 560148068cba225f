/*
 * Gson data object for one web resource version record. Each field maps by @SerializedName to the
 * JSON key without the m prefix, and plain getters and setters expose it. toString prints all
 * sixteen fields. Gson fills the fields by reflection rather than through the setters, and @Keep
 * keeps the class and its members from being renamed or removed when the app is shrunk, which that
 * reflection relies on.
 */
package com.yx.basic.common.weltemex.api.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WebVersionResp {
    @SerializedName("appType")
    private String mAppType;
    @SerializedName("cosBucket")
    private String mCosBucket;
    @SerializedName("cosPath")
    private String mCosPath;
    @SerializedName("createName")
    private String mCreateName;
    /**
     * Dates stay as the server's strings; no parsing or time zone handling happens in this class.
     */
    @SerializedName("createTime")
    private String mCreateTime;
    /**
     * An absent JSON key leaves an int field at 0 and a string field at null, so 0 cannot be told
     * apart from a missing id, priority or status.
     */
    @SerializedName("id")
    private int mId;
    @SerializedName("keyInfo")
    private String mKeyInfo;
    /**
     * Stored as received; this class does not compare it with any downloaded content.
     */
    @SerializedName("md5")
    private String mMd5;
    @SerializedName("name")
    private String mName;
    /**
     * Kept as an int, so a JSON number that is fractional or outside int range makes Gson fail the
     * whole parse.
     */
    @SerializedName("priorityLevel")
    private int mPriorityLevel;
    @SerializedName("remark")
    private String mRemark;
    @SerializedName("resourcePath")
    private String mResourcePath;
    @SerializedName("status")
    private int mStatus;
    @SerializedName("updateName")
    private String mUpdateName;
    @SerializedName("updateTime")
    private String mUpdateTime;
    /**
     * A string, so any ordering between versions has to be done by the caller; nothing here
     * compares them.
     */
    @SerializedName("version")
    private String mVersion;

    public String getAppType() {
        return mAppType;
    }

    public String getCosBucket() {
        return mCosBucket;
    }

    public String getCosPath() {
        return mCosPath;
    }

    public String getCreateName() {
        return mCreateName;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public int getId() {
        return mId;
    }

    public String getKeyInfo() {
        return mKeyInfo;
    }

    public String getMd5() {
        return mMd5;
    }

    public String getName() {
        return mName;
    }

    public int getPriorityLevel() {
        return mPriorityLevel;
    }

    public String getRemark() {
        return mRemark;
    }

    public String getResourcePath() {
        return mResourcePath;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getUpdateName() {
        return mUpdateName;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    public String getVersion() {
        return mVersion;
    }

    /**
     * Setters assign without checks, so null and empty strings are accepted.
     */
    public void setAppType(String appType) {
        mAppType = appType;
    }

    public void setCosBucket(String cosBucket) {
        mCosBucket = cosBucket;
    }

    public void setCosPath(String cosPath) {
        mCosPath = cosPath;
    }

    public void setCreateName(String createName) {
        mCreateName = createName;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setKeyInfo(String keyInfo) {
        mKeyInfo = keyInfo;
    }

    public void setMd5(String md5) {
        mMd5 = md5;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPriorityLevel(int priorityLevel) {
        mPriorityLevel = priorityLevel;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    public void setResourcePath(String resourcePath) {
        mResourcePath = resourcePath;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setUpdateName(String updateName) {
        mUpdateName = updateName;
    }

    public void setUpdateTime(String updateTime) {
        mUpdateTime = updateTime;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    @Override
    public String toString() {
        // Prints every field, keyInfo and md5 included, with strings in single quotes and null
        // fields shown as null.
        return "WebVersionResp{" +
                "mAppType='" + mAppType + '\'' +
                ", mCosBucket='" + mCosBucket + '\'' +
                ", mCosPath='" + mCosPath + '\'' +
                ", mCreateName='" + mCreateName + '\'' +
                ", mCreateTime='" + mCreateTime + '\'' +
                ", mId=" + mId +
                ", mKeyInfo='" + mKeyInfo + '\'' +
                ", mMd5='" + mMd5 + '\'' +
                ", mName='" + mName + '\'' +
                ", mPriorityLevel=" + mPriorityLevel +
                ", mRemark='" + mRemark + '\'' +
                ", mResourcePath='" + mResourcePath + '\'' +
                ", mStatus=" + mStatus +
                ", mUpdateName='" + mUpdateName + '\'' +
                ", mUpdateTime='" + mUpdateTime + '\'' +
                ", mVersion='" + mVersion + '\'' +
                '}';
    }
}
