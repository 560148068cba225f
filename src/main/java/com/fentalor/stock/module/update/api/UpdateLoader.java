package com.fentalor.stock.module.update.api;

import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.BaseUnSafeLoader;

import tjc.eya_2;
import tjc.guh_2;

import xcz.clx_2;

public class UpdateLoader extends BaseUnSafeLoader<UpdateLoader.UpdateService> {
    /**
     * The channel is sent unchanged as the "channel" parameter, and the call is wrapped by the
     * base loader's observe.
     */
    public clx_2<BaseResponse<CheckUpdateResponse>> checkAppUpdate(String channel) {
        return observe(mBaseServices.checkAppUpdate2(channel));
    }

    interface UpdateService {
        /**
         * The Domain-Name header picks the "trade_center_inner" host for this path.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner"})
        @guh_2("/config-manager/api/check-app-update/v1")
        clx_2<BaseResponse<CheckUpdateResponse>> checkAppUpdate2(@eya_2("channel") String channel);
    }
}
