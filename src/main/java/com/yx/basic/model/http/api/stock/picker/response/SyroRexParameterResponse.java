/*
 * Holds the "groups" array of a Gson-parsed reply as a list of GroupsBean, with a plain getter and
 * setter and no other logic.
 */
package com.yx.basic.model.http.api.stock.picker.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class SyroRexParameterResponse {
  @SerializedName ("groups")
  private List<GroupsBean> mGroups;

  public List<GroupsBean> getGroups() {
    return mGroups;
  }

  public void setGroups(List<GroupsBean> groups) {
    mGroups = groups;
  }
}
