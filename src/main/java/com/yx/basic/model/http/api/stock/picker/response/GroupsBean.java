/*
 * A named group of screener items, decoded by Gson from key, name and items and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * order: key, then name, then the item list. A Parcel is read back by position, so moving one step
 * without the other shifts every field after it.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class GroupsBean implements Parcelable {
    @SerializedName("key")
    private String mKey;
    @SerializedName("name")
    private String mName;
    @SerializedName("items")
    private List<ItemsBean> mItems;

    public GroupsBean() {
    }

    /**
     * Leaves mItems null; set it before any code iterates the items.
     */
    public GroupsBean(String key, String name) {
        mKey = key;
        mName = name;
    }

    public List<ItemsBean> getItems() {
        return mItems;
    }

    public String getKey() {
        return mKey;
    }

    public String getName() {
        return mName;
    }

    public void setItems(List<ItemsBean> items) {
        mItems = items;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKey);
        dest.writeString(this.mName);
        // A null list is written as a marker and comes back as null from createTypedArrayList, so
        // null survives the round trip rather than becoming an empty list.
        dest.writeTypedList(this.mItems);
    }

    protected GroupsBean(Parcel in) {
        this.mKey = in.readString();
        this.mName = in.readString();
        this.mItems = in.createTypedArrayList(ItemsBean.CREATOR);
    }

    public static final Creator<GroupsBean> CREATOR = new Creator<GroupsBean>() {
        @Override
        public GroupsBean createFromParcel(Parcel source) {
            return new GroupsBean(source);
        }

        @Override
        public GroupsBean[] newArray(int size) {
            return new GroupsBean[size];
        }
    };
}
