/*
 * Implements QuoteHttpLoader by forwarding calls to a Retrofit service, which turns each one into
 * a single HTTP request to quote, search, crypto, option, signal or trade-order endpoints and
 * answers with an RxJava 3 Observable of QuoteHttpResponse. Most public methods only reshape their
 * arguments and return the service Observable unchanged: they pull market, code or symbol out of a
 * SecuID or StockID, or pack values into a request object. A few first pass the Observable through
 * the inherited observe method. The service object is the inherited mBaseServices field, which
 * this class uses but never assigns. queryQuoteEvents is the one place where calls are combined:
 * it runs a quote-events request and a trade-order request one after the other and folds their
 * event lists into one response.
 */
package com.yx.basic.model.quote;

import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.quote.conduct.http.QuoteHttpLoader;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.request.CryptosKLineRequest;
import com.yx.quote.conduct.http.api.request.CryptosMultiKLineRequest;
import com.yx.quote.conduct.http.api.request.CryptosRankRequest;
import com.yx.quote.conduct.http.api.request.CryptosRealtimeRequest;
import com.yx.quote.conduct.http.api.request.CryptosTickRequest;
import com.yx.quote.conduct.http.api.request.CryptosSeltaLixRequest;
import com.yx.quote.conduct.http.api.request.DeepOrderRequest;
import com.yx.quote.conduct.http.api.request.DepthChartRequest;
import com.yx.quote.conduct.http.api.request.ExtInfoRequest;
import com.yx.quote.conduct.http.api.request.KlineOrderRequest;
import com.yx.quote.conduct.http.api.request.KlineOrderRequestV2;
import com.yx.quote.conduct.http.api.request.MultipleRankRequest;
import com.yx.quote.conduct.http.api.request.MultipleSeltaLixRequest;
import com.yx.quote.conduct.http.api.request.RealtimeRequest;
import com.yx.quote.conduct.http.api.request.SignalCheckRequest;
import com.yx.quote.conduct.http.api.request.StatusRequest;
import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.conduct.http.api.response.CapFlowResponse;
import com.yx.quote.conduct.http.api.response.CapNetResponse;
import com.yx.quote.conduct.http.api.response.ChipDistributionResponse;
import com.yx.quote.conduct.http.api.response.CryptosKLineResponse;
import com.yx.quote.conduct.http.api.response.CryptosMultiKLineResponse;
import com.yx.quote.conduct.http.api.response.CryptosMultiTSResponse;
import com.yx.quote.conduct.http.api.response.CryptosRealtimeResponse;
import com.yx.quote.conduct.http.api.response.CryptosTickResponse;
import com.yx.quote.conduct.http.api.response.DealStaticsExchangeResponse;
import com.yx.quote.conduct.http.api.response.DealStaticsResponse;
import com.yx.quote.conduct.http.api.response.DeepOrderBookResponse;
import com.yx.quote.conduct.http.api.response.DividendValidResponse;
import com.yx.quote.conduct.http.api.response.ExtInfoResponse;
import com.yx.quote.conduct.http.api.response.GreyStockListResponse;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.HotCurrencyResponse;
import com.yx.quote.conduct.http.api.response.KLineResponse;
import com.yx.quote.conduct.http.api.response.KlineOrderResponse;
import com.yx.quote.conduct.http.api.response.MultipleRankResponse;
import com.yx.quote.conduct.http.api.response.MultipleSeltaLixResponse;
import com.yx.quote.conduct.http.api.response.OptionChainResponse;
import com.yx.quote.conduct.http.api.response.OptionDateResponse;
import com.yx.quote.conduct.http.api.response.OptionStatisticsResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse;
import com.yx.quote.conduct.http.api.response.RealtimeResponse;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.conduct.http.api.response.StaticDaysResponse;
import com.yx.quote.conduct.http.api.response.StockNotificationResponse;
import com.yx.quote.conduct.http.api.response.StockResponse;
import com.yx.quote.conduct.http.api.response.StockStatusResponse;
import com.yx.quote.conduct.http.api.response.StocksResponse;
import com.yx.quote.conduct.http.api.response.TickProResponse;
import com.yx.quote.conduct.http.api.response.TickResponse;
import com.yx.quote.conduct.http.api.response.SeltaLixFxResponse;
import com.yx.quote.conduct.http.api.response.SeltaLixProResponse;
import com.yx.quote.conduct.http.api.response.SeltaLixResponse;
import com.yx.quote.conduct.http.api.response.USKLineResponse;
import com.yx.quote.conduct.http.api.response.USSeltaLixResponse;
import com.yx.quote.conduct.http.QuoteHttpQueries;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Query;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

import app.util2.AppUtils2;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * BaseLoader is parameterised with the nested QuoteHttpService, which is what gives mBaseServices
 * the endpoint methods declared below. To add an endpoint, declare it in that interface and call
 * it through mBaseServices from a public method here.
 */
class QuoteHttpLoaderImpl extends BaseLoader<QuoteHttpLoaderImpl.QuoteHttpService> implements QuoteHttpLoader {
    /**
     * Each method is a Retrofit declaration. Its annotations give the HTTP verb, the path, the
     * headers and where every argument goes (a URL query parameter or the request body), and the
     * request runs when the returned Observable is subscribed. Every method sends a Domain-Name
     * header: it is quote_info_center for all of them except queryOrderKLine, which sends
     * trade_center. Retrofit resolves paths that begin with a slash from the root of the host, so
     * any path segment of the base URL is dropped for them.
     */
    interface QuoteHttpService {
        /**
         * This is the only path in the interface without a leading slash. Retrofit therefore
         * resolves it relative to the base URL and keeps any path the base URL carries, unlike
         * every other endpoint here.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("quotes-dataservice-app/api/v1/greylist")
        Observable<QuoteHttpResponse<GreyStockListResponse>> queryGreyStockList(@Query("market") String market);

        /**
         * Both queryKLineDatas overloads call this. greyMarket and level are primitive ints, so
         * they are always written into the URL; the SecuID overload fixes greyMarket at 1, and in
         * both overloads the start parameter receives the caller's id argument. type, direction
         * and count are strings passed through unchanged, and Retrofit drops any of them that is
         * null.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v3/kline")
        Observable<QuoteHttpResponse<KLineResponse>> queryKLine(
                @Query("market") String market,
                @Query("symbol") String symbol,
                @Query("greyMarket") int greyMarket,
                @Query("type") String type,
                @Query("start") String start,
                @Query("direction") String direction,
                @Query("count") String count,
                @Query("level") int level
        );

        /**
         * Answers with the same DeepOrderBookResponse type as queryDeepOrderBook but takes a
         * DepthChartRequest. sendDepthChartStream builds that request from the market and code of
         * a SecuID plus a depth.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-dataservice-app/api/v1/depthchart")
        Observable<QuoteHttpResponse<DeepOrderBookResponse>> queryDepthChart(@Body DepthChartRequest request);

        /**
         * date is a boxed Long, so a null from querySeltaLix reaches this call unchanged. type
         * here is an int, unlike the String type of queryKLine.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v3/seltalix")
        Observable<QuoteHttpResponse<SeltaLixResponse>> querySeltaLix2(
                @Query("market") String market,
                @Query("symbol") String symbol,
                @Query("greyMarket") int greyMarket,
                @Query("days") String days,
                @Query("level") int level,
                @Query("type") int type,
                @Query("date") Long date
        );

        /**
         * Shares the /api/v3/tick path with queryTickBasic; the only difference is that this one
         * also sends greyMarket. start, tradeTime, count, level and type are primitives, so all of
         * them are always present in the query string. queryTick(StockID, ...) uses this variant
         * and takes greyMarket from the StockID.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v3/tick")
        Observable<QuoteHttpResponse<TickResponse>> queryTickGreyMarket(
                @Query("market") String market,
                @Query("symbol") String symbol,
                @Query("greyMarket") int greyMarket,
                @Query("start") long start,
                @Query("tradeTime") long tradeTime,
                @Query("count") int count,
                @Query("level") int level,
                @Query("type") int type
        );

        /**
         * excludeNotSHSC is a boxed Integer, but searchStocks passes an int, so that caller never
         * sends null here.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-search/api/v4-2/stocks")
        Observable<QuoteHttpResponse<StocksResponse>> searchStocksByQuery(
                @Query("q") String code,
                @Query("from") int from,
                @Query("size") int size,
                @Query("mkts") String mkts,
                @Query("excludeMkts") String excludeMkts,
                @Query("type1") String type1,
                @Query("type2") String type2,
                @Query("type3") String type3,
                @Query("dailyMargin") int dailyMargin,
                @Query("excludeType1") String excludeType1,
                @Query("excludetype2") String excludeType2,
                @Query("excludetype3") String excludeType3,
                @Query("excludeNotSHSC") Integer excludeNotSHSC);

        /**
         * This and the next two declarations fetch a top list with no parameters at all. They
         * differ only in path (v2-3 top, v2-2 top, and the quotes-marketing search/top), and all
         * three are read as StocksResponse.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-search/api/v2-3/top")
        Observable<QuoteHttpResponse<StocksResponse>> searchStocksTop();

        /**
         * In this class only the deprecated searchStocksTopV2_2 calls this.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-search/api/v2-2/top")
        Observable<QuoteHttpResponse<StocksResponse>> searchStocksTopV2_2();

        /**
         * Called by searchStocksTopV1. Note the different service prefix: quotes-marketing instead
         * of quotes-search.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-marketing/api/v2/search/top")
        Observable<QuoteHttpResponse<StocksResponse>> searchStocksTopV1();

        /**
         * The body is a StatusRequest that queryStatusData builds from a collection of SecuIDs and
         * an int type. The Content-Type header declares it as JSON.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-dataservice-app/api/v2-1/status")
        Observable<QuoteHttpResponse<StockStatusResponse>> queryStockStatus(@Body StatusRequest body);

        /**
         * The path is batchtimesharing. queryMultipleSeltaLix sends one MultipleSeltaLixRequest
         * built from a collection of stock ids, a market and greyMarket, so several stocks go in a
         * single POST.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-dataservice-app/api/v3/batchtimesharing")
        Observable<QuoteHttpResponse<MultipleSeltaLixResponse>> queryMultipleSeltaLix2(@Body MultipleSeltaLixRequest body);

        /**
         * queryMultiRankStockDatas passes its MultipleRankRequest straight through; nothing in
         * this class fills or checks it.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-dataservice-app/api/v2-2/rank")
        Observable<QuoteHttpResponse<MultipleRankResponse>> queryMultiRank(@Body MultipleRankRequest body);

        /**
         * This is the POST variant under v3-1. The plain tick calls are GETs on v3/tick that send
         * query parameters instead of a body.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-dataservice-app/api/v3-1/tick")
        Observable<QuoteHttpResponse<TickProResponse>> queryTickPro(@Body TickProRequest request);

        /**
         * Takes the same RealtimeRequest type as queryRealtimeDetail and answers with a
         * StockResponse. queryStocks builds that request with the two-argument constructor from a
         * codes string and a market.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-dataservice-app/api/v2-2/info")
        Observable<QuoteHttpResponse<StockResponse>> queryStocksInfo(@Body RealtimeRequest body);

        /**
         * Mirrors querySeltaLix2 on the v3-1 path, with session in place of type and a
         * SeltaLixProResponse result. Retrofit leaves a query parameter out of the URL when its
         * value is null, so a null date from querySeltaLixPro sends no date parameter at all.
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v3-1/seltalix")
        Observable<QuoteHttpResponse<SeltaLixProResponse>> querySeltaLixPro2(
                @Query("market") String market,
                @Query("symbol") String symbol,
                @Query("greyMarket") int greyMarket,
                @Query("days") String days,
                @Query("level") int level,
                @Query("session") int session,
                @Query("date") Long date
        );


        /**
         * queryRealtimes builds this body from a collection of stock ids, a market and greyMarket,
         * so one POST covers all listed stocks.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-dataservice-app/api/v3/detail")
        Observable<QuoteHttpResponse<RealtimeResponse>> queryRealtimeDetail(@Body RealtimeRequest bean);

        /**
         * 查询港美股k线
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v2/hkkline")
        Observable<QuoteHttpResponse<USKLineResponse>> queryHkKLine(@Query("id") String id,
                                                               @Query("type") String type,
                                                               @Query("direction") String direction,
                                                               @Query("level") int level);

        /* 查询股票通知信息 */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-basic-service/api/v1/hk/temp-code")
        Observable<QuoteHttpResponse<StockNotificationResponse>> getStockNotification(@Query("code") String market);

        /* 查询美股详情分时 */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v2-2/hktimesharing")
        Observable<QuoteHttpResponse<USSeltaLixResponse>> queryUSSeltaLix(@Query("id") String id,
                                                                           @Query("type") int type,
                                                                           @Query("level") int level);

        /* 查询最小资金流 */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v2-2/mincapflow")
        Observable<QuoteHttpResponse<CapFlowResponse>> queryCapFlow(@Query("id") String id, @Query("type") String type);

        /* 查询资金流向*/
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v2-2/capflow")
        Observable<QuoteHttpResponse<CapNetResponse>> queryCapNet(@Query("id") String id, @Query("type") String type);

        /**
         * 获取筹码分布数据
         *
         * @param id           id
         * @param rights       单复权
         * @param count        一页数多少条
         * @param nextPageBase 分页锚点
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v1/positioncost")
        Observable<QuoteHttpResponse<ChipDistributionResponse>> queryChipDistribution(@Query("id") String id,
                                                                                 @Query("rights") int rights,
                                                                                 @Query("count") int count,
                                                                                 @Query("nextPageRef") long nextPageBase);

        /**
         * The six crypto endpoints share the quotes-bt-qtservice prefix, and all are POSTs with a
         * request object as the body. The matching public methods hand the caller's request over
         * without reading or changing it.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-bt-qtservice/api/v1/kline")
        Observable<QuoteHttpResponse<CryptosKLineResponse>> queryCryptosKLine(@Body CryptosKLineRequest request);

        /**
         * This is the batchkline endpoint: one request object answered as a single
         * CryptosMultiKLineResponse.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-bt-qtservice/api/v1/batchkline")
        Observable<QuoteHttpResponse<CryptosMultiKLineResponse>> queryCryptosMultiKLine(@Body CryptosMultiKLineRequest request);

        /**
         * The rank endpoint answers with CryptosRealtimeResponse, the same response type as the
         * realtime endpoint declared just below.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-bt-qtservice/api/v1/rank")
        Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRank(@Body CryptosRankRequest request);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-bt-qtservice/api/v1/realtime")
        Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRealtimes(@Body CryptosRealtimeRequest request);

        /**
         * Takes one CryptosTickRequest, and queryCryptosTick forwards to it as is.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-bt-qtservice/api/v1/tick")
        Observable<QuoteHttpResponse<CryptosTickResponse>> queryCryptosTick(@Body CryptosTickRequest request);

        /**
         * The path is batchtimeseries and the response type is CryptosMultiTSResponse;
         * queryCryptosSeltaLix forwards to it.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-bt-qtservice/api/v1/batchtimeseries")
        Observable<QuoteHttpResponse<CryptosMultiTSResponse>> queryCryptosSeltaLix(@Body CryptosSeltaLixRequest request);

        /*  查询逐笔成交统计 */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v1/statistic")
        Observable<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(@Query("market") String market,
                                                                       @Query("symbol") String symbol,
                                                                       @Query("type") int type,
                                                                       @Query("bidOrAskType") int bidOrAskType,
                                                                       @Query("marketTimeType") int marketTimeType,
                                                                       @Query("tradeDay") Long tradeDay,
                                                                       @Query("sortType") int sortType,
                                                                       @Query("sortMode") int sortMode);

        /*  查询逐笔成交统计 */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v1/statistic")
        Observable<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(@Query("market") String market,
                                                                       @Query("symbol") String symbol,
                                                                       @Query("greyMarket") int greyMarket,
                                                                       @Query("type") int type,
                                                                       @Query("bidOrAskType") int bidOrAskType,
                                                                       @Query("marketTimeType") int marketTimeType,
                                                                       @Query("tradeDay") Long tradeDay,
                                                                       @Query("sortType") int sortType,
                                                                       @Query("sortMode") int sortMode);

        /*  查询逐笔成交统计（灰市适用） */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v1/statisticexchange")
        Observable<QuoteHttpResponse<DealStaticsExchangeResponse>> queryDealStaticsExchange(@Query("market") String market,
                                                                                       @Query("symbol") String symbol,
                                                                                       @Query("greyMarket") int greyMarket,
                                                                                       @Query("type") int type,
                                                                                       @Query("bidOrAskType") int bidOrAskType,
                                                                                       @Query("marketTimeType") int marketTimeType,
                                                                                       @Query("tradeDay") Long tradeDay,
                                                                                       @Query("sortType") int sortType,
                                                                                       @Query("sortMode") int sortMode);

        /* 查询可用的过往交易日 */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v1/statisticdays")
        Observable<QuoteHttpResponse<StaticDaysResponse>> queryStaticDays(@Query("market") String market);

        /**
         * maturityDate receives the public method's date argument, and maturityPeriodType its
         * filter argument. nextPageBegin is a double, so Retrofit writes it in Java's decimal text
         * form: 12.5 goes out as 12.5, and a whole value such as 3 goes out as 3.0.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v1/optionchain")
        Observable<QuoteHttpResponse<OptionChainResponse>> queryOptionChain(@Query("market") String market,
                                                                       @Query("code") String code,
                                                                       @Query("maturityDate") long maturityDate,
                                                                       @Query("nextPageBegin") double nextPageBegin,
                                                                       @Query("count") int count,
                                                                       @Query("direction") int direction,
                                                                       @Query("maturityPeriodType") int maturityPeriodType);

        /**
         * The option date lookup and the option aggregate lookup below take only market and code,
         * and their public methods route the result through observe.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v1/optiondate")
        Observable<QuoteHttpResponse<OptionDateResponse>> queryOptionDate(@Query("market") String market,
                                                                     @Query("code") String code);

        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v1/optionaggregate")
        Observable<QuoteHttpResponse<OptionStatisticsResponse>> queryOptionStatistic(@Query("market") String market,
                                                                                @Query("code") String code);

        /*  查询逐笔成交 */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v3/tick")
        Observable<QuoteHttpResponse<TickResponse>> queryTickBasic(@Query("market") String market,
                                                              @Query("symbol") String symbol,
                                                              @Query("start") long start,
                                                              @Query("tradeTime") long tradeTime,
                                                              @Query("count") int count,
                                                              @Query("level") int level,
                                                              @Query("type") int type);

        /**
         * The Java parameters beginTime and endTime are sent under the names beginDate and
         * endDate. queryQuoteEvents passes the request's market, code and type as they are,
         * without the currency-code conversion that the trade-order map applies.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-userservice/api/v1/events")
        Observable<QuoteHttpResponse<QuoteEventsResponse>> queryQuoteEvents2(@Query("market") String market,
                                                                        @Query("symbol") String symbol,
                                                                        @Query("type") String type,
                                                                        @Query("beginDate") long beginTime,
                                                                        @Query("endDate") long endTime);

        /**
         * Uses the same query names and argument order as queryQuoteEvents2, but the klineorder
         * path and a KlineOrderResponse result. In this class only the deprecated queryKlineOrders
         * calls it.
         */
        @Deprecated
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-userservice/api/v1/klineorder")
        Observable<QuoteHttpResponse<KlineOrderResponse>> queryKlineOrder(@Query("market") String market,
                                                                     @Query("symbol") String symbol,
                                                                     @Query("type") String type,
                                                                     @Query("beginDate") long beginTime,
                                                                     @Query("endDate") long endTime);

        /**
         * This is the only endpoint sent under the trade_center Domain-Name. Its body is the
         * string map built by queryQuoteTradeOrderEvents. The response is read as
         * QuoteEventsResponse, the same type queryQuoteEvents2 returns, which is what lets
         * queryQuoteEvents concatenate and merge the two.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/query-order-kline/v1")
        Observable<QuoteHttpResponse<QuoteEventsResponse>> queryOrderKLine(@Body Map<String, String> map);

        /**
         * sendDeepBookStream builds this DeepOrderRequest from a SecuID, a depth and a flag saying
         * whether order details are wanted.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-dataservice-app/api/v1/depthorderbook")
        Observable<QuoteHttpResponse<DeepOrderBookResponse>> queryDeepOrderBook(@Body DeepOrderRequest request);

        /**
         * 查询历史扫描/预警数据
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-channel-apiserver/api/v1/get_history_signal_by_stock")
        Observable<QuoteHttpResponse<HistorySignalResponse>> queryHistorySignal(@Query("stock_id") String stockId,
                                                                           @Query("offset") int offset,
                                                                           @Query("limit") int limit);

        /**
         * 权限检查
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/zt-channel-apiserver/api/v1/check-right")
        Observable<QuoteHttpResponse<SignalRightResponse>> checkSignalRight(@Body SignalCheckRequest request);

        /**
         * 权限重置
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-authcheck/api/v1/reset")
        Observable<QuoteHttpResponse<Object>> resetQuoteAuth();

        /**
         * queryExtQuote wraps its three SecuIDs in the ExtInfoRequest posted here.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-dataservice-app/api/v2-2/extquote")
        Observable<QuoteHttpResponse<ExtInfoResponse>> queryExtQuote2(@Body ExtInfoRequest request);

    }


    /**
     * Nothing is set up here; mBaseServices and observe both come from BaseLoader. Because the
     * constructor is protected, only code in this package or a subclass can call it.
     */
    protected QuoteHttpLoaderImpl() {
    }

    /**
     * The trade endpoint's body is declared as Map<String, String>, so every value here is text;
     * the long dates go through String.valueOf, so a start date of 5 becomes "5". The result goes
     * straight to mBaseServices without observe. queryQuoteEvents, the only caller, attaches its
     * own error fallback.
     */
    private Observable<QuoteHttpResponse<QuoteEventsResponse>> queryQuoteTradeOrderEvents(KlineOrderRequest request) {
        Map<String, String> params = new HashMap<>();
        // The market is converted through AppUtils2.getCurrencyCode before it is sent. The other
        // event paths send request.getMarket() unchanged.
        params.put("market", AppUtils2.getCurrencyCode(request.getMarket()));
        params.put("symbol", request.getCode());
        params.put("beginDate", String.valueOf(request.getStartDate()));
        params.put("endDate", String.valueOf(request.getEndDate()));
        // Only the exact strings timeline1Day and kline1Day are translated, to "0" and "1". Any
        // other value, null included, leaves the type key out of the map, because equals is called
        // on the literals. So the server receives no type at all: kline1Day gives type "1", while
        // kline1Week sends no type.
        String type = request.getType();
        if ("timeline1Day".equals(type)) {
            params.put("type", "0");
        }
        if ("kline1Day".equals(type)) {
            params.put("type", "1");
        }
        // Errors from this call are not caught here; queryQuoteEvents attaches onErrorReturn to
        // the returned Observable.
        return mBaseServices.queryOrderKLine(params);
    }

    /**
     * The code argument is sent as the code query parameter, although the service method names
     * that parameter market. This is one of the few calls wrapped in observe.
     */
    @Override
    public Observable<QuoteHttpResponse<StockNotificationResponse>> getStockNotification(String code) {
        return observe(mBaseServices.getStockNotification(code));
    }

    /**
     * stockId is sent as id and the date argument as the type query parameter. This mincapflow
     * call is returned without observe.
     */
    @Override
    public Observable<QuoteHttpResponse<CapFlowResponse>> queryCapFlow(String stockId, String date) {
        return mBaseServices.queryCapFlow(stockId, date);
    }

    /**
     * 查询资金流向
     */
    @Override
    public Observable<QuoteHttpResponse<CapNetResponse>> queryCapNet(String stockId, String date) {
        // Uses the same argument mapping as queryCapFlow (date goes out as type), but calls the
        // capflow path with a form-encoded Content-Type.
        return mBaseServices.queryCapNet(stockId, date);
    }

    /**
     * The arguments are renamed on the way out: type is sent as rights, count as the page size,
     * and duration as nextPageRef, the paging anchor.
     */
    @Override
    public Observable<QuoteHttpResponse<ChipDistributionResponse>> queryChipDistribution(String id, int type, int count, long duration) {
        return mBaseServices.queryChipDistribution(id, type, count, duration);
    }

    /**
     * This and the next five methods pass the caller's crypto request object straight to its
     * endpoint, with no observe wrapping and no checks.
     */
    @Override
    public Observable<QuoteHttpResponse<CryptosKLineResponse>> queryCryptosKLine(CryptosKLineRequest request) {
        return mBaseServices.queryCryptosKLine(request);
    }

    @Override
    public Observable<QuoteHttpResponse<CryptosMultiKLineResponse>> queryCryptosMultiKLine(CryptosMultiKLineRequest request) {
        return mBaseServices.queryCryptosMultiKLine(request);
    }

    /**
     * Returns CryptosRealtimeResponse, the same type as queryCryptosRealtimes, even though the
     * path is rank.
     */
    @Override
    public Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRank(CryptosRankRequest request) {
        return mBaseServices.queryCryptosRank(request);
    }


    @Override
    public Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRealtimes(CryptosRealtimeRequest request) {
        return mBaseServices.queryCryptosRealtimes(request);
    }

    @Override
    public Observable<QuoteHttpResponse<CryptosTickResponse>> queryCryptosTick(CryptosTickRequest request) {
        return mBaseServices.queryCryptosTick(request);
    }

    @Override
    public Observable<QuoteHttpResponse<CryptosMultiTSResponse>> queryCryptosSeltaLix(CryptosSeltaLixRequest request) {
        return mBaseServices.queryCryptosSeltaLix(request);
    }

    /**
     * This eight-argument overload has no greyMarket, so it calls the service variant without that
     * parameter and the query string carries no greyMarket. id goes out as symbol. tradeDay is a
     * boxed Long, and Retrofit leaves it out of the URL when it is null.
     */
    @Override
    public Observable<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(
            String market,
            String id,
            int type,
            int bidOrAskType,
            int marketTimeType,
            Long tradeDay,
            int sortType,
            int sortMode
    ) {
        return mBaseServices.queryDealStatics(market, id, type, bidOrAskType, marketTimeType, tradeDay, sortType, sortMode);
    }

    /**
     * Uses the statisticexchange path, whose response is DealStaticsExchangeResponse rather than
     * DealStaticsResponse. tradeDay is a boxed Long, so it is dropped from the URL when null.
     */
    @Override
    public Observable<QuoteHttpResponse<DealStaticsExchangeResponse>> queryDealStaticsExchange(
            String market,
            String id,
            int type,
            int greyMarket,
            int bidOrAskType,
            int marketTimeType,
            Long tradeDay,
            int sortType,
            int sortMode
    ) {
        return mBaseServices.queryDealStaticsExchange(market, id, type, greyMarket, bidOrAskType, marketTimeType, tradeDay, sortType, sortMode);
    }

    @Override
    public Observable<QuoteHttpResponse<DividendValidResponse>> queryDividendValid(String id) {
        // No request is sent. The result comes from Observable.empty(), and id is not read.
        return Observable.empty();
    }

    @Override
    public Observable<QuoteHttpResponse<ExtInfoResponse>> queryExtQuote(SecuID main, SecuID ah, SecuID adr) {
        // The three ids are wrapped in one ExtInfoRequest in the order given, so callers must keep
        // main, ah and adr in that order.
        return mBaseServices.queryExtQuote2(new ExtInfoRequest(main, ah, adr));
    }

    /**
     * 查询灰市行情
     */
    @Override
    public Observable<QuoteHttpResponse<GreyStockListResponse>> queryGreyStockList(String market) {
        return mBaseServices.queryGreyStockList(market);
    }

    /**
     * 查询历史扫描信号
     */
    @Override
    public Observable<QuoteHttpResponse<HistorySignalResponse>> queryHistorySignal(String stockId, int offset, int limit) {
        // stockId is sent under the snake_case name stock_id, and offset and limit are sent as
        // given.
        return mBaseServices.queryHistorySignal(stockId, offset, limit);
    }


    /**
     * 查询K线
     */
    @Override
    public Observable<QuoteHttpResponse<KLineResponse>> queryKLineDatas(
            SecuID secuID, String type, String id, String direction, String count, int level
    ) {
        // This SecuID overload fixes greyMarket at 1, whereas the StockID overload further down
        // reads it from the StockID. The server receives the id argument as start.
        return mBaseServices.queryKLine(secuID.getMarket(), secuID.getCode(), 1, type, id, direction, count, level);
    }


    /**
     * Sends market and type exactly as the request holds them. By contrast,
     * queryQuoteTradeOrderEvents converts the market and maps type to "0" or "1".
     */
    @Deprecated
    @Override
    public Observable<QuoteHttpResponse<KlineOrderResponse>> queryKlineOrders(KlineOrderRequest request) {
        return mBaseServices.queryKlineOrder(
                request.getMarket(),
                request.getCode(),
                request.getType(),
                request.getStartDate(),
                request.getEndDate()
        );
    }

    /**
     * Passes the request through to the v2-2 rank endpoint.
     */
    @Override
    public Observable<QuoteHttpResponse<MultipleRankResponse>> queryMultiRankStockDatas(MultipleRankRequest request) {
        return mBaseServices.queryMultiRank(request);
    }

    /**
     * The three arguments become one MultipleSeltaLixRequest, posted to batchtimesharing without
     * observe.
     */
    @Override
    public Observable<QuoteHttpResponse<MultipleSeltaLixResponse>> queryMultipleSeltaLix(Collection<StockID> stockIds, String market, int greyMarket) {
        return mBaseServices.queryMultipleSeltaLix2(new MultipleSeltaLixRequest(stockIds, market, greyMarket));
    }


    /**
     * filter is sent as maturityPeriodType and date as maturityDate; count and direction keep
     * their names.
     */
    @Override
    public Observable<QuoteHttpResponse<OptionChainResponse>> queryOptionChain(
            String market,
            String code,
            long date,
            double nextPageBegin,
            int count,
            int direction,
            int filter
    ) {
        return observe(mBaseServices.queryOptionChain(market, code, date, nextPageBegin, count, direction, filter));
    }

    /**
     * Routed through observe, like queryOptionChain and queryOptionStatistic.
     */
    @Override
    public Observable<QuoteHttpResponse<OptionDateResponse>> queryOptionDate(String market, String code) {
        return observe(mBaseServices.queryOptionDate(market, code));
    }

    @Override
    public Observable<QuoteHttpResponse<OptionStatisticsResponse>> queryOptionStatistic(String market, String code) {
        return observe(mBaseServices.queryOptionStatistic(market, code));
    }

    /**
     * Combines up to two event sources into one stream. isSpO enables the userservice events call
     * and isKiMa the trade-order call. When both are set, the events call runs first, and because
     * concat subscribes in order, the trade-order call starts only after it completes. A failed
     * call never ends the stream; it becomes a response with code -1 and null data. scan emits one
     * value per source, each the merged result so far, so the last item holds the full merge.
     */
    @Override
    public Observable<QuoteHttpResponse<QuoteEventsResponse>> queryQuoteEvents(KlineOrderRequest request, boolean isSpO, boolean isKiMa) {
        // onErrorReturn replaces any error with new QuoteHttpResponse(-1, "", null). concat then
        // still moves on to the trade-order source, and scan chooses between a failure and a
        // success instead of the whole stream failing.
        Observable<QuoteHttpResponse<QuoteEventsResponse>> spO = mBaseServices
                .queryQuoteEvents2(
                        request.getMarket(),
                        request.getCode(),
                        request.getType(),
                        request.getStartDate(),
                        request.getEndDate()
                )
                .onErrorReturn(it -> new QuoteHttpResponse<>(-1, "", null));
        // The same -1 fallback is attached to the trade-order call. queryQuoteTradeOrderEvents has
        // already rewritten its market, type and dates into a string map.
        Observable<QuoteHttpResponse<QuoteEventsResponse>> kiMa = queryQuoteTradeOrderEvents(request)
                .onErrorReturn(it -> new QuoteHttpResponse<>(-1, "", null));

        // Both Observables are created above whatever the flags say, but only the ones added here
        // are subscribed, so an unselected source sends no request. With both flags false the list
        // is empty: concat completes at once and the caller receives no item.
        List<Observable<QuoteHttpResponse<QuoteEventsResponse>>> sources = new ArrayList<>(2);
        if (isSpO) sources.add(spO);
        if (isKiMa) sources.add(kiMa);
        // scan emits the first source's response unchanged, then the accumulator's result for each
        // later one. Example with both flags set and both calls successful: events returns 3 items
        // and trade orders 2. Subscribers first get the events response with 3 items, then a
        // response with 5 items.
        return Observable.concat(sources).scan((first, second) -> {
            // On two successes, the second list is appended to the first and the first object is
            // returned. The merged response is therefore the same instance as the first emission,
            // whose list now also holds the trade-order items. This branch needs getData() and
            // getListBeans() to be non-null on every successful response.
            if (first.isSuccess() && second.isSuccess()) {
                QuoteHttpResponse<QuoteEventsResponse> res = first;
                res.getData().getListBeans().addAll(second.getData().getListBeans());
                return res;
            } else if (first.isSuccess()) {
                return first;
            } else if (second.isSuccess()) {
                return second;
            } else {
                // When both calls failed, the events call's -1 response is returned again, so
                // subscribers see that failure twice.
                return first;
            }
        });
    }

    @Override
    public Observable<QuoteHttpResponse<QuoteEventsResponseV2>> queryQuoteEventsV2(KlineOrderRequestV2 request) {
        // No request is sent. The result comes from Observable.empty(), and request is not read.
        return Observable.empty();
    }

    /**
     * Packs the stock ids, market and greyMarket into one RealtimeRequest and posts it to the v3
     * detail endpoint.
     */
    @Override
    public Observable<QuoteHttpResponse<RealtimeResponse>> queryRealtimes(Collection<StockID> stockIds, String market, int greyMarket) {
        return mBaseServices.queryRealtimeDetail(new RealtimeRequest(stockIds, market, greyMarket));
    }

    /**
     * Posts the caller's SignalCheckRequest unchanged to the check-right endpoint.
     */
    @Override
    public Observable<QuoteHttpResponse<SignalRightResponse>> querySignalRight(SignalCheckRequest request) {
        return mBaseServices.checkSignalRight(request);
    }

    /**
     * 查询可用的过往交易日
     */
    @Override
    public Observable<QuoteHttpResponse<StaticDaysResponse>> queryStaticDays(String market) {
        // Routed through observe, like the option and reset calls.
        return observe(mBaseServices.queryStaticDays(market));
    }

    /**
     * 查询股票状态数据
     *
     * @param secuIds 股票id集合
     */
    @Override
    public Observable<QuoteHttpResponse<StockStatusResponse>> queryStatusData(Collection<SecuID> secuIds, int type) {
        // The collection goes into the StatusRequest body together with type; nothing here checks
        // it for null or emptiness.
        return mBaseServices.queryStockStatus(new StatusRequest(secuIds, type));
    }

    /**
     * 查询股票基本信息（名称）
     *
     * @param codes  代码
     * @param market 市场
     */
    @Override
    public Observable<QuoteHttpResponse<StockResponse>> queryStocks(String codes, String market) {
        // codes is a single String, not a collection. It goes into the two-argument
        // RealtimeRequest constructor, whereas queryRealtimes uses the three-argument one.
        return mBaseServices.queryStocksInfo(new RealtimeRequest(codes, market));
    }

    /**
     * This SecuID overload calls queryTickBasic, so no greyMarket is sent; the StockID overload
     * further down does send one.
     */
    @Override
    public Observable<QuoteHttpResponse<TickResponse>> queryTick(SecuID secuID, long start, long tradeTime, int count, int level, int type) {
        return mBaseServices.queryTickBasic(secuID.getMarket(), secuID.getCode(), start, tradeTime, count, level, type);
    }

    /*查询逐笔明细*/
    @Override
    public Observable<QuoteHttpResponse<TickProResponse>> queryTickPro(TickProRequest request) {
        // Passes the request through as a POST to the v3-1 tick endpoint. The raw-typed overload
        // at the end of the class goes through QuoteHttpQueries instead.
        return mBaseServices.queryTickPro(request);
    }

    /**
     * market, symbol and greyMarket all come from the StockID. type is an int here, and Retrofit
     * omits a null date from the URL.
     */
    @Override
    public Observable<QuoteHttpResponse<SeltaLixResponse>> querySeltaLix(StockID stockID, String days, int level, int type, Long date) {
        return mBaseServices.querySeltaLix2(
                stockID.getMarket(),
                stockID.getSymbol(),
                stockID.getGreyMarket(),
                days,
                level,
                type,
                date
        );
    }

    /*单个查询分时微观*/
    @Override
    public Observable<QuoteHttpResponse<SeltaLixProResponse>> querySeltaLixPro(
            StockID stockID,
            String days,
            int level,
            int session,
            Long date
    ) {
        // Does the same unpacking as querySeltaLix, but session fills the session parameter on the
        // v3-1 path, and the result is SeltaLixProResponse.
        return mBaseServices.querySeltaLixPro2(
                stockID.getMarket(),
                stockID.getSymbol(),
                stockID.getGreyMarket(),
                days,
                level,
                session,
                date
        );
    }

    /**
     * id, type and direction go to the hkkline endpoint as they are, with level as an int; no
     * market or symbol split is done.
     */
    @Override
    public Observable<QuoteHttpResponse<USKLineResponse>> queryUSKLineDatas(String id, String type, String direction, int level) {
        return mBaseServices.queryHkKLine(id, type, direction, level);
    }

    /**
     * effectiveData is sent as the type query parameter, and secuID as a plain String id.
     */
    @Override
    public Observable<QuoteHttpResponse<USSeltaLixResponse>> queryUSSeltaLix(String secuID, int effectiveData, int level) {
        return mBaseServices.queryUSSeltaLix(secuID, effectiveData, level);
    }

    /**
     * 重置权限
     */
    @Override
    public Observable<QuoteHttpResponse<Object>> resetQuoteAuth() {
        // Routed through observe, like the option and static-days calls.
        return observe(mBaseServices.resetQuoteAuth());
    }

    /**
     * 代码/名称搜索
     *
     * @param from              起始位置
     * @param size              数据量
     * @param mkts              所属市场 mkt1,mkt2...
     * @param excludeMkts       排除的市场excludeMkt1,excludeMkt2...
     * @param excludeNotSHSC    排除不支持滬港通
     */
    @Override
    public Observable<QuoteHttpResponse<StocksResponse>> searchStocks(
            String q,
            int from,
            int size,
            String mkts,
            String excludeMkts,
            String type1,
            String type2,
            String type3,
            int dailyMargin,
            String excludeType1,
            String excludeType2,
            String excludeType3,
            int excludeNotSHSC
    ) {
        // hs 拆分为 sh,sz 两个市场
        mkts = mkts.replace("hs", "sh,sz");

        // mkts was rewritten just above with String.replace, which swaps every occurrence, so
        // "hk,hs" becomes "hk,sh,sz". A null mkts throws NullPointerException before any request
        // is made. excludeMkts is not rewritten, so an hs there is sent as is. The int
        // excludeNotSHSC is boxed to Integer for the service. The service sends excludeType2 and
        // excludeType3 under the lowercase names excludetype2 and excludetype3.
        return mBaseServices.searchStocksByQuery(
                q,
                from,
                size,
                mkts,
                excludeMkts,
                type1,
                type2,
                type3,
                dailyMargin,
                excludeType1,
                excludeType2,
                excludeType3,
                excludeNotSHSC
        );
    }


    /**
     * Uses the quotes-search v2-3 top list.
     */
    @Override
    public Observable<QuoteHttpResponse<StocksResponse>> searchStocksTop() {
        return mBaseServices.searchStocksTop();
    }


    /**
     * Uses the quotes-marketing search/top list.
     */
    @Override
    public Observable<QuoteHttpResponse<StocksResponse>> searchStocksTopV1() {
        return mBaseServices.searchStocksTopV1();
    }

    /**
     * Deprecated; uses the quotes-search v2-2 top list.
     */
    @Deprecated
    @Override
    public Observable<QuoteHttpResponse<StocksResponse>> searchStocksTopV2_2() {
        return mBaseServices.searchStocksTopV2_2();
    }

    /**
     * Makes one POST to depthorderbook. depth and the containOrderDetail flag travel inside the
     * DeepOrderRequest together with the SecuID's market and code.
     */
    @Override
    public Observable<QuoteHttpResponse<DeepOrderBookResponse>> sendDeepBookStream(
            SecuID secuID,
            int depth,
            boolean containOrderDetail
    ) {
        return mBaseServices.queryDeepOrderBook(
                new DeepOrderRequest(secuID.getMarket(), secuID.getCode(), depth, containOrderDetail)
        );
    }

    /**
     * Same shape as sendDeepBookStream but without the order-detail flag. It posts to depthchart,
     * and the answer is read as the same DeepOrderBookResponse type.
     */
    @Override
    public Observable<QuoteHttpResponse<DeepOrderBookResponse>> sendDepthChartStream(
            SecuID secuID,
            int depth
    ) {
        return mBaseServices.queryDepthChart(
                new DepthChartRequest(secuID.getMarket(), secuID.getCode(), depth)
        );
    }

    /**
     * 查询逐笔成交统计
     *
     * @param market       交易所
     * @param id           股票代码
     */
    @Override
    public Observable<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(
            String market,
            String id,
            int greyMarket,
            int type,
            int bidOrAskType,
            int marketTimeType,
            Long tradeDay,
            int sortType,
            int sortMode
    ) {
        // Unlike the eight-argument overload, this one calls the service variant that sends
        // greyMarket. The arguments follow that variant's parameter order: market, symbol,
        // greyMarket, then type.
        return mBaseServices.queryDealStatics(
                market,
                id,
                greyMarket,
                type,
                bidOrAskType,
                marketTimeType,
                tradeDay,
                sortType,
                sortMode
        );
    }

    /**
     * Unlike the SecuID overload, this one reads greyMarket from the StockID rather than fixing it
     * at 1; id is still sent as start.
     */
    @Override
    public Observable<QuoteHttpResponse<KLineResponse>> queryKLineDatas(
            StockID stockID, String type, String id, String direction, String count, int level
    ) {
        return mBaseServices.queryKLine(
                stockID.getMarket(),
                stockID.getSymbol(),
                stockID.getGreyMarket(),
                type,
                id,
                direction,
                count,
                level
        );
    }

    /**
     * Reads market, symbol and greyMarket from the StockID and calls the greyMarket tick variant,
     * on the same v3/tick path as the SecuID overload.
     */
    @Override
    public Observable<QuoteHttpResponse<TickResponse>> queryTick(StockID stockID, long start, long tradeTime, int count, int level, int type) {
        return mBaseServices.queryTickGreyMarket(
                stockID.getMarket(),
                stockID.getSymbol(),
                stockID.getGreyMarket(),
                start,
                tradeTime,
                count,
                level,
                type
        );
    }

    /**
     * These overloads return the raw Observable type, so callers get no compile-time element type. Each
     * one hands this loader and its arguments to a QuoteHttpQueries helper.
     */
    @Override
    public Observable queryCryptosKLine(String market, String symbol, int type, long start, int count) {
        return QuoteHttpQueries.cryptosKLine(this, market, symbol, type, start, count);
    }

    @Override
    public Observable queryCryptosMultiKLine(Collection pairs, int type, long start, int count) {
        // pairs is also a raw Collection, so QuoteHttpQueries.cryptosMultiKLine decides what it
        // must hold; nothing is checked here.
        return QuoteHttpQueries.cryptosMultiKLine(this, pairs, type, start, count);
    }

    @Override
    public Observable queryCryptosRealtimes(Collection pairs) {
        return QuoteHttpQueries.cryptosRealtimes(this, pairs);
    }

    @Override
    public Observable queryCryptosTick(String market, String symbol, long start, int count) {
        return QuoteHttpQueries.cryptosTick(this, market, symbol, start, count);
    }


    @Override
    public Observable<QuoteHttpResponse<RealtimeResponse>> queryFXRealtimes(Collection<StockID> pairs) {
        return null;
    }


    /**
     * 查询外汇K线
     */
    @Override
    public Observable<QuoteHttpResponse<KLineResponse>> queryFxKLineDatas(
            String market, String code, int type, int level, long id
    ) {
        return null;
    }

    @Override
    public Observable<QuoteHttpResponse<MultipleRankResponse>> queryFxMultiRankStockDatas(MultipleRankRequest request) {
        return null;
    }

    @Override
    public Observable<QuoteHttpResponse<SeltaLixFxResponse>> queryFxSeltaLix(String market, String code, String days) {
        return null;
    }


    @Override
    public Observable<QuoteHttpResponse<HotCurrencyResponse>> queryHotCurrency() {
        return null;
    }

    @Override
    public Observable<QuoteHttpResponse<MultipleSeltaLixResponse>> queryMultipleFxSeltaLix(Collection<StockID> stockIds, String days) {
        return null;
    }

    /**
     * Raw-typed like the crypto overloads. It passes this loader, together with pageContext,
     * dimension, direction and limit as given, to QuoteHttpQueries.tickPro.
     */
    @Override
    public Observable queryTickPro(String market, String symbol, TickProRequest.PageContextBean pageContext, int dimension, int direction, int limit) {
        return QuoteHttpQueries.tickPro(this, market, symbol, pageContext, dimension, direction, limit);
    }
}
