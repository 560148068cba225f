/*
 * Wraps four screener endpoints behind one loader. Two are POSTs that send a request object as the
 * body: query returns a QueryResponse page, and queryEdit returns a BaseResponse with no typed
 * payload. Two are GETs keyed only by market: queryItems returns a SyroRexParameterResponse and
 * userQueries returns a UserStockPickResponse. Each public method makes one call on mBaseServices
 * and passes it through the inherited observe, and no state is kept between calls.
 */
package com.yx.basic.model.http.api.stock.picker;

import com.yx.basic.model.http.api.stock.picker.request.EditStockPickRequest;
import com.yx.basic.model.http.api.stock.picker.request.SyroRexQueryRequest;
import com.yx.basic.model.http.api.stock.picker.response.QueryResponse;
import com.yx.basic.model.http.api.stock.picker.response.SyroRexParameterResponse;
import com.yx.basic.model.http.api.stock.picker.response.UserStockPickResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

public class SyroRexLoader extends BaseLoader<SyroRexLoader.SyroRexApi> {
    public Observable<BaseResponse<QueryResponse>> query(SyroRexQueryRequest request) {
        return observe(mBaseServices.fetchQuery(request));
    }

    /**
     * Declared with a raw BaseResponse, so no payload type is checked at compile time for this
     * call.
     */
    public Observable<BaseResponse> queryEdit(EditStockPickRequest request) {
        return observe(mBaseServices.fetchQueryEdit(request));
    }

    /**
     * market goes out as the market query parameter. Retrofit drops a null query value, so a null
     * market sends the request with no market key, and the same holds for userQueries.
     */
    public Observable<BaseResponse<SyroRexParameterResponse>> queryItems(String market) {
        return observe(mBaseServices.fetchQueryItems(market));
    }

    public Observable<BaseResponse<UserStockPickResponse>> userQueries(String market) {
        return observe(mBaseServices.fetchUserQueries(market));
    }

    interface SyroRexApi {
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-smart/api/v1/screener/query")
        Observable<BaseResponse<QueryResponse>> fetchQuery(@Body SyroRexQueryRequest request);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-smart/api/v1/screener/queryedit")
        Observable<BaseResponse> fetchQueryEdit(@Body EditStockPickRequest request);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-smart/api/v1/screener/queryitems")
        Observable<BaseResponse<SyroRexParameterResponse>> fetchQueryItems(@Query("market") String market);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-smart/api/v1/screener/userqueries")
        Observable<BaseResponse<UserStockPickResponse>> fetchUserQueries(@Query("market") String market);
    }
}
