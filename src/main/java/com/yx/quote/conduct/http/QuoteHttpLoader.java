/*
 * Declares the contract for quote HTTP queries covering stocks, FX, options, US stocks, crypto and
 * new or grey-listed stocks, with one RxJava 3 Observable per call carrying a payload-typed
 * QuoteHttpResponse. Securities are named in two ways, as StockID or as SecuID, and several
 * queries are overloaded on both. Many queries also come in pairs: one takes raw arguments and one
 * takes a request object. QuoteHttpQueries turns raw arguments into those request objects and
 * forwards them here, so implementations must answer both forms of each pair.
 */
package com.yx.quote.conduct.http;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.request.CryptosKLineRequest;
import com.yx.quote.conduct.http.api.request.CryptosMultiKLineRequest;
import com.yx.quote.conduct.http.api.request.CryptosRankRequest;
import com.yx.quote.conduct.http.api.request.CryptosRealtimeRequest;
import com.yx.quote.conduct.http.api.request.CryptosTickRequest;
import com.yx.quote.conduct.http.api.request.CryptosSeltaLixRequest;
import com.yx.quote.conduct.http.api.request.KlineOrderRequest;
import com.yx.quote.conduct.http.api.request.KlineOrderRequestV2;
import com.yx.quote.conduct.http.api.request.MultipleRankRequest;
import com.yx.quote.conduct.http.api.request.SignalCheckRequest;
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
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.Collection;

import io.reactivex.rxjava3.core.Observable;

/**
 * Every query returns a Observable wrapping a QuoteHttpResponse typed by its payload, so callers handle
 * all endpoints through one response envelope.
 */
public interface QuoteHttpLoader {
    /**
     * Both filters are plain strings; how an empty or null query or group is treated is left to
     * the implementation.
     */
    Observable<QuoteHttpResponse<StockResponse>>  queryStocks(String query, String group);

    /**
     * Takes three separate SecuIDs named main, ah and adr, so callers must pass each related
     * listing explicitly rather than one id.
     */
    Observable<QuoteHttpResponse<ExtInfoResponse>> queryExtQuote(SecuID main, SecuID ah, SecuID adr);

    Observable<QuoteHttpResponse<CapFlowResponse>> queryCapFlow(String code, String market);

    Observable<QuoteHttpResponse<CapNetResponse>> queryCapNet(String code, String market);

    /**
     * Takes many ids in one call; the int status is passed through as given, with no constant type
     * on it here.
     */
    Observable<QuoteHttpResponse<StockStatusResponse>>  queryStatusData(Collection<SecuID> ids, int status);

    /**
     * Marked deprecated, so the compiler warns at call sites. queryQuoteEvents takes the same
     * KlineOrderRequest plus two flags, and queryQuoteEventsV2 takes its own KlineOrderRequestV2.
     */
    @Deprecated
    Observable<QuoteHttpResponse<KlineOrderResponse>> queryKlineOrders(KlineOrderRequest request);

    Observable<QuoteHttpResponse<QuoteEventsResponse>> queryQuoteEvents(KlineOrderRequest request, boolean firstFlag, boolean secondFlag);

    Observable<QuoteHttpResponse<QuoteEventsResponseV2>>  queryQuoteEventsV2(KlineOrderRequestV2 request);

    /**
     * Batch query whose type string and mode int are passed through as given; the FX variant below
     * returns the same RealtimeResponse type but takes only the ids.
     */
    Observable<QuoteHttpResponse<RealtimeResponse>> queryRealtimes(Collection<StockID> id, String type, int mode);

    Observable<QuoteHttpResponse<RealtimeResponse>> queryFXRealtimes(Collection<StockID> id);

    Observable<QuoteHttpResponse<SignalRightResponse>> querySignalRight(SignalCheckRequest request);

    Observable<QuoteHttpResponse<DividendValidResponse>> queryDividendValid(String code);

    /**
     * StockID form of the K-line query; the SecuID overload below has the same parameters in the
     * same order, and range bounds are strings here.
     */
    Observable<QuoteHttpResponse<KLineResponse>> queryKLineDatas(StockID id, String period, String fq, String start, String endTime, int isIndex);

    /**
     * QuoteHttpQueries.kLineDatas passes id.toStock() rather than a StockID, so that helper does
     * not pass its StockID unchanged.
     */
    Observable<QuoteHttpResponse<KLineResponse>> queryKLineDatas(SecuID id, String period, String fq, String start, String endTime, int isIndex);

    /**
     * FX K-lines are addressed by code and market strings plus a type, a count and a long time,
     * rather than by an id object.
     */
    Observable<QuoteHttpResponse<KLineResponse>>  queryFxKLineDatas(String code, String market, int type, int count , long time);

    /**
     * The stock and FX rank queries share MultipleRankRequest and MultipleRankResponse, so one
     * request object can be sent to either.
     */
    Observable<QuoteHttpResponse<MultipleRankResponse>> queryMultiRankStockDatas(MultipleRankRequest request);

    Observable<QuoteHttpResponse<MultipleRankResponse>> queryFxMultiRankStockDatas(MultipleRankRequest request);

    /**
     * Both order-book calls return DeepOrderBookResponse for a depth; only this one carries the
     * enabled flag.
     */
    Observable<QuoteHttpResponse<DeepOrderBookResponse>> sendDeepBookStream(SecuID id, int depth, boolean enabled);

    Observable<QuoteHttpResponse<DeepOrderBookResponse>> sendDepthChartStream(SecuID id, int depth);

    Observable<QuoteHttpResponse<OptionStatisticsResponse>> queryOptionStatistic(String code, String market);

    Observable<QuoteHttpResponse<OptionDateResponse>> queryOptionDate(String code, String market);

    /**
     * Seven positional arguments, five of them numeric, so a call compiles even with values out of
     * order; check each position against the implementation.
     */
    Observable<QuoteHttpResponse<OptionChainResponse>> queryOptionChain(String code, String market,long time, double price, int count, int start, int type);

    /**
     * Takes no arguments, and its payload is typed Object, so callers get no typed body and can
     * only rely on the envelope.
     */
    Observable<QuoteHttpResponse<Object>> resetQuoteAuth();

    /**
     * notShowPrice is an int, not a boolean, so callers pass it as a number.
     */
    Observable<QuoteHttpResponse<ChipDistributionResponse>> queryChipDistribution(String code, int notShowPrice,int size,long ms);

    /**
     * The two queryTick overloads differ only in the identifier type; QuoteHttpQueries.tick passes
     * id.toStock().
     */
    Observable<QuoteHttpResponse<TickResponse>> queryTick(StockID id, long time, long start, int size, int type, int seqId);
    Observable<QuoteHttpResponse<TickResponse>> queryTick(SecuID id, long time, long start, int size, int type, int seqId);

    Observable<QuoteHttpResponse<TickProResponse>> queryTickPro(TickProRequest request);
    /**
     * QuoteHttpQueries.tickPro builds a TickProRequest from these six arguments in this order and
     * calls the request overload above instead.
     */
    Observable<QuoteHttpResponse<TickProResponse>> queryTickPro(String securityCode, String exchangeMic, TickProRequest.PageContextBean pageContext, int direction, int after, int seqId);

    /**
     * endTime is a boxed Long, so callers may pass null; the plain and Pro versions below take
     * identical arguments and differ only in the response type.
     */
    Observable<QuoteHttpResponse<SeltaLixResponse>> querySeltaLix(StockID id, String us, int fuquan, int n, Long endTime);

    Observable<QuoteHttpResponse<SeltaLixProResponse>> querySeltaLixPro(StockID id, String us, int fuquan, int n, Long endTime);

    Observable<QuoteHttpResponse<SeltaLixFxResponse>> queryFxSeltaLix(String code, String market,String type);
    /**
     * Batch version over many StockIDs with a count; the FX batch below takes no count.
     */
    Observable<QuoteHttpResponse<MultipleSeltaLixResponse>> queryMultipleSeltaLix(Collection<StockID> id, String type, int count);
    Observable<QuoteHttpResponse<MultipleSeltaLixResponse>> queryMultipleFxSeltaLix(Collection<StockID> id, String type);
    /**
     * Keyed by code alone, with no market argument.
     */
    Observable<QuoteHttpResponse<StaticDaysResponse>> queryStaticDays(String code);

    /**
     * Takes no arguments, so each call asks for the same list.
     */
    Observable<QuoteHttpResponse<HotCurrencyResponse>> queryHotCurrency();

    /**
     * Pages by a start offset and a count.
     */
    Observable<QuoteHttpResponse<HistorySignalResponse>> queryHistorySignal(String code, int start,int count);

    Observable<QuoteHttpResponse<StockNotificationResponse>> getStockNotification(String market);

    // ========== 美股分时/K线 ========
    Observable<QuoteHttpResponse<USSeltaLixResponse>> queryUSSeltaLix(String code,int dayNight,int night);
    Observable<QuoteHttpResponse<USKLineResponse>> queryUSKLineDatas(String code, String period,String start,int count);

    // ========= 加密货币 ===========
    Observable<QuoteHttpResponse<CryptosKLineResponse>> queryCryptosKLine(String code, String market,int interval,long us,int n);
    Observable<QuoteHttpResponse<CryptosKLineResponse>> queryCryptosKLine(CryptosKLineRequest request);
    /**
     * QuoteHttpQueries.cryptosTick builds a CryptosTickRequest from these four values and calls
     * the overload below.
     */
    Observable<QuoteHttpResponse<CryptosTickResponse>> queryCryptosTick(String cryptosCode, String market,long us,int n);
    Observable<QuoteHttpResponse<CryptosTickResponse>> queryCryptosTick(CryptosTickRequest request);
    /**
     * QuoteHttpQueries.cryptosRealtimes wraps its id collection in a CryptosRealtimeRequest and
     * calls the request overload.
     */
    Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRealtimes(Collection<StockID> ids);
    Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRealtimes(CryptosRealtimeRequest request);
    Observable<QuoteHttpResponse<CryptosMultiTSResponse>> queryCryptosSeltaLix(CryptosSeltaLixRequest request);
    /**
     * Takes SecuIDs, not StockIDs, plus a timeFrame, us and n; QuoteHttpQueries.cryptosMultiKLine
     * packs them into a CryptosMultiKLineRequest.
     */
    Observable<QuoteHttpResponse<CryptosMultiKLineResponse>> queryCryptosMultiKLine(Collection<SecuID> klineList, int timeFrame,long us,int n);
    Observable<QuoteHttpResponse<CryptosMultiKLineResponse>> queryCryptosMultiKLine(CryptosMultiKLineRequest request);
    /**
     * Rank results come back as CryptosRealtimeResponse, the same payload as the realtime queries,
     * not a rank-specific type.
     */
    Observable<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRank(CryptosRankRequest request);

    // ========== 新股旧股 =========
    // 查灰度股（新股旧股）列表
    Observable<QuoteHttpResponse<GreyStockListResponse>> queryGreyStockList(String type);
    /**
     * Thirteen positional filter and paging arguments, most of them strings, so swapped arguments
     * still compile; extendParaFlag is an int next to extendParas.
     */
    Observable<QuoteHttpResponse<StocksResponse>> searchStocks(String catId, int page, int pageSize, String sector, String region, String exchange, String fundType, String currency, int top, String orderby, String ordertype,String extendParas, int extendParaFlag);

    Observable<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(String code, String exchangeMic,@GreyType int status, int direction, int page, int limit,Long time,int start,int after);

    Observable<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(String code, String exchangeMic, int direction, int page, int limit,Long time,int start,int after);

    /**
     * Same argument shape as the status variant of queryDealStatics, but it returns
     * DealStaticsExchangeResponse.
     */
    Observable<QuoteHttpResponse<DealStaticsExchangeResponse>> queryDealStaticsExchange(String code, String exchangeMic,@GreyType int status, int direction, int page,int limit,Long time,int start,int after);
    /**
     * The three top-list queries take no arguments and share StocksResponse; the last is marked
     * deprecated.
     */
    Observable<QuoteHttpResponse<StocksResponse>> searchStocksTop();
    Observable<QuoteHttpResponse<StocksResponse>> searchStocksTopV1();
    @Deprecated
    Observable<QuoteHttpResponse<StocksResponse>> searchStocksTopV2_2();
}
