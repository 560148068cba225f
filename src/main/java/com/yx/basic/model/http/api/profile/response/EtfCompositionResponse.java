package com.yx.basic.model.http.api.profile.response;

import androidx.annotation.Keep;

import java.util.List;

import xgl.cav_2;

/**
 * Items are UsEtfProfileResponse.ElementInfoBean, so edits there reshape this list too.
 */
@Keep
public class EtfCompositionResponse {
    @cav_2("list")
    private List<UsEtfProfileResponse.ElementInfoBean> mInfoBeans;

    public List<UsEtfProfileResponse.ElementInfoBean> getInfoBeans() {
        return mInfoBeans;
    }

    public void setInfoBeans(List<UsEtfProfileResponse.ElementInfoBean> infoBeans) {
        mInfoBeans = infoBeans;
    }
}
