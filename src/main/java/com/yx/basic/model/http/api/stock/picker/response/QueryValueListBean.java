/*
 * Wraps a Gson-mapped "list" of QueryValueItemBean entries so it can also travel through an
 * Android Parcel. writeToParcel writes the list with writeTypedList, and the protected Parcel
 * constructor reads it back with createTypedArrayList and the item type's CREATOR, so the two must
 * stay matched in type and order.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class QueryValueListBean implements Parcelable {
  @SerializedName("list")
  private List<QueryValueItemBean> mList;

  public QueryValueListBean() {
  }

  public List<QueryValueItemBean> getList() {
    return mList;
  }

  public void setList(List<QueryValueItemBean> mList) {
    this.mList = mList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this.mList);
  }

  protected QueryValueListBean(Parcel in) {
    // Rebuilds each entry through QueryValueItemBean.CREATOR, so the item class must stay
    // Parcelable.
    this.mList = in.createTypedArrayList(QueryValueItemBean.CREATOR);
  }

  public static final Creator<QueryValueListBean> CREATOR = new Creator<QueryValueListBean>() {
    @Override
    public QueryValueListBean createFromParcel(Parcel source) {
      return new QueryValueListBean(source);
    }

    @Override
    public QueryValueListBean[] newArray(int size) {
      return new QueryValueListBean[size];
    }
  };
}
