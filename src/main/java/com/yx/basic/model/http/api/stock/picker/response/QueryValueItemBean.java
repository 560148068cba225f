/*
 * One selectable value for a screener item, holding a key, a display name, a string value and
 * optional min and max bounds. Gson binds it from JSON, and the Parcelable code carries it between
 * components. Key and name go as plain strings, while value, min and max go through writeValue, so
 * each carries a type tag and a null survives the round trip.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class QueryValueItemBean implements Parcelable {
    @SerializedName("key")
    private String mKey;
    @SerializedName("name")
    private String mName;
    @SerializedName("value")
    private String mValue;
    /**
     * Boxed Doubles, so an absent bound stays null instead of 0. For example, min 10.0 with no max
     * round-trips as 10.0 and null.
     */
    @SerializedName("min")
    private Double mMin;
    @SerializedName("max")
    private Double mMax;

    public QueryValueItemBean() {
    }

    public String getKey() {
        return mKey;
    }

    public Double getMax() {
        return mMax;
    }

    public Double getMin() {
        return mMin;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setMax(Double max) {
        mMax = max;
    }

    public void setMin(Double min) {
        mMin = min;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKey);
        dest.writeString(this.mName);
        dest.writeValue(this.mValue);
        dest.writeValue(this.mMin);
        dest.writeValue(this.mMax);
    }

    protected QueryValueItemBean(Parcel in) {
        this.mKey = in.readString();
        this.mName = in.readString();
        Object mValue = in.readValue(in.getClass().getClassLoader());
        // The instanceof checks leave a field null when the stored object is null or of another
        // type, so an unexpected entry does not throw a ClassCastException.
        if (mValue instanceof String) {
            this.mValue = (String) mValue;
        }
        Object mMin = in.readValue(in.getClass().getClassLoader());
        if (mMin instanceof Double) {
            this.mMin = (Double) mMin;
        }
        Object mMax = in.readValue(in.getClass().getClassLoader());
        if (mMax instanceof Double) {
            this.mMax = (Double) mMax;
        }
    }

    public static final Creator<QueryValueItemBean> CREATOR = new Creator<QueryValueItemBean>() {
        @Override
        public QueryValueItemBean createFromParcel(Parcel source) {
            return new QueryValueItemBean(source);
        }

        @Override
        public QueryValueItemBean[] newArray(int size) {
            return new QueryValueItemBean[size];
        }
    };
}
