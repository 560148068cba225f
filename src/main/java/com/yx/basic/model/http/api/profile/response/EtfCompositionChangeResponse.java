/*
 * Holds one page of ETF composition change entries, which Gson reads from the JSON "list" key. The
 * item type is the change bean nested in UsEtfProfileResponse, so this reply and that profile
 * share one item class.
 */
package com.yx.basic.model.http.api.profile.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class EtfCompositionChangeResponse {

    /**
     * Null when the reply has no "list" key. Otherwise it holds the entries of the requested
     * start/count window.
     */
    @SerializedName("list")
    private List<UsEtfProfileResponse.ElementChangeInfoBean> mChangeInfoBeanList;

    public List<UsEtfProfileResponse.ElementChangeInfoBean> getChangeInfoBeanList() {
        return mChangeInfoBeanList;
    }

    public void setChangeInfoBeanList(List<UsEtfProfileResponse.ElementChangeInfoBean> changeInfoBeanList) {
        mChangeInfoBeanList = changeInfoBeanList;
    }
}
