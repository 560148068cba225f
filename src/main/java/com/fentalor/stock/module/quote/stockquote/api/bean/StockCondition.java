/*
 * Carries one condition, an int type code and a float value, read from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class StockCondition implements Parcelable {

    @SerializedName("condition_type")
    private int mType;
    @SerializedName("condition_value")
    private float mValue;

    public int getType() {
        return mType;
    }

    public float getValue() {
        return mValue;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setValue(float mValue) {
        this.mValue = mValue;
    }

    /**
     * Used by Gson and by callers that build an instance by hand; both fields start at 0.
     */
    public StockCondition() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mType);
        dest.writeFloat(this.mValue);
    }

    protected StockCondition(Parcel in) {
        this.mType = in.readInt();
        this.mValue = in.readFloat();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays from a Parcel; it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<StockCondition> CREATOR = new Parcelable.Creator<StockCondition>() {
        @Override
        public StockCondition createFromParcel(Parcel source) {
            return new StockCondition(source);
        }

        @Override
        public StockCondition[] newArray(int size) {
            return new StockCondition[size];
        }
    };
}
