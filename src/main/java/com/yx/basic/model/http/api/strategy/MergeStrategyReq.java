/*
 * Body for the merge-subscribe call, carrying one uid that Gson writes under the key from_uid.
 */
package com.yx.basic.model.http.api.strategy;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MergeStrategyReq {

  @SerializedName ("from_uid")
  private String fUid;

  public String getfUid() {
    return fUid;
  }

  public void setfUid(String fUid) {
    this.fUid = fUid;
  }
}
