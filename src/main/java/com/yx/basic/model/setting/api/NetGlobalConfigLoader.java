/*
 * Requests the global configuration for a given version from the config server and returns it as
 * an Observable. The call goes through mBaseServices, the GlobalSettingService instance held by
 * the base loader.
 */
package com.yx.basic.model.setting.api;

import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.http.engine.base.BaseUnSafeLoader;
import com.yx.basic.model.setting.api.entity.GlobalSetting;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import com.yx.basic.base.SchedulerProvider;

import io.reactivex.rxjava3.core.Observable;

public class NetGlobalConfigLoader extends BaseUnSafeLoader<NetGlobalConfigLoader.GlobalSettingService> {
    
    /**
     * subscribeOn moves the request off the subscriber's thread. The version is sent as the
     * "version" query parameter.
     */
    public Observable<BaseResponse<GlobalSetting>> getGlobalSetting(int version) {
        return mBaseServices.fetchGlobalSetting(version).subscribeOn(SchedulerProvider.io());
    }

    interface GlobalSettingService {
        @GET("/news-configserver/api/v1/query/globalcfg")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<GlobalSetting>> fetchGlobalSetting(@Query("version") int version);
    }
}
