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

import tjc.Body;
import tjc.GET;
import tjc.Headers;
import tjc.POST;
import tjc.Query;

import xcz.clx_2;

/**
 * Each public method forwards its arguments unchanged to one WarrantApi call and wraps the result
 * with observe(); nothing here checks or caches.
 */
public class WarrantLoader extends BaseLoader<WarrantLoader.WarrantApi> {
    /**
     * range and date go straight into the "range" and "date" query parameters of the details
     * endpoint.
     */
    public clx_2<BaseResponse<OutStandingResponse>> getOutStanding(String symbol, String market, double range, long date) {
        return observe(mBaseServices.getDetails(symbol, market, range, date));
    }

    public clx_2<BaseResponse<IssuesResponse>> getIssuesList() {
        return observe(mBaseServices.getIssuers());
    }

    public clx_2<BaseResponse<OutStandingRangesResponse>> getOutStandingRange(String symbol, String market) {
        return observe(mBaseServices.getRanges(symbol, market));
    }

    public clx_2<BaseResponse<WarrantResponse>> getWarrant(WarrantRequest request) {
        return observe(mBaseServices.getWarrants(request));
    }

    public clx_2<BaseResponse<WarrantBrokerScoreResponse>> queryWarrantScore(String market) {
        return observe(mBaseServices.queryBrokerScore(market));
    }

    /**
     * type is sent under the query key "adType". The argument order is market, then symbol, unlike
     * the other methods.
     */
    public clx_2<BaseResponse<WarrantTopResponse>> queryWarrantTopInfo(String market, String symbol, int type) {
        return observe(mBaseServices.getTopWarrants(market, symbol, type));
    }

    /**
     * Every endpoint carries the same "Domain-Name: quote_info_center" header. A new endpoint
     * needs it too to be sent the same way as these.
     */
    interface WarrantApi {
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-dataservice-app/api/v3/warrants")
        clx_2<BaseResponse<WarrantResponse>> getWarrants(@Body WarrantRequest request);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v1/warrantissuer")
        clx_2<BaseResponse<IssuesResponse>> getIssuers();

        /**
         * The Java parameter is named underlying_code, but the server key is "symbol"; renaming
         * the parameter does not change the request.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-cbbc/api/v1/details")
        clx_2<BaseResponse<OutStandingResponse>> getDetails(@Query("symbol") String underlying_code, @Query("market") String market, @Query("range") double range, @Query("date") long date);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET(value = "/quotes-cbbc/api/v1/ranges")
        clx_2<BaseResponse<OutStandingRangesResponse>> getRanges(@Query("symbol") String underlying_code, @Query("market") String market);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-analysis-app/api/v1/mktmaker/list")
        clx_2<BaseResponse<WarrantBrokerScoreResponse>> queryBrokerScore(@Query("market") String market);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/warrantcbbc/top")
        clx_2<BaseResponse<WarrantTopResponse>> getTopWarrants(@Query("market") String market, @Query("symbol") String symbol, @Query("adType") int adType);
    }
}
