/*
 * One screener item with its selectable values, bound by Gson and made Parcelable. The parcel
 * layout is key, name, queryType, unitType, then the value list, which differs from the order the
 * fields are declared in. The Parcel constructor reads the same sequence, and moving any write or
 * read without its partner shifts every later field.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ItemsBean implements Parcelable {
    @SerializedName("key")
    private String mKey;
    @SerializedName("name")
    private String mName;
    @SerializedName("queryValueList")
    private List<QueryValueListBean> mQueryValueList;
    /**
     * Both ints read as 0 when their keys are missing, which equals QUERY_TYPE_EXACT and
     * UNIT_TYPE_NONE.
     */
    @SerializedName("queryType")
    private int mQueryType;
    @SerializedName("unitType")
    private int mUnitType;

    /**
     * Values repeat across names. UNIT_TYPE_RANGE and UNIT_TYPE_PERCENT are both 1, and
     * UNIT_TYPE_MULTI and UNIT_TYPE_NUM are both 2, so a check against the value 1 matches either
     * name of its pair.
     */
    public static int QUERY_TYPE_EXACT = 0;
    public static int UNIT_TYPE_NONE = 0;
    public static int UNIT_TYPE_PERCENT = 1;
    public static int UNIT_TYPE_NUM = 2;
    public static int UNIT_TYPE_RANGE = 1;
    public static int UNIT_TYPE_MULTI = 2;

    public ItemsBean() {
    }

    /**
     * Leaves the value list null and both type ints at 0.
     */
    public ItemsBean(String key, String name) {
        mKey = key;
        mName = name;
    }

    public String getKey() {
        return mKey;
    }

    public String getName() {
        return mName;
    }

    public int getQueryType() {
        return mQueryType;
    }

    public List<QueryValueListBean> getQueryValueList() {
        return mQueryValueList;
    }

    public int getUnitType() {
        return mUnitType;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setQueryType(int queryType) {
        mQueryType = queryType;
    }

    public void setQueryValueList(List<QueryValueListBean> queryValueList) {
        mQueryValueList = queryValueList;
    }

    public void setUnitType(int unitType) {
        mUnitType = unitType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKey);
        dest.writeString(this.mName);
        dest.writeInt(this.mQueryType);
        dest.writeInt(this.mUnitType);
        dest.writeTypedList(this.mQueryValueList);
    }

    protected ItemsBean(Parcel in) {
        this.mKey = in.readString();
        this.mName = in.readString();
        this.mQueryType = in.readInt();
        this.mUnitType = in.readInt();
        this.mQueryValueList = in.createTypedArrayList(QueryValueListBean.CREATOR);
    }

    public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
        @Override
        public ItemsBean createFromParcel(Parcel source) {
            return new ItemsBean(source);
        }

        @Override
        public ItemsBean[] newArray(int size) {
            return new ItemsBean[size];
        }
    };
}
