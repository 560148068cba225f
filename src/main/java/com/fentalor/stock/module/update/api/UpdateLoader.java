/*
 * Exposes a single GET call asking the config service about an app update for a channel, wrapping
 * the Retrofit observable with the base loader's observe.
 */
package com.fentalor.stock.module.update.api;

import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.BaseUnSafeLoader;

import retrofit2.http.Query;
import retrofit2.http.GET;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Headers;

public class UpdateLoader extends BaseUnSafeLoader<UpdateLoader.UpdateService> {
    public Observable<BaseResponse<CheckUpdateResponse>> checkAppUpdate(String channel) {
        return observe(mBaseServices.checkAppUpdate(channel));
    }

    interface UpdateService {
        /**
         * The channel argument is sent as the query parameter channel on this fixed path.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner"})
        @GET("/config-manager/api/check-app-update/v1")
        Observable<BaseResponse<CheckUpdateResponse>> checkAppUpdate(@Query("channel") String channel);
    }
}
