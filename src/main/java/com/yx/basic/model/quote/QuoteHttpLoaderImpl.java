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

import tjc.eya_2;
import tjc.zkx_2;

import xcz.clx_2;

import app.util2.AppUtils2;

class QuoteHttpLoaderImpl extends BaseLoader<QuoteHttpLoaderImpl.QuoteHttpService> implements QuoteHttpLoader {
    /**
     * Every declaration pairs a path with a header list that includes a Domain-Name header. The
     * string inside each parameter annotation is the key a value is sent under, and that key is
     * not always the Java parameter name.
     */
    interface QuoteHttpService {
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("quotes-dataservice-app/api/v1/greylist")
        clx_2<QuoteHttpResponse<GreyStockListResponse>> queryGreyStockList(@eya_2("market") String market);

        /**
         * count is a String and level an int. queryKLineDatas passes its id argument in as start.
         */
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v3/kline")
        clx_2<QuoteHttpResponse<KLineResponse>> queryKLine(
                @eya_2("market") String market,
                @eya_2("symbol") String symbol,
                @eya_2("greyMarket") int greyMarket,
                @eya_2("type") String type,
                @eya_2("start") String start,
                @eya_2("direction") String direction,
                @eya_2("count") String count,
                @eya_2("level") int level
        );

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-dataservice-app/api/v1/depthchart")
        clx_2<QuoteHttpResponse<DeepOrderBookResponse>> queryDepthChart(@tjc.vtn_2 DepthChartRequest request);

        /**
         * date is a boxed Long, so a null from querySeltaLix reaches this call unchanged. type
         * here is an int, unlike the String type of queryKLine.
         */
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v3/seltalix")
        clx_2<QuoteHttpResponse<SeltaLixResponse>> querySeltaLix2(
                @eya_2("market") String market,
                @eya_2("symbol") String symbol,
                @eya_2("greyMarket") int greyMarket,
                @eya_2("days") String days,
                @eya_2("level") int level,
                @eya_2("type") int type,
                @eya_2("date") Long date
        );

        /**
         * This shares the v3/tick path with queryTickBasic. The only difference is the extra
         * greyMarket key.
         */
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v3/tick")
        clx_2<QuoteHttpResponse<TickResponse>> queryTickGreyMarket(
                @eya_2("market") String market,
                @eya_2("symbol") String symbol,
                @eya_2("greyMarket") int greyMarket,
                @eya_2("start") long start,
                @eya_2("tradeTime") long tradeTime,
                @eya_2("count") int count,
                @eya_2("level") int level,
                @eya_2("type") int type
        );

        /**
         * The value of the Java parameter mkys goes out under the key mkts. excludeNotSHSC is a
         * boxed Integer, but searchStocks passes an int, so that caller never sends null here.
         */
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-search/api/v4-2/stocks")
        clx_2<QuoteHttpResponse<StocksResponse>> searchStocksByQuery(
                @eya_2("q") String code,
                @eya_2("from") int from,
                @eya_2("size") int size,
                @eya_2("mkts") String mkys,
                @eya_2("excludeMkts") String excludeMkts,
                @eya_2("type1") String type1,
                @eya_2("type2") String type2,
                @eya_2("type3") String type3,
                @eya_2("dailyMargin") int dailyMargin,
                @eya_2("excludeType1") String excludeType1,
                @eya_2("excludetype2") String excludeType2,
                @eya_2("excludetype3") String excludeType3,
                @eya_2("excludeNotSHSC") Integer excludeNotSHSC);

        /**
         * searchStocksTop, searchStocksTopV2_2 and searchStocksTopV1 use three distinct paths:
         * v2-3/top, v2-2/top and the marketing search/top. The method names do not follow the path
         * versions.
         */
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-search/api/v2-3/top")
        clx_2<QuoteHttpResponse<StocksResponse>> searchStocksTop();

        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-search/api/v2-2/top")
        clx_2<QuoteHttpResponse<StocksResponse>> searchStocksTopV2_2();

        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-marketing/api/v2/search/top")
        clx_2<QuoteHttpResponse<StocksResponse>> searchStocksTopV1();

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-dataservice-app/api/v2-1/status")
        clx_2<QuoteHttpResponse<StockStatusResponse>> queryStockStatus(@tjc.vtn_2 StatusRequest body);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-dataservice-app/api/v3/batchtimesharing")
        clx_2<QuoteHttpResponse<MultipleSeltaLixResponse>> queryMultipleSeltaLix2(@tjc.vtn_2 MultipleSeltaLixRequest body);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-dataservice-app/api/v2-2/rank")
        clx_2<QuoteHttpResponse<MultipleRankResponse>> queryMultiRank(@tjc.vtn_2 MultipleRankRequest body);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-dataservice-app/api/v3-1/tick")
        clx_2<QuoteHttpResponse<TickProResponse>> queryTickPro(@tjc.vtn_2 TickProRequest request);

        /**
         * queryStocks builds this RealtimeRequest from a code string and a market with the
         * two-argument constructor.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-dataservice-app/api/v2-2/info")
        clx_2<QuoteHttpResponse<StockResponse>> queryStocksInfo(@tjc.vtn_2 RealtimeRequest body);

        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v3-1/seltalix")
        clx_2<QuoteHttpResponse<SeltaLixProResponse>> querySeltaLixPro2(
                @eya_2("market") String market,
                @eya_2("symbol") String symbol,
                @eya_2("greyMarket") int greyMarket,
                @eya_2("days") String days,
                @eya_2("level") int level,
                @eya_2("session") int session,
                @eya_2("date") Long date
        );


        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-dataservice-app/api/v3/detail")
        clx_2<QuoteHttpResponse<RealtimeResponse>> queryRealtimeDetail(@tjc.vtn_2 RealtimeRequest bean);

        /**
         * 查询港美股k线
         */
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v2/hkkline")
        clx_2<QuoteHttpResponse<USKLineResponse>> queryHkKLine(@eya_2("id") String id,
                                                               @eya_2("type") String type,
                                                               @eya_2("direction") String direction,
                                                               @eya_2("level") int level);

        /* 查询股票通知信息 */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-basic-service/api/v1/hk/temp-code")
        clx_2<QuoteHttpResponse<StockNotificationResponse>> getStockNotification(@eya_2("code") String market);

        /* 查询美股详情分时 */
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v2-2/hktimesharing")
        clx_2<QuoteHttpResponse<USSeltaLixResponse>> queryUSSeltaLix(@eya_2("id") String id,
                                                                           @eya_2("type") int type,
                                                                           @eya_2("level") int level);

        /* 查询最小资金流 */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v2-2/mincapflow")
        clx_2<QuoteHttpResponse<CapFlowResponse>> queryCapFlow(@eya_2("id") String id, @eya_2("type") String type);

        /* 查询资金流向*/
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v2-2/capflow")
        clx_2<QuoteHttpResponse<CapNetResponse>> queryCapNet(@eya_2("id") String id, @eya_2("type") String type);

        /**
         * 获取筹码分布数据
         *
         * @param id           id
         * @param rights       单复权
         * @param count        一页数多少条
         * @param nextPageBase 分页锚点
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v1/positioncost")
        clx_2<QuoteHttpResponse<ChipDistributionResponse>> queryChipDistribution(@eya_2("id") String id,
                                                                                 @eya_2("rights") int rights,
                                                                                 @eya_2("count") int count,
                                                                                 @eya_2("nextPageRef") long nextPageBase);

        /**
         * The crypto calls all go to quotes-bt-qtservice. The rank call returns
         * CryptosRealtimeResponse, the same type as the realtime call.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-bt-qtservice/api/v1/kline")
        clx_2<QuoteHttpResponse<CryptosKLineResponse>> queryCryptosKLine(@tjc.vtn_2 CryptosKLineRequest request);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-bt-qtservice/api/v1/batchkline")
        clx_2<QuoteHttpResponse<CryptosMultiKLineResponse>> queryCryptosMultiKLine(@tjc.vtn_2 CryptosMultiKLineRequest request);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-bt-qtservice/api/v1/rank")
        clx_2<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRank(@tjc.vtn_2 CryptosRankRequest request);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-bt-qtservice/api/v1/realtime")
        clx_2<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRealtimes(@tjc.vtn_2 CryptosRealtimeRequest request);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-bt-qtservice/api/v1/tick")
        clx_2<QuoteHttpResponse<CryptosTickResponse>> queryCryptosTick(@tjc.vtn_2 CryptosTickRequest request);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-bt-qtservice/api/v1/batchtimeseries")
        clx_2<QuoteHttpResponse<CryptosMultiTSResponse>> queryCryptosSeltaLix(@tjc.vtn_2 CryptosSeltaLixRequest request);

        /*  查询逐笔成交统计 */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v1/statistic")
        clx_2<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(@eya_2("market") String market,
                                                                       @eya_2("symbol") String symbol,
                                                                       @eya_2("type") int type,
                                                                       @eya_2("bidOrAskType") int bidOrAskType,
                                                                       @eya_2("marketTimeType") int marketTimeType,
                                                                       @eya_2("tradeDay") Long tradeDay,
                                                                       @eya_2("sortType") int sortType,
                                                                       @eya_2("sortMode") int sortMode);

        /*  查询逐笔成交统计 */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v1/statistic")
        clx_2<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(@eya_2("market") String market,
                                                                       @eya_2("symbol") String symbol,
                                                                       @eya_2("greyMarket") int greyMarket,
                                                                       @eya_2("type") int type,
                                                                       @eya_2("bidOrAskType") int bidOrAskType,
                                                                       @eya_2("marketTimeType") int marketTimeType,
                                                                       @eya_2("tradeDay") Long tradeDay,
                                                                       @eya_2("sortType") int sortType,
                                                                       @eya_2("sortMode") int sortMode);

        /*  查询逐笔成交统计（灰市适用） */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v1/statisticexchange")
        clx_2<QuoteHttpResponse<DealStaticsExchangeResponse>> queryDealStaticsExchange(@eya_2("market") String market,
                                                                                       @eya_2("symbol") String symbol,
                                                                                       @eya_2("greyMarket") int greyMarket,
                                                                                       @eya_2("type") int type,
                                                                                       @eya_2("bidOrAskType") int bidOrAskType,
                                                                                       @eya_2("marketTimeType") int marketTimeType,
                                                                                       @eya_2("tradeDay") Long tradeDay,
                                                                                       @eya_2("sortType") int sortType,
                                                                                       @eya_2("sortMode") int sortMode);

        /* 查询可用的过往交易日 */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v1/statisticdays")
        clx_2<QuoteHttpResponse<StaticDaysResponse>> queryStaticDays(@eya_2("market") String market);

        /**
         * queryOptionChain's filter argument is sent as maturityPeriodType and its date as
         * maturityDate. nextPageBegin is a double, not a long.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v1/optionchain")
        clx_2<QuoteHttpResponse<OptionChainResponse>> queryOptionChain(@eya_2("market") String market,
                                                                       @eya_2("code") String code,
                                                                       @eya_2("maturityDate") long maturityDate,
                                                                       @eya_2("nextPageBegin") double nextPageBegin,
                                                                       @eya_2("count") int count,
                                                                       @eya_2("direction") int direction,
                                                                       @eya_2("maturityPeriodType") int maturityPeriodType);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v1/optiondate")
        clx_2<QuoteHttpResponse<OptionDateResponse>> queryOptionDate(@eya_2("market") String market,
                                                                     @eya_2("code") String code);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v1/optionaggregate")
        clx_2<QuoteHttpResponse<OptionStatisticsResponse>> queryOptionStatistic(@eya_2("market") String market,
                                                                                @eya_2("code") String code);

        /*  查询逐笔成交 */
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-dataservice-app/api/v3/tick")
        clx_2<QuoteHttpResponse<TickResponse>> queryTickBasic(@eya_2("market") String market,
                                                              @eya_2("symbol") String symbol,
                                                              @eya_2("start") long start,
                                                              @eya_2("tradeTime") long tradeTime,
                                                              @eya_2("count") int count,
                                                              @eya_2("level") int level,
                                                              @eya_2("type") int type);

        /**
         * The Java names beginTime and endTime are sent as beginDate and endDate. type is sent as
         * given, without the 0/1 mapping used for the order k-line body.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-userservice/api/v1/events")
        clx_2<QuoteHttpResponse<QuoteEventsResponse>> queryQuoteEvents2(@eya_2("market") String market,
                                                                        @eya_2("symbol") String symbol,
                                                                        @eya_2("type") String type,
                                                                        @eya_2("beginDate") long beginTime,
                                                                        @eya_2("endDate") long endTime);

        @Deprecated
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-userservice/api/v1/klineorder")
        clx_2<QuoteHttpResponse<KlineOrderResponse>> queryKlineOrder(@eya_2("market") String market,
                                                                     @eya_2("symbol") String symbol,
                                                                     @eya_2("type") String type,
                                                                     @eya_2("beginDate") long beginTime,
                                                                     @eya_2("endDate") long endTime);

        /**
         * This is the only declaration whose Domain-Name is trade_center. Its body is the string
         * map built by queryQuoteTradeOrderEvents, so the keys sent are exactly the ones that
         * method puts.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @zkx_2("/intel-trade/api/order/query-order-kline/v1")
        clx_2<QuoteHttpResponse<QuoteEventsResponse>> queryOrderKLine(@tjc.vtn_2 Map<String, String> map);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-dataservice-app/api/v1/depthorderbook")
        clx_2<QuoteHttpResponse<DeepOrderBookResponse>> queryDeepOrderBook(@tjc.vtn_2 DeepOrderRequest request);

        /**
         * 查询历史扫描/预警数据
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/zt-channel-apiserver/api/v1/get_history_signal_by_stock")
        clx_2<QuoteHttpResponse<HistorySignalResponse>> queryHistorySignal(@eya_2("stock_id") String stockId,
                                                                           @eya_2("offset") int offset,
                                                                           @eya_2("limit") int limit);

        /**
         * 权限检查
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/zt-channel-apiserver/api/v1/check-right")
        clx_2<QuoteHttpResponse<SignalRightResponse>> checkSignalRight(@tjc.vtn_2 SignalCheckRequest request);

        /**
         * 权限重置
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @tjc.guh_2("/quotes-authcheck/api/v1/reset")
        clx_2<QuoteHttpResponse<Object>> resetQuoteAuth();

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-dataservice-app/api/v2-2/extquote")
        clx_2<QuoteHttpResponse<ExtInfoResponse>> queryExtQuote2(@tjc.vtn_2 ExtInfoRequest request);

    }


    /**
     * The class is package-private and has a protected no-arg constructor, so instances are made
     * within this package or by subclasses. mBaseServices is inherited from BaseLoader.
     */
    protected QuoteHttpLoaderImpl() {
    }

    /**
     * Builds the string map sent as the body of the trade_center order k-line call. Every value is
     * a string, and dates go through String.valueOf, so a start date of 1700000000000 is sent as
     * "1700000000000".
     */
    private clx_2<QuoteHttpResponse<QuoteEventsResponse>> queryQuoteTradeOrderEvents(KlineOrderRequest request) {
        Map<String, String> params = new HashMap<>();
        // The market is converted with AppUtils2.getCurrencyCode first. queryQuoteEvents2 receives
        // request.getMarket() unconverted, so the two sources can get different market values from
        // the same request.
        params.put("market", AppUtils2.getCurrencyCode(request.getMarket()));
        params.put("symbol", request.getCode());
        params.put("beginDate", String.valueOf(request.getStartDate()));
        params.put("endDate", String.valueOf(request.getEndDate()));
        // Only timeline1Day and kline1Day are mapped, to "0" and "1". Any other type, including
        // null, leaves the type key out of the map entirely. Calling equals on the literal keeps a
        // null type from throwing.
        String type = request.getType();
        if ("timeline1Day".equals(type)) {
            params.put("type", "0");
        }
        if ("kline1Day".equals(type)) {
            params.put("type", "1");
        }
        return mBaseServices.queryOrderKLine(params);
    }

    @Override
    public clx_2<QuoteHttpResponse<StockNotificationResponse>> getStockNotification(String code) {
        return observe(mBaseServices.getStockNotification(code));
    }

    /**
     * The second argument, named date here, is sent under the key type.
     */
    @Override
    public clx_2<QuoteHttpResponse<CapFlowResponse>> queryCapFlow(String stockId, String date) {
        return mBaseServices.queryCapFlow(stockId, date);
    }

    /**
     * 查询资金流向
     */
    @Override
    public clx_2<QuoteHttpResponse<CapNetResponse>> queryCapNet(String stockId, String date) {
        return mBaseServices.queryCapNet(stockId, date);
    }

    /**
     * type is sent under the key rights and duration under nextPageRef.
     */
    @Override
    public clx_2<QuoteHttpResponse<ChipDistributionResponse>> queryChipDistribution(String id, int type, int count, long duration) {
        return mBaseServices.queryChipDistribution(id, type, count, duration);
    }

    @Override
    public clx_2<QuoteHttpResponse<CryptosKLineResponse>> queryCryptosKLine(CryptosKLineRequest request) {
        return mBaseServices.queryCryptosKLine(request);
    }

    @Override
    public clx_2<QuoteHttpResponse<CryptosMultiKLineResponse>> queryCryptosMultiKLine(CryptosMultiKLineRequest request) {
        return mBaseServices.queryCryptosMultiKLine(request);
    }

    @Override
    public clx_2<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRank(CryptosRankRequest request) {
        return mBaseServices.queryCryptosRank(request);
    }


    @Override
    public clx_2<QuoteHttpResponse<CryptosRealtimeResponse>> queryCryptosRealtimes(CryptosRealtimeRequest request) {
        return mBaseServices.queryCryptosRealtimes(request);
    }

    @Override
    public clx_2<QuoteHttpResponse<CryptosTickResponse>> queryCryptosTick(CryptosTickRequest request) {
        return mBaseServices.queryCryptosTick(request);
    }

    @Override
    public clx_2<QuoteHttpResponse<CryptosMultiTSResponse>> queryCryptosSeltaLix(CryptosSeltaLixRequest request) {
        return mBaseServices.queryCryptosSeltaLix(request);
    }

    @Override
    public clx_2<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(
            String market,
            String id,
            int type,
            int bidOrAskType,
            int marketTimeType,
            Long tradeDay,
            int sortType,
            int sortMode
    ) {
        // This calls the eight-argument declaration, so no greyMarket key is sent. The other
        // queryDealStatics overload in this class goes through the nine-argument declaration on
        // the same path.
        return mBaseServices.queryDealStatics(market, id, type, bidOrAskType, marketTimeType, tradeDay, sortType, sortMode);
    }

    @Override
    public clx_2<QuoteHttpResponse<DealStaticsExchangeResponse>> queryDealStaticsExchange(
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
    public clx_2<QuoteHttpResponse<DividendValidResponse>> queryDividendValid(String id) {
        // No request is sent. The result comes from clx_2.qej(), and id is not read.
        return clx_2.qej();
    }

    @Override
    public clx_2<QuoteHttpResponse<ExtInfoResponse>> queryExtQuote(SecuID secuID, SecuID us, SecuID sh) {
        // The three ids are wrapped in one ExtInfoRequest in the order given, so callers must keep
        // secuID, us and sh in that order.
        return mBaseServices.queryExtQuote2(new ExtInfoRequest(secuID, us, sh));
    }

    /**
     * 查询灰市行情
     */
    @Override
    public clx_2<QuoteHttpResponse<GreyStockListResponse>> queryGreyStockList(String market) {
        return mBaseServices.queryGreyStockList(market);
    }

    /**
     * 查询历史扫描信号
     */
    @Override
    public clx_2<QuoteHttpResponse<HistorySignalResponse>> queryHistorySignal(String stockId, int offset, int limit) {
        return mBaseServices.queryHistorySignal(stockId, offset, limit);
    }


    /**
     * 查询K线
     */
    @Override
    public clx_2<QuoteHttpResponse<KLineResponse>> queryKLineDatas(
            SecuID secuID, String type, String id, String direction, String count, int level
    ) {
        // This SecuID overload always sends greyMarket 1, while the StockID overload sends
        // stockID.getGreyMarket(). In both overloads, the id argument is what goes out under the
        // key start.
        return mBaseServices.queryKLine(secuID.getMarket(), secuID.getCode(), 1, type, id, direction, count, level);
    }


    @Deprecated
    @Override
    public clx_2<QuoteHttpResponse<KlineOrderResponse>> queryKlineOrders(KlineOrderRequest request) {
        // Request fields are forwarded as they are, with no type mapping and no currency-code
        // conversion of the market.
        return mBaseServices.queryKlineOrder(
                request.getMarket(),
                request.getCode(),
                request.getType(),
                request.getStartDate(),
                request.getEndDate()
        );
    }

    @Override
    public clx_2<QuoteHttpResponse<MultipleRankResponse>> queryMultiRankStockDatas(MultipleRankRequest request) {
        return mBaseServices.queryMultiRank(request);
    }

    @Override
    public clx_2<QuoteHttpResponse<MultipleSeltaLixResponse>> queryMultipleSeltaLix(Collection<StockID> stockIds, String market, int greyMarket) {
        return mBaseServices.queryMultipleSeltaLix2(new MultipleSeltaLixRequest(stockIds, market, greyMarket));
    }


    @Override
    public clx_2<QuoteHttpResponse<OptionChainResponse>> queryOptionChain(
            String market,
            String code,
            long date,
            double nextPageBegin,
            int count,
            int direction,
            int filter
    ) {
        // Only some methods wrap the service result in observe(...): this one, queryOptionDate,
        // queryOptionStatistic, queryStaticDays, getStockNotification and resetQuoteAuth. The rest
        // return the service result directly.
        return observe(mBaseServices.queryOptionChain(market, code, date, nextPageBegin, count, direction, filter));
    }

    @Override
    public clx_2<QuoteHttpResponse<OptionDateResponse>> queryOptionDate(String market, String code) {
        return observe(mBaseServices.queryOptionDate(market, code));
    }

    @Override
    public clx_2<QuoteHttpResponse<OptionStatisticsResponse>> queryOptionStatistic(String market, String code) {
        return observe(mBaseServices.queryOptionStatistic(market, code));
    }

    /**
     * Collects market events from up to two sources and merges them into one response. isSpO
     * selects the events endpoint and isKiMa the trade-center order k-line endpoint. Both requests
     * are built whatever the flags are, but only the selected ones are added to the list that is
     * combined below.
     */
    @Override
    public clx_2<QuoteHttpResponse<QuoteEventsResponse>> queryQuoteEvents(KlineOrderRequest request, boolean isSpO, boolean isKiMa) {
        // The response built in the lambda has code -1, an empty message and null data. Because of
        // this, the merge step only reads data after isSuccess() has been checked.
        clx_2<QuoteHttpResponse<QuoteEventsResponse>> spO = mBaseServices
                .queryQuoteEvents2(
                        request.getMarket(),
                        request.getCode(),
                        request.getType(),
                        request.getStartDate(),
                        request.getEndDate()
                )
                .pqv(it -> new QuoteHttpResponse<>(-1, "", null));
        // This source gets the same code -1, null-data response shape as the events source.
        clx_2<QuoteHttpResponse<QuoteEventsResponse>> kiMa = queryQuoteTradeOrderEvents(request)
                .pqv(it -> new QuoteHttpResponse<>(-1, "", null));

        // Capacity 2 matches the two possible sources. With both flags false, the list is empty.
        List<clx_2<QuoteHttpResponse<QuoteEventsResponse>>> o = new ArrayList<>(2);
        if (isSpO) o.add(spO);
        if (isKiMa) o.add(kiMa);
        return clx_2.pgc(o).xaw((first, second) -> {
            // A response that reports success must carry non-null data with a non-null list from
            // getListBeans(), or the append below throws.
            if (first.isSuccess() && second.isSuccess()) {
                QuoteHttpResponse<QuoteEventsResponse> res = first;
                // The second response's entries are appended into the first response's own list,
                // so the first response object is changed in place and returned.
                res.getData().getListBeans().addAll(second.getData().getListBeans());
                return res;
            } else if (first.isSuccess()) {
                // If only one side succeeds, that side is returned alone and the other side's
                // failure is dropped.
                return first;
            } else if (second.isSuccess()) {
                return second;
            } else {
                // If neither side succeeds, the first response is returned, so the caller sees the
                // first source's failure details.
                return first;
            }
        });
    }

    @Override
    public clx_2<QuoteHttpResponse<QuoteEventsResponseV2>> queryQuoteEventsV2(KlineOrderRequestV2 request) {
        // No request is sent. The result comes from clx_2.qej(), and request is not read.
        return clx_2.qej();
    }

    @Override
    public clx_2<QuoteHttpResponse<RealtimeResponse>> queryRealtimes(Collection<StockID> stockIds, String market, int greyMarket) {
        // This uses the same RealtimeRequest type as queryStocks, but builds it from StockIDs,
        // market and greyMarket and sends it to v3/detail instead of v2-2/info.
        return mBaseServices.queryRealtimeDetail(new RealtimeRequest(stockIds, market, greyMarket));
    }

    @Override
    public clx_2<QuoteHttpResponse<SignalRightResponse>> querySignalRight(SignalCheckRequest request) {
        return mBaseServices.checkSignalRight(request);
    }

    /**
     * 查询可用的过往交易日
     */
    @Override
    public clx_2<QuoteHttpResponse<StaticDaysResponse>> queryStaticDays(String market) {
        return observe(mBaseServices.queryStaticDays(market));
    }

    /**
     * 查询股票状态数据
     *
     * @param secuIds 股票id集合
     */
    @Override
    public clx_2<QuoteHttpResponse<StockStatusResponse>> queryStatusData(Collection<SecuID> secuIds, int type) {
        return mBaseServices.queryStockStatus(new StatusRequest(secuIds, type));
    }

    /**
     * 查询股票基本信息（名称）
     *
     * @param codes  代码
     * @param market 市场
     */
    @Override
    public clx_2<QuoteHttpResponse<StockResponse>> queryStocks(String codes, String market) {
        return mBaseServices.queryStocksInfo(new RealtimeRequest(codes, market));
    }

    @Override
    public clx_2<QuoteHttpResponse<TickResponse>> queryTick(SecuID secuID, long start, long tradeTime, int count, int level, int type) {
        // This goes through queryTickBasic, which sends no greyMarket key. The StockID overload of
        // queryTick is the one that sends greyMarket on the same v3/tick path.
        return mBaseServices.queryTickBasic(secuID.getMarket(), secuID.getCode(), start, tradeTime, count, level, type);
    }

    /*查询逐笔明细*/
    @Override
    public clx_2<QuoteHttpResponse<TickProResponse>> queryTickPro(TickProRequest request) {
        return mBaseServices.queryTickPro(request);
    }

    @Override
    public clx_2<QuoteHttpResponse<SeltaLixResponse>> querySeltaLix(StockID stockID, String days, int level, int type, Long date) {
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
    public clx_2<QuoteHttpResponse<SeltaLixProResponse>> querySeltaLixPro(
            StockID stockID,
            String days,
            int level,
            int session,
            Long date
    ) {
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
     * US K-line data is requested from the hkkline path. The stock is identified by a single id
     * string rather than separate market and symbol keys.
     */
    @Override
    public clx_2<QuoteHttpResponse<USKLineResponse>> queryUSKLineDatas(String id, String type, String direction, int level) {
        return mBaseServices.queryHkKLine(id, type, direction, level);
    }

    @Override
    public clx_2<QuoteHttpResponse<USSeltaLixResponse>> queryUSSeltaLix(String secuID, int effectiveData, int level) {
        // effectiveData is sent under the key type.
        return mBaseServices.queryUSSeltaLix(secuID, effectiveData, level);
    }

    /**
     * 重置权限
     */
    @Override
    public clx_2<QuoteHttpResponse<Object>> resetQuoteAuth() {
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
    public clx_2<QuoteHttpResponse<StocksResponse>> searchStocks(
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

        // The "hs" replacement above rewrites every occurrence, so "hs,us" becomes "sh,sz,us". A
        // null mkts throws NullPointerException before any request is made. excludeMkts is not
        // rewritten, so an "hs" there is sent as written.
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


    @Override
    public clx_2<QuoteHttpResponse<StocksResponse>> searchStocksTop() {
        return mBaseServices.searchStocksTop();
    }


    @Override
    public clx_2<QuoteHttpResponse<StocksResponse>> searchStocksTopV1() {
        return mBaseServices.searchStocksTopV1();
    }

    @Deprecated
    @Override
    public clx_2<QuoteHttpResponse<StocksResponse>> searchStocksTopV2_2() {
        return mBaseServices.searchStocksTopV2_2();
    }

    @Override
    public clx_2<QuoteHttpResponse<DeepOrderBookResponse>> sendDeepBookStream(
            SecuID secuID,
            int depth,
            boolean containOrderDetail
    ) {
        return mBaseServices.queryDeepOrderBook(
                new DeepOrderRequest(secuID.getMarket(), secuID.getCode(), depth, containOrderDetail)
        );
    }

    @Override
    public clx_2<QuoteHttpResponse<DeepOrderBookResponse>> sendDepthChartStream(
            SecuID secuID,
            int depth
    ) {
        // The response type is the same as sendDeepBookStream's, but the request goes to the
        // depthchart path and carries no order-detail flag.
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
    public clx_2<QuoteHttpResponse<DealStaticsResponse>> queryDealStatics(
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
        // The nine-argument declaration is used here. greyMarket is passed before type, matching
        // the declaration's parameter order.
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

    @Override
    public clx_2<QuoteHttpResponse<KLineResponse>> queryKLineDatas(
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

    @Override
    public clx_2<QuoteHttpResponse<TickResponse>> queryTick(StockID stockID, long start, long tradeTime, int count, int level, int type) {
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
     * These overloads return the raw clx_2 type, so callers get no compile-time element type. Each
     * one hands this loader and its arguments to a QuoteHttpQueries helper.
     */
    @Override
    public clx_2 queryCryptosKLine(String market, String symbol, int type, long start, int count) {
        return QuoteHttpQueries.cryptosKLine(this, market, symbol, type, start, count);
    }

    @Override
    public clx_2 queryCryptosMultiKLine(Collection pairs, int type, long start, int count) {
        return QuoteHttpQueries.cryptosMultiKLine(this, pairs, type, start, count);
    }

    @Override
    public clx_2 queryCryptosRealtimes(Collection pairs) {
        return QuoteHttpQueries.cryptosRealtimes(this, pairs);
    }

    @Override
    public clx_2 queryCryptosTick(String market, String symbol, long start, int count) {
        return QuoteHttpQueries.cryptosTick(this, market, symbol, start, count);
    }


    @Override
    public clx_2<QuoteHttpResponse<RealtimeResponse>> queryFXRealtimes(Collection<StockID> pairs) {
        return null;
    }


    /**
     * 查询外汇K线
     */
    @Override
    public clx_2<QuoteHttpResponse<KLineResponse>> queryFxKLineDatas(
            String market, String code, int type, int level, long id
    ) {
        return null;
    }

    @Override
    public clx_2<QuoteHttpResponse<MultipleRankResponse>> queryFxMultiRankStockDatas(MultipleRankRequest request) {
        return null;
    }

    @Override
    public clx_2<QuoteHttpResponse<SeltaLixFxResponse>> queryFxSeltaLix(String market, String code, String days) {
        return null;
    }


    @Override
    public clx_2<QuoteHttpResponse<HotCurrencyResponse>> queryHotCurrency() {
        return null;
    }

    @Override
    public clx_2<QuoteHttpResponse<MultipleSeltaLixResponse>> queryMultipleFxSeltaLix(Collection<StockID> stockIds, String days) {
        return null;
    }

    @Override
    public clx_2 queryTickPro(String market, String symbol, TickProRequest.PageContextBean pageContext, int dimension, int direction, int limit) {
        return QuoteHttpQueries.tickPro(this, market, symbol, pageContext, dimension, direction, limit);
    }
}
