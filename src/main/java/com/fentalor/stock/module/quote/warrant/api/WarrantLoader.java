/*
 * Exposes the warrant quote endpoints as RxJava Observables. Each public method forwards its
 * arguments to the matching method of the Retrofit interface WarrantApi through the inherited
 * mBaseServices, then hands the resulting call to observe from BaseLoader. WarrantApi declares the
 * HTTP verb, path, headers and the query or body mapping for each request, and every response
 * comes wrapped in BaseResponse. The loader keeps no state of its own, so the calls need no
 * particular order.
 */
package com.fentalor.stock.module.quote.warrant.api;

import com.fentalor.stock.module.quote.warrant.api.bean.IssuesResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.OutStandingRangesResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.OutStandingResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantBrokerScoreResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantRequest;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantTopResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

public class WarrantLoader extends BaseLoader<WarrantLoader.WarrantApi> {
    /**
     * Sends symbol, market, range and date as query parameters of a GET. Range goes out as the
     * text form of the double and date as the plain long, so the caller must already hold both in
     * the form the service expects.
     */
    public Observable<BaseResponse<OutStandingResponse>> getOutStanding(String symbol, String market, double range, long date) {
        return observe(mBaseServices.getDetails(symbol, market, range, date));
    }

    public Observable<BaseResponse<IssuesResponse>> getIssuesList() {
        return observe(mBaseServices.getIssuers());
    }

    public Observable<BaseResponse<OutStandingRangesResponse>> getOutStandingRange(String symbol, String market) {
        return observe(mBaseServices.getRanges(symbol, market));
    }

    /**
     * The whole WarrantRequest is sent as the POST body. This is the only call here that sends a
     * body instead of query parameters.
     */
    public Observable<BaseResponse<WarrantResponse>> getWarrant(WarrantRequest request) {
        return observe(mBaseServices.getWarrants(request));
    }

    public Observable<BaseResponse<WarrantBrokerScoreResponse>> queryWarrantScore(String market) {
        return observe(mBaseServices.queryBrokerScore(market));
    }

    /**
     * The int type is sent under the query name adType, not type.
     */
    public Observable<BaseResponse<WarrantTopResponse>> queryWarrantTopInfo(String market, String symbol, int type) {
        return observe(mBaseServices.getTopWarrants(market, symbol, type));
    }

    interface WarrantApi {
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-dataservice-app/api/v3/warrants")
        Observable<BaseResponse<WarrantResponse>> getWarrants(@Body WarrantRequest request);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v1/warrantissuer")
        Observable<BaseResponse<IssuesResponse>> getIssuers();

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-cbbc/api/v1/details")
        Observable<BaseResponse<OutStandingResponse>> getDetails(@Query("symbol") String underlying_code, @Query("market") String market, @Query("range") double range, @Query("date") long date);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET(value = "/quotes-cbbc/api/v1/ranges")
        Observable<BaseResponse<OutStandingRangesResponse>> getRanges(@Query("symbol") String underlying_code, @Query("market") String market);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-analysis-app/api/v1/mktmaker/list")
        Observable<BaseResponse<WarrantBrokerScoreResponse>> queryBrokerScore(@Query("market") String market);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/warrantcbbc/top")
        Observable<BaseResponse<WarrantTopResponse>> getTopWarrants(@Query("market") String market, @Query("symbol") String symbol, @Query("adType") int adType);
    }
}
