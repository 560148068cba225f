/*
 * Talks to three selfstock endpoints: one pages a hot-stock list, one reads groups by version and
 * one writes groups. All three public methods subscribe on the io scheduler. Only the hot-stock
 * query also moves delivery to the Android main thread. The group update turns its request into
 * JSON with the shared Gson instance before posting it.
 */
package com.fentalor.stock.module.quote.api;

import com.fentalor.stock.module.quote.api.request.UpdateOptGroupRequest;
import com.fentalor.stock.module.quote.api.response.HotStockResponse;
import com.fentalor.stock.module.quote.api.response.OptStockGroupResponse;
import com.fentalor.stock.module.quote.api.response.UpdateOptGroupResponse;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The type argument ties mBaseServices to OptionalStockService, so the three public methods call
 * its endpoints directly.
 */
public class OptionalStockLoader extends BaseLoader<OptionalStockLoader.OptionalStockService>{

    // HTTP service: @Headers sets the headers, @GET and @POST the method, @Query a query parameter, @Body the body
    interface OptionalStockService {
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-selfstock/api/v2/switch")
        Observable<BaseResponse<HotStockResponse>> switchPage(@Query("page") int page);

        /**
         * version is the only query parameter; queryOptStock forwards it unchanged.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-selfstock/api/v2/getgroup")
        Observable<BaseResponse<OptStockGroupResponse>> getOptGroup(@Query("version") int version);

        /**
         * Takes a prebuilt RequestBody instead of a typed object, so the JSON encoding is done in
         * updateStock and not by a Retrofit converter.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-selfstock/api/v2/setgroup")
        Observable<BaseResponse<UpdateOptGroupResponse>> setOptGroup(@Body RequestBody request);
    }

    public Observable<BaseResponse<HotStockResponse>> queryHotStock(int page) {
        // work on the io scheduler, deliver on the main thread
        return observe(mBaseServices.switchPage(page)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * There is no observeOn here, unlike queryHotStock, so subscribers that need the main thread
     * have to add it themselves.
     */
    public Observable<BaseResponse<OptStockGroupResponse>> queryOptStock(int version) {
        return observe(mBaseServices.getOptGroup(version)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseResponse<UpdateOptGroupResponse>> updateStock(UpdateOptGroupRequest request) {
        // the group is sent as a JSON body
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                    , (SingleManager.getGson().toJson(request)));
        // The media type given to RequestBody matches this endpoint's Content-Type header. Like
        // queryOptStock, this subscribes on io and leaves the delivery thread to the caller.
        return observe((mBaseServices.setOptGroup(requestBody))).subscribeOn(Schedulers.io());
    }
}
