/*
 * Holds one page of ETF composition elements from the JSON "list" key. The item class is the
 * element bean nested in UsEtfProfileResponse, which it shares with that profile.
 */
package com.yx.basic.model.http.api.profile.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class EtfCompositionResponse {
    /**
     * Null when the reply has no "list" key.
     */
    @SerializedName("list")
    private List<UsEtfProfileResponse.ElementInfoBean> mInfoBeans;

    public List<UsEtfProfileResponse.ElementInfoBean> getInfoBeans() {
        return mInfoBeans;
    }

    public void setInfoBeans(List<UsEtfProfileResponse.ElementInfoBean> infoBeans) {
        mInfoBeans = infoBeans;
    }
}
