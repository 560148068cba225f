package com.yx.basic.common.weltemex.api;

import com.yx.basic.common.weltemex.api.response.WebVersionResp;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import czl.dpl_2;

import app.util.zlt_2;

import java.util.List;

import tjc.der_2;
import tjc.guh_2;
import tjc.xdv_2;
import tjc.zkx_2;

import xcz.clx_2;

/**
 * The checkUpdate result has uvh applied before it is returned, while downloadFile returns the
 * service call unchanged.
 */
public class VersionLoader extends BaseLoader<VersionLoader.VersionApi> {


    public clx_2<BaseResponse<List<WebVersionResp>>> checkUpdate() {
        return  mBaseServices.fetchWebVersions().uvh(xuk.vtn_2.znc());
    }

    public dpl_2<zlt_2> downloadFile(String fileUrl) {
        return mBaseServices.downloadFile(fileUrl);
    }

    interface VersionApi {

        /**
         * The path is relative. The Domain-Name header is the only host information this request
         * carries.
         */
        @tjc.clx_2("Domain-Name: trade_center_inner")
        @zkx_2("/config-manager/api/web-resource-select/v1")
        clx_2<BaseResponse<List<WebVersionResp>>> fetchWebVersions();

        @guh_2
        @xdv_2
        dpl_2<zlt_2> downloadFile(@der_2 String fileUrl);

    }
}
