/*
 * Holds one advertisement entry read by Gson from keys such as ad_pos and picture_url, plus a
 * local cachePath, and can travel between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor handle the nine fields in one fixed order, and CREATOR rebuilds instances
 * through that constructor. @Keep stops code shrinking from removing or renaming the members that
 * Gson's reflection depends on.
 */
package com.fentalor.stock.module.information.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AdBase implements Parcelable {

    /**
     * Android looks up this static CREATOR to unparcel instances; both methods just allocate.
     */
    public static final Creator<AdBase> CREATOR = new Creator<AdBase>() {
        @Override
        public AdBase[] newArray(int size) {
            return new AdBase[size];
        }

        @Override
        public AdBase createFromParcel(Parcel in) {
            return new AdBase(in);
        }
    };
    @SerializedName("ad_pos")
    private int adPos;
    @SerializedName("ad_name")
    private String name;
    @SerializedName("jump_url")
    private String jumpUrl;
    @SerializedName("picture_url")
    private String imageUrl;
    /**
     * This field has no SerializedName, so Gson matches it under its own field name; otherwise it
     * is set through the constructor or setter.
     */
    private String cachePath;
    @SerializedName("Id")
    private int id;
    @SerializedName("ad_type")
    private int adType;
    @SerializedName("jump_type")
    private int jumpType;
    @SerializedName("invalid_time")
    private long invalidTime;

    /**
     * The arguments follow the same order as the fields and the parcel layout.
     */
    public AdBase(int adPos, String name, String jumpUrl, String imageUrl, String cachePath, int id, int adType, int jumpType, long invalidTime) {
        this.adPos = adPos;
        this.name = name;
        this.jumpUrl = jumpUrl;
        this.imageUrl = imageUrl;
        this.cachePath = cachePath;
        this.id = id;
        this.adType = adType;
        this.jumpType = jumpType;
        this.invalidTime = invalidTime;
    }

    public int getAdPos() {
        return adPos;
    }

    public int getAdType() {
        return adType;
    }

    public String getCachePath() {
        return cachePath;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getInvalidTime() {
        return invalidTime;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }
    public void setAdPos(int adPos) {
        this.adPos = adPos;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInvalidTime(long invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public String toString() {
        // Includes only adPos, name, jumpUrl, jumpType, invalidTime and imageUrl; cachePath, id
        // and adType are left out.
        return "AdBase{" +
                "adPos=" + adPos +
                ", name='" + name +
                ", jumpUrl='" + jumpUrl +
                ", jumpType='" + jumpType +
                ", invalidTime='" + invalidTime +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor exactly. Reordering, adding or
        // removing a field on one side only shifts every later read.
        parcel.writeInt(this.adPos);
        parcel.writeString(this.name);
        parcel.writeString(this.jumpUrl);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.cachePath);
        parcel.writeInt(this.id);
        parcel.writeInt(this.adType);
        parcel.writeInt(this.jumpType);
        parcel.writeLong(this.invalidTime);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    protected AdBase(Parcel in) {
        this.adPos = in.readInt();
        this.name = in.readString();
        this.jumpUrl = in.readString();
        this.imageUrl = in.readString();
        this.cachePath = in.readString();
        this.id = in.readInt();
        this.adType = in.readInt();
        this.jumpType = in.readInt();
        this.invalidTime = in.readLong();
    }
}
