/*
 * Industry record filled by Gson from the JSON keys given on its fields and passed between Android
 * components as a Parcelable. Equality and hashCode depend only on the industry code. pinyinFirst
 * has no JSON key annotation and is left out of the parcel, so it is set by callers and is null
 * after unparceling. @Keep stops shrinking from renaming the fields Gson reads by reflection.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Industry Entity
 * <"industry_name">行业名，
 * <"industry_code_yx"> 行业代码；
 * <"stock_num"> 行业下股票数量；
 * <"industry_pinyin">拼音;
 */
@Keep
public class Industry implements Parcelable {

    @SerializedName("industry_name")
    private String name;

    @SerializedName("industry_code_yx")
    private String code;

    @SerializedName("industry_pinyin")
    private String pinyin;

    private String pinyinFirst;

    @SerializedName("stock_num")
    private int num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyinFirst() {
        return pinyinFirst;
    }

    public void setPinyinFirst(String pinyinFirst) {
        this.pinyinFirst = pinyinFirst;
    }

    public Industry() {
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof Industry) {
            String objCode = ((Industry) obj).code;
            String thisCode = this.code;
            // A null code on either side makes the objects unequal.
            if (thisCode == null || objCode == null) {
                return false;
            }

            if (thisCode.equals(objCode)) {
                return true;
            }
        } else {
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashcode = 17;
        // For code "A" (hash 65) this gives 17 * 31 + 65 = 592.
        hashcode = hashcode * 31 + code.hashCode();
        return hashcode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.pinyin);
        dest.writeInt(this.num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected Industry(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.pinyin = in.readString();
        this.num = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Industry> CREATOR = new Creator<Industry>() {
        @Override
        public Industry createFromParcel(Parcel source) {
            return new Industry(source);
        }

        @Override
        public Industry[] newArray(int size) {
            return new Industry[size];
        }
    };
}
