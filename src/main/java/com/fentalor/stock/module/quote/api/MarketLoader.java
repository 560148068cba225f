/*
 * Wraps a set of quote and activity HTTP endpoints behind one loader. The nested MarketService
 * interface declares each endpoint as a Retrofit call, and each public method builds that call
 * from its arguments and returns it passed through the inherited observe. Every endpoint sends a
 * Domain-Name header of either quote_info_center or trade_center alongside its content type. Most
 * public methods forward arguments unchanged. A few fix a parameter to inflow or outflow, turn a
 * boolean into north or south, turn a SecuID market into an int flag, unpack a request object into
 * query parameters, or choose between two variants of one endpoint.
 */
package com.fentalor.stock.module.quote.api;

import com.fentalor.stock.module.quote.api.request.CapitalFlowKlineRequest;
import com.fentalor.stock.module.quote.api.request.GuideSettingRequest;
import com.fentalor.stock.module.quote.api.request.RankByCapitolFlowsRequest;
import com.fentalor.stock.module.quote.api.request.RankByTurnOverRequest;
import com.fentalor.stock.module.quote.api.request.TradeDayRequest;
import com.fentalor.stock.module.quote.api.request.UpperLimitWarnRequest;
import com.fentalor.stock.module.quote.api.response.AssetListResponse;
import com.fentalor.stock.module.quote.api.response.AssetWarrantResponse;
import com.fentalor.stock.module.quote.api.response.CapitalFlowKlineResponse;
import com.fentalor.stock.module.quote.api.response.FinancialReportResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowInResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowListResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowOutResponse;
import com.fentalor.stock.module.quote.api.response.GuideSettingResponse;
import com.fentalor.stock.module.quote.api.response.HotETFResponse;
import com.fentalor.stock.module.quote.api.response.PbSignalResponse;
import com.fentalor.stock.module.quote.api.response.PearBullOutstandingResponse;
import com.fentalor.stock.module.quote.api.response.RankByCapitolFlowsResponse;
import com.fentalor.stock.module.quote.api.response.RankByTurnOverResponse;
import com.fentalor.stock.module.quote.api.response.ScmCapitalFlowsResponse;
import com.fentalor.stock.module.quote.api.response.ScmResponse;
import com.fentalor.stock.module.quote.api.response.TradeDayResponse;
import com.fentalor.stock.module.quote.api.response.UpperLimitWarnResponse;
import com.fentalor.stock.module.quote.api.response.WarrantAmount;
import com.fentalor.stock.module.quote.api.response.WarrantCapflow;
import com.fentalor.stock.module.quote.api.response.WarrantInflowRank;
import com.fentalor.stock.module.quote.api.response.WarrantInflowTimeLine;
import com.fentalor.stock.module.quote.api.response.WarrantScore;
import com.fentalor.stock.utils.AccountInvoker;
import com.yx.basic.model.http.api.market.request.GuessIntradayStockRequest;
import com.yx.basic.model.http.api.market.request.IntradayStockRequest;
import com.yx.basic.model.http.api.market.response.IntradayStockResponse;
import com.yx.basic.model.http.api.stock.guess.GuessStockDto;
import com.yx.basic.model.http.api.stock.guess.GuessStockInfosRequest;
import com.yx.basic.model.http.api.stock.guess.GuessStockInfosResponse;
import com.yx.basic.model.http.api.stock.guess.GuessStockListRequest;
import com.yx.basic.model.http.api.stock.guess.StockGuessInfo;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.secu.SecuID;

import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;

/**
 * The type argument names MarketService as the service interface. Every public method below calls
 * that interface's methods through the inherited mBaseServices and keeps no state of its own.
 */
public class MarketLoader extends BaseLoader<MarketLoader.MarketService> {

    // HTTP service: @Headers sets the headers, @GET and @POST the method, @Query a query parameter, @Body the body
    interface MarketService {
        /**
         * Market and symbol go out as query parameters; queryWarrantScore passes its secuCode
         * argument in as symbol.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/warrantcbbc/score")
        Observable<BaseResponse<WarrantScore>> getWarrantScore(@Query("market") String market, @Query("symbol") String symbol);

        /**
         * Takes the market as its only query parameter; queryWarrantCapflow forwards it unchanged.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/warrantcbbc/caplfow")
        Observable<BaseResponse<WarrantCapflow>> getWarrantCapflow(@Query("market") String market);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/warrantcbbc/amount")
        Observable<BaseResponse<WarrantAmount>> getWarrantAmount(@Query("market") String market);

        /**
         * The whole request object is passed as the body, unlike the GET endpoints here, whose
         * values go into the query string.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @POST("/quotes-scm/api/v1/capflow-rank")
        Observable<BaseResponse<RankByCapitolFlowsResponse>> getRankByFlows(@Body RankByCapitolFlowsRequest request);

        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @POST("/quotes-scm/api/v1/traded-active")
        Observable<BaseResponse<RankByTurnOverResponse>> getRankByTurnOver(@Body RankByTurnOverRequest request);

        /**
         * The kline request travels as the body in the same way as the two ranking calls above;
         * queryCapitalFlowKline adds nothing to it.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @POST("/quotes-scm/api/v1/capflow-kline")
        Observable<BaseResponse<CapitalFlowKlineResponse>> getCapitalFlowKline(@Body CapitalFlowKlineRequest request);

        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-scm/api/v1/trade-date")
        Observable<BaseResponse<TradeDayResponse>> getTradeDay(@Query("market") String market,
                                                                @Query("day") String day,
                                                                @Query("count") int count,
                                                                @Query("type") int type);

        /**
         * direction only ever receives north or south, both from queryScmCapitalFlow.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-scm/api/v1/amount")
        Observable<BaseResponse<ScmCapitalFlowsResponse>> getScmCapitalFlow(@Query("direction") String direction);


        /**
         * Shares its path with getGuessStockByTheme. This variant sends only offset and limit, and
         * queryGuessStockList picks it when the request carries no theme id.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-marketing/api/v1/app/guess-up-down/stock/list")
        Observable<BaseResponse<GuessStockDto>> getGuessStockList(@Query("offset") int offset,
                                                                    @Query("limit") int limit);

        /**
         * Adds theme_id in front of the paging values on the same list path. Retrofit appends
         * query parameters in declaration order, so theme 7 with offset 0 and limit 20 gives
         * theme_id=7&offset=0&limit=20.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-marketing/api/v1/app/guess-up-down/stock/list")
        Observable<BaseResponse<GuessStockDto>> getGuessStockByTheme(@Query("theme_id") int themeId,
                                                                    @Query("offset") int offset,
                                                                    @Query("limit") int limit);
        /**
         * Sends the batch request as a JSON body to a trade_center endpoint; batchStockGuessInfo
         * is its only caller here.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/activity-server/api/get-guess-stock-infos/v1")
        Observable<BaseResponse<GuessStockInfosResponse>> getGuessStockInfos(@Body GuessStockInfosRequest request);

        /**
         * Takes market as an int, unlike the String market of the quote_info_center calls.
         * getGuessStock binds this same path with the same parameters. The two differ only in the
         * type the response data is parsed into, StockGuessInfo here and
         * IntradayStockResponse.StockInfosBean there.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @GET("/activity-server/api/get-guess-stock-info/v1")
        Observable<BaseResponse<StockGuessInfo>> getStockGuessInfo(@Query("market") int market, @Query("stockCode") String stockCode);

        /**
         * This variant is reached through guessStock, which derives both query values from a
         * SecuID.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @GET("/activity-server/api/get-guess-stock-info/v1")
        Observable<BaseResponse<IntradayStockResponse.StockInfosBean>> getGuessStock(@Query("market") int market, @Query("stockCode") String stockCode);
        /**
         * Declared with a raw BaseResponse, so no data type is given for the reply and callers get
         * no typed payload from it.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/activity-server/api/user-guess-intraday-stock/v1")
        Observable<BaseResponse> submitUserGuessIntraday(@Body GuessIntradayStockRequest request);



        /**
         * The intraday request goes as a JSON body; queryIntradayStock forwards it unchanged.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/activity-server/api/get-intraday-stock-infos/v1")
        Observable<BaseResponse<IntradayStockResponse>> getIntradayStock(@Body IntradayStockRequest request);

        /**
         * This is a POST to a write path. queryGuideSetting reaches it and sends the guide setting
         * request as the body.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/customer-relationship-server/api/web-guide-writing/v1")
        Observable<BaseResponse<GuideSettingResponse>> writeGuideSetting(@Body GuideSettingRequest request);

        // 牛熊证聚合资产


        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/asset/list")
        Observable<BaseResponse<AssetListResponse>> getAssetList(@Query("type") String type,
                                                                       @Query("sortType") int sortType,
                                                                       @Query("sortDirection") int sortDirection);

        /**
         * type, market and symbol together pick one underlying; queryAssetTop forwards all three
         * as given.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/asset/top")
        Observable<BaseResponse<AssetWarrantResponse>> getAssetTop(@Query("type") String type,
                                                                    @Query("market") String market,
                                                                    @Query("symbol") String symbol);

        /**
         * nextPageRef and size page through the list. Unlike the two top-list wrappers,
         * queryCapFlowList leaves capflowType to the caller instead of fixing it.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/capflow/list")
        Observable<BaseResponse<FundFlowListResponse>> getCapFlowList(@Query("derivativeType") String derivativeType,
                                                                       @Query("capflowType") String capflowType,
                                                                       @Query("nextPageRef") int nextPageRef,
                                                                       @Query("size") int size);


        /**
         * Shares its path with getCapFlowOutTop, and the two differ only in the response type.
         * Their wrappers fix capflowType to inflow or outflow, so each parsed type is paired with
         * its own direction.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/capflow/top")
        Observable<BaseResponse<FundFlowInResponse>> getCapFlowInTop(@Query("derivativeType") String derivativeType,
                                                                       @Query("capflowType") String capflowType);

        /**
         * Reached only through queryCapFlowOutTop, which always passes outflow as capflowType.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/capflow/top")
        Observable<BaseResponse<FundFlowOutResponse>> getCapFlowOutTop(@Query("derivativeType") String derivativeType,
                                                                        @Query("capflowType") String capflowType);

        /**
         * Pages with nextPageRef and size in the same way as the capital flow list.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/finance/top")
        Observable<BaseResponse<FinancialReportResponse>> getFinanceTop(@Query("type") String type,
                                                                         @Query("nextPageRef") int nextPageRef,
                                                                         @Query("size") int size);

        /**
         * Takes five int query parameters in this order. The accepted values are set by the server
         * and are not checked anywhere in this class.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/warrantcbbc/netinflowrank")
        Observable<BaseResponse<WarrantInflowRank>> getNetInflowRank(@Query("sortDirection") int sortDirection,
                                                                      @Query("pageDirection") int pageDirection,
                                                                      @Query("sortRule") int sortRule,
                                                                      @Query("from") int from,
                                                                      @Query("count") int count);
        /**
         * Takes no parameters, so every call requests the same timeline.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/warrantcbbc/netinflowtimeline")
        Observable<BaseResponse<WarrantInflowTimeLine>> getNetInflowTimeLine();

        /**
         * Pages with a pair of longs, a sequence number and a Unix time, plus size and id.
         * queryPbSignalList forwards all five unchanged.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("quotes-derivative-app/api/v2/warrantcbbc/pbsignal")
        Observable<BaseResponse<PbSignalResponse>> getPbSignalList(@Query("type") String type,
                                                                     @Query("nextPageSeqNum") long nextPageSeqNum,
                                                                     @Query("nextPageUnixTime") long nextPageUnixTime,
                                                                     @Query("size") int size,
                                                                     @Query("id") String id);


        /**
         * The type string is the only input; queryScmFinanceInfo forwards it unchanged.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v2-2/scm")
        Observable<BaseResponse<ScmResponse>> getScmInfo(@Query("type") String type);

        /**
         * offset is a String here, unlike the int offsets of the other list calls. It is filled
         * from UpperLimitWarnRequest.offset by queryRankByUpperLimit.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-scm/api/v1/outband-investment-holding")
        Observable<BaseResponse<UpperLimitWarnResponse>> getOutbandHolding(@Query("market") String market,
                                                                           @Query("offset") String offset,
                                                                           @Query("count") int count);
        /**
         * Takes no parameters; getHotETF exposes it as is.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-basic-service/api/hot-etf-push")
        Observable<BaseResponse<HotETFResponse>> getHotEtf();

        // 牛熊重券列表
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-derivative-app/api/v1/cbbc/top")
        Observable<BaseResponse<PearBullOutstandingResponse>> getCbbcTop(@Query("market") String market,
                                                                         @Query("symbol") String symbol,
                                                                         @Query("adType") int adType);
    }


    /**
     * secuCode becomes the symbol query parameter; both strings are sent as given.
     */
    public Observable<BaseResponse<WarrantScore>> queryWarrantScore(String market, String secuCode) {
        return observe(mBaseServices.getWarrantScore(market, secuCode));
    }

    public Observable<BaseResponse<WarrantCapflow>> queryWarrantCapflow(String market) {
        return observe(mBaseServices.getWarrantCapflow(market));
    }

    public Observable<BaseResponse<WarrantAmount>> queryWarrantAmount(String market) {
        return observe(mBaseServices.getWarrantAmount(market));
    }

    /**
     * The request is passed as the body without being inspected or changed.
     */
    public Observable<BaseResponse<RankByCapitolFlowsResponse>> queryRankByFlows(RankByCapitolFlowsRequest request) {
        return observe(mBaseServices.getRankByFlows(request));
    }

    public Observable<BaseResponse<RankByTurnOverResponse>> queryRankByTurnOver(RankByTurnOverRequest request) {
        return observe(mBaseServices.getRankByTurnOver(request));
    }

    /**
     * Backed by the outband-investment-holding endpoint. Only market, offset and count are read
     * from the request, so nothing else the request holds is sent.
     */
    public Observable<BaseResponse<UpperLimitWarnResponse>> queryRankByUpperLimit(UpperLimitWarnRequest request) {
        return observe(mBaseServices.getOutbandHolding(request.market, request.offset, request.count));
    }

    /**
     * Forwards type as the single query parameter of the scm endpoint.
     */
    public Observable<BaseResponse<ScmResponse>> queryScmFinanceInfo(String type) {
        return observe(mBaseServices.getScmInfo(type));
    }

    public Observable<BaseResponse<CapitalFlowKlineResponse>> queryCapitalFlowKline(CapitalFlowKlineRequest request) {
        return observe(mBaseServices.getCapitalFlowKline(request));
    }

    public Observable<BaseResponse<IntradayStockResponse>> queryIntradayStock(IntradayStockRequest request) {
        return observe(mBaseServices.getIntradayStock(request));
    }

    /**
     * Although named as a query, this sends the request through the POST write endpoint.
     */
    public Observable<BaseResponse<GuideSettingResponse>> queryGuideSetting(GuideSettingRequest request) {
        return observe(mBaseServices.writeGuideSetting(request));
    }



    /**
     * nextPageRef and size pass straight through; paging state is kept by the caller.
     */
    public Observable<BaseResponse<FinancialReportResponse>> queryFinanceTop(String type, int nextPageRef, int size) {
        return observe(mBaseServices.getFinanceTop(type, nextPageRef, size));
    }

    /**
     * capflowType is fixed to inflow, so callers choose only the derivative type. A derivativeType
     * D is sent as derivativeType=D&capflowType=inflow.
     */
    public Observable<BaseResponse<FundFlowInResponse>> queryCapFlowInTop(String derivativeType) {
        return observe(mBaseServices.getCapFlowInTop(derivativeType, "inflow"));
    }

    /**
     * Mirrors queryCapFlowInTop with capflowType fixed to outflow, and the reply is parsed as
     * FundFlowOutResponse.
     */
    public Observable<BaseResponse<FundFlowOutResponse>> queryCapFlowOutTop(String derivativeType) {
        return observe(mBaseServices.getCapFlowOutTop(derivativeType, "outflow"));
    }

    // 牛熊证聚合资产
    public Observable<BaseResponse<AssetListResponse>> queryAssetList(String type, int sortType, int sortDirection) {
        // sortType and sortDirection are forwarded without checks; their meaning is defined by the
        // server.
        return observe(mBaseServices.getAssetList(type, sortType, sortDirection));
    }
    // 牛熊证聚合 标的下 资产
    public Observable<BaseResponse<AssetWarrantResponse>> queryAssetTop(String type, String market, String symbol) {
        // All three strings are forwarded as given to the asset top endpoint.
        return observe(mBaseServices.getAssetTop(type, market, symbol));
    }

    public Observable<BaseResponse<FundFlowListResponse>> queryCapFlowList(String derivativeType, String capflowType, int nextPageRef, int size) {
        // The caller supplies capflowType, so the same method can page either direction.
        return observe(mBaseServices.getCapFlowList(derivativeType, capflowType, nextPageRef, size));
    }

    /**
     * 获取牛熊证净流入排行
     */
    public Observable<BaseResponse<WarrantInflowRank>> queryNetInflowRank(int sortDirection,
                                                                           int pageDirection,
                                                                            int sortRule,
                                                                            int from,
                                                                            int count) {
        // The arguments are forwarded in the order the service method declares them. All five are
        // ints, so swapping two of them still compiles, and the order has to be kept in line by
        // hand.
        return observe(mBaseServices.getNetInflowRank(sortDirection, pageDirection, sortRule, from, count));
    }

    public Observable<BaseResponse<WarrantInflowTimeLine>> queryNetInflowLine() {
        return observe(mBaseServices.getNetInflowTimeLine());
    }

    public Observable<BaseResponse<PbSignalResponse>> queryPbSignalList(String type, long nextPageSeqNum, long nextPageUnixTime, int size, String id) {
        // Both paging longs, size and id are passed through unchanged.
        return observe(mBaseServices.getPbSignalList(type, nextPageSeqNum, nextPageUnixTime, size, id));
    }


    public Observable<BaseResponse<ScmCapitalFlowsResponse>> queryScmCapitalFlow(boolean isPlus) {
        // true maps to north and false to south. No third value is possible, so this method cannot
        // request any other direction.
        return observe(mBaseServices.getScmCapitalFlow(isPlus ? "north" : "south"));
    }

    public Observable<BaseResponse<TradeDayResponse>> queryTradeDay(TradeDayRequest request) {
        // Unpacks market, day, count and type from the request into separate query parameters.
        return observe(mBaseServices.getTradeDay(request.market, request.day, request.count, request.type));
    }

    public Observable<BaseResponse<GuessStockDto>> queryGuessStockList(GuessStockListRequest request) {
        // getTheme_id is compared with null, so a missing id selects the plain list and any
        // non-null id, 0 included, selects the themed call. With theme_id null, offset 0 and limit
        // 20 the query is offset=0&limit=20; theme_id 3 adds theme_id=3 in front.
        if (request.getTheme_id() == null) {
            return observe(mBaseServices.getGuessStockList(request.getOffset(), request.getLimit()));
        } else {
            return observe(mBaseServices.getGuessStockByTheme(request.getTheme_id(), request.getOffset(), request.getLimit()));
        }
    }

    /**
     * The batch request goes through unchanged as the POST body.
     */
    public Observable<BaseResponse<GuessStockInfosResponse>> batchStockGuessInfo(GuessStockInfosRequest request) {
        return observe(mBaseServices.getGuessStockInfos(request));
    }

    /**
     * stockId is sent under the stockCode query name, with market as an int.
     */
    public Observable<BaseResponse<StockGuessInfo>> queryStockGuessInfo(int market, String stockId) {
        return observe(mBaseServices.getStockGuessInfo(market, stockId));
    }

    public Observable<BaseResponse<IntradayStockResponse.StockInfosBean>> guessStock(SecuID secuID) {
        // The endpoint takes an int market, so the SecuID market is converted with
        // AccountInvoker.getMarketFlag. secuID must not be null.
        return observe(mBaseServices.getGuessStock(AccountInvoker.getMarketFlag(secuID.getMarket()), secuID.getCode()));
    }

    public Observable<BaseResponse> guessIntradayStock(GuessIntradayStockRequest request) {
        // Returns the raw BaseResponse of the submit endpoint, so callers can only inspect the
        // envelope.
        return observe(mBaseServices.submitUserGuessIntraday(request));
    }

    // 牛熊证 重券
    public Observable<BaseResponse<PearBullOutstandingResponse>> queryCBBCTop(String market, String symbol, int adType) {
        // market, symbol and adType are forwarded unchanged to the cbbc top endpoint.
        return observe(mBaseServices.getCbbcTop(market, symbol, adType));
    }

    public Observable<BaseResponse<HotETFResponse>> getHotETF() {
        // A parameterless pass-through; every call asks the endpoint for the same resource.
        return observe(mBaseServices.getHotEtf());
    }

}
