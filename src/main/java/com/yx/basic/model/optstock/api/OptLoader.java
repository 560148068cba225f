/*
 * Wraps ApiService with one method per endpoint, and each method forwards its argument as the
 * query or the body. getStocksFromNet, setStocksToNet, queryFundSeltaLix and subsribeQuoteForFund
 * return the service observable unchanged, so callers pick the threads. queryHolding,
 * queryOptHotStock and queryRecentStock pass through observe, which subscribes on io and delivers
 * on the main thread. The service is BaseLoader's proxy service, because this class extends
 * BaseLoader directly.
 */
package com.yx.basic.model.optstock.api;

import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.optstock.api.request.FundQuoteRequest;
import com.yx.basic.model.optstock.api.request.FundSeltaLixRequest;
import com.yx.basic.model.optstock.api.response.FundQuoteResponse;
import com.yx.basic.model.optstock.api.response.FundSeltaLixResponse;
import com.yx.basic.model.optstock.api.response.OptHotStockResponse;
import com.yx.basic.model.optstock.api.response.RecentTradeStockResponse;

import java.util.List;

import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Headers;

public class OptLoader extends BaseLoader<OptLoader.ApiService> {

    /**
     * currentVersion travels as the version query, so 12 produces getgroup?version=12.
     */
    public Observable<BaseResponse<OptGetResponse>> getStocksFromNet(int currentVersion) {
        return mBaseServices.getGroups(currentVersion);
    }

    /**
     * The request goes out as the JSON body of setgroup, with the version and sortflag the caller
     * put in it.
     */
    public Observable<BaseResponse<OptSetResponse>> setStocksToNet(OptSetRequest request) {
        return mBaseServices.setGroups(request);
    }

    public Observable<BaseResponse<FundSeltaLixResponse>> queryFundSeltaLix(FundSeltaLixRequest params) {
        // Forwards to queryFundSeltaLix2, the interface's name for this call.
        return mBaseServices.queryFundSeltaLix2(params);
    }
    public Observable<BaseResponse<FundQuoteResponse>>  subsribeQuoteForFund(FundQuoteRequest params){
        return mBaseServices.subscribeFundQuote(params);
    }

    /**持仓查询*/
    public Observable<BaseResponse<List<HoldingResponse>>> queryHolding() {
        // Takes no arguments and always sends a new HoldingRequest built with null.
        return observe(mBaseServices.queryHoldings(new HoldingRequest(null)));
    }
    public Observable<BaseResponse<OptHotStockResponse>> queryOptHotStock(int offset) {
        return observe(mBaseServices.getHotStock(offset));
    }
    public Observable<BaseResponse<RecentTradeStockResponse>> queryRecentStock() {
        return observe(mBaseServices.getLastDealInfo());
    }

    /**
     * Each path begins with "/", so Retrofit resolves it against the host of the base URL and
     * replaces any path the base URL carries. The Content-Type is declared on each method rather
     * than shared.
     */
    interface ApiService {
        /**
         * 获取自选股的组数据
         */
        @GET("/quotes-selfstock/api/v2/getgroup")
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<OptGetResponse>> getGroups(@Query("version") int version);

        /**
         * 设置最新的自选列表
         */
        @POST("/quotes-selfstock/api/v2/setgroup")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<OptSetResponse>> setGroups(@Body OptSetRequest requestBody);


        @POST("/intel-trade/api/fund/get-fund-apy-point-batch/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<FundSeltaLixResponse>> queryFundSeltaLix2(@Body FundSeltaLixRequest request);

        /**持仓查询*/
        @POST("/stock-order-server/api/stock-holding/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<List<HoldingResponse>>> queryHoldings(@Body HoldingRequest params);

        /**订阅基金行情*/
        @POST("/intel-trade/api/fund/fund-subscription-list")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<FundQuoteResponse>> subscribeFundQuote(@Body FundQuoteRequest request);

        /**
         * offset goes straight into the offset query parameter, and nothing here checks its
         * bounds.
         */
        @GET("/zt-hot-stock-server/api/v1/hot-stock/get-stock-attack")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<OptHotStockResponse>> getHotStock(@Query("offset")int offset);

        /**
         * Takes no parameters, so the request carries only its two headers.
         */
        @GET("/quotes-selfstock/api/v2/get-last-deal-info")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        Observable<BaseResponse<RecentTradeStockResponse>>getLastDealInfo();
    }
}
