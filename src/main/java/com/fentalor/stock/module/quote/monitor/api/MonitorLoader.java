/*
 * Exposes the monitor module's HTTP endpoints as RxJava Observables. Each public method calls the
 * matching MonitorService method on mBaseServices, which BaseLoader provides typed by its generic
 * parameter, and wraps the result with observe. The calls cover listing signals, reading and
 * posting push and signal settings, and reading industry and index stock counts by a version
 * number. Results come wrapped in BaseResponse; the two setting posts declare no payload type.
 */
package com.fentalor.stock.module.quote.monitor.api;

import com.fentalor.stock.module.quote.monitor.api.request.MonitorPushSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.request.MonitorSignalSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.request.SignalListRequestBody;
import com.fentalor.stock.module.quote.monitor.api.response.IndexListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.IndusTryListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.PushSignalSettingListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.SignalListResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Headers;

/**
 * The type argument ties this loader to MonitorService, so mBaseServices exposes exactly the
 * methods declared in that interface.
 */
public class MonitorLoader extends BaseLoader<MonitorLoader.MonitorService> {

    public Observable<BaseResponse<SignalListResponse>> getSignalList(SignalListRequestBody requestBody) {
        return observe(mBaseServices.querySignalList(requestBody));
    }

    public Observable<BaseResponse<PushSettingListResponse>> getPushSettingList() {
        return observe(mBaseServices.getPushSettingList2());
    }

    public Observable<BaseResponse<PushSignalSettingListResponse>> getSignalSettingList() {
        return observe(mBaseServices.getSignalSettingList2());
    }

    /**
     * Raw BaseResponse: callers get no typed body back, only what BaseResponse itself carries.
     */
    public Observable<BaseResponse> postSignalSetting(MonitorSignalSettingRequestBody requestBody) {
        return observe(mBaseServices.postSignalSetting2(requestBody));
    }

    public Observable<BaseResponse> postPushSetting(MonitorPushSettingRequestBody requestBody) {
        return observe(mBaseServices.postPushSetting2(requestBody));
    }

    /**
     * The three ints go to version_a, version_hk and version_us in that order; they share a type,
     * so swapped arguments compile without error.
     */
    public Observable<BaseResponse<IndusTryListResponse>> getIndusTryList(int v, int vHK, int vUS) {
        return observe(mBaseServices.queryIndustryStockNum(v, vHK, vUS));
    }

    /**
     * Sends v as the single "version" query parameter.
     */
    public Observable<BaseResponse<IndexListResponse>> getIndexList(int v) {
        return observe(mBaseServices.queryIndexStockNum(v));
    }


    /**
     * Retrofit service definition; each method sends the same JSON content type and Domain-Name
     * header, and every path starts with "/", so Retrofit resolves it from the host root rather
     * than under any path in the base URL.
     */
    interface MonitorService {
        /**
         * The request body object is serialized by the Retrofit converter as the POST body.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-smart/api/v2/signal/list")
        Observable<BaseResponse<SignalListResponse>> querySignalList(@Body SignalListRequestBody signalListRequestBody);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-smart/api/v2/push/settinglist")
        Observable<BaseResponse<PushSettingListResponse>> getPushSettingList2();

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-smart/api/v2/signal/settinglist")
        Observable<BaseResponse<PushSignalSettingListResponse>> getSignalSettingList2();

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-smart/api/v2/signal/setting")
        Observable<BaseResponse> postSignalSetting2(@Body MonitorSignalSettingRequestBody requestBody);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-smart/api/v2/push/setting")
        Observable<BaseResponse> postPushSetting2(@Body MonitorPushSettingRequestBody requestBody);

        /**
         * Served under a different path prefix than the signal endpoints but sent with the same
         * Domain-Name header.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-basicinfo/api/v1/industrycategory/stocknum")
        Observable<BaseResponse<IndusTryListResponse>> queryIndustryStockNum(@Query("version_a") int versionA, @Query("version_hk") int versionHK, @Query("version_us") int versionUS);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/news-basicinfo/api/v1/indexstocknum")
        Observable<BaseResponse<IndexListResponse>> queryIndexStockNum(@Query("version") int version);

    }
}
