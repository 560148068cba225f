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
import com.fentalor.stock.utils.TradeDisplayUtils;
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

import tjc.eya_2;
import tjc.guh_2;
import tjc.zkx_2;

import xcz.clx_2;

/**
 * Thin client for quote and activity endpoints. Every public method hands the raw service call to
 * BaseLoader's observe() and returns the result without changing it, so any shared handling lives
 * in observe(), not here.
 */
public class MarketLoader extends BaseLoader<MarketLoader.MarketService> {

    // HTTP service: tjc.clx_2 sets the headers, guh_2 marks GET, zkx_2 POST, eya_2 a query parameter, tjc.vtn_2 the body
    interface MarketService {
        /**
         * The Domain-Name header carries a backend key. This interface uses two keys:
         * quote_info_center for market data and trade_center for the guess and activity calls.
         * Copy the key as well as the path when adding a method.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-derivative-app/api/v1/warrantcbbc/score")
        clx_2<BaseResponse<WarrantScore>> getWarrantScore(@eya_2("market") String market, @eya_2("symbol") String symbol);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-derivative-app/api/v1/warrantcbbc/caplfow")
        clx_2<BaseResponse<WarrantCapflow>> getWarrantCapflow(@eya_2("market") String market);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-derivative-app/api/v1/warrantcbbc/amount")
        clx_2<BaseResponse<WarrantAmount>> getWarrantAmount(@eya_2("market") String market);

        /**
         * These scm POSTs declare form encoding, while most others here declare JSON. Keep the
         * header matched to the request object passed as the body.
         */
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-scm/api/v1/capflow-rank")
        clx_2<BaseResponse<RankByCapitolFlowsResponse>> getRankByFlows(@tjc.vtn_2 RankByCapitolFlowsRequest request);

        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-scm/api/v1/traded-active")
        clx_2<BaseResponse<RankByTurnOverResponse>> getRankByTurnOver(@tjc.vtn_2 RankByTurnOverRequest request);

        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-scm/api/v1/capflow-kline")
        clx_2<BaseResponse<CapitalFlowKlineResponse>> getCapitalFlowKline(@tjc.vtn_2 CapitalFlowKlineRequest request);

        /**
         * All four values are query parameters. count and type are primitives, so they are always
         * sent, even when zero.
         */
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-scm/api/v1/trade-date")
        clx_2<BaseResponse<TradeDayResponse>> getTradeDay(@eya_2("market") String market,
                                                                @eya_2("day") String day,
                                                                @eya_2("count") int count,
                                                                @eya_2("type") int type);

        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-scm/api/v1/amount")
        clx_2<BaseResponse<ScmCapitalFlowsResponse>> getScmCapitalFlow(@eya_2("direction") String direction);


        /**
         * This path is shared with getGuessStockByTheme. The only difference is that this method
         * sends no theme_id parameter.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-marketing/api/v1/app/guess-up-down/stock/list")
        clx_2<BaseResponse<GuessStockDto>> getGuessStockList(@eya_2("offset") int offset,
                                                                    @eya_2("limit") int limit);

        /**
         * Used only when the request has a theme id. See queryGuessStockList.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-marketing/api/v1/app/guess-up-down/stock/list")
        clx_2<BaseResponse<GuessStockDto>> getGuessStockByTheme(@eya_2("theme_id") int themeId,
                                                                    @eya_2("offset") int offset,
                                                                    @eya_2("limit") int limit);
        /**
         * Batch lookup: the request object is posted as a JSON body, unlike the single lookups
         * below.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @zkx_2("/activity-server/api/get-guess-stock-infos/v1")
        clx_2<BaseResponse<GuessStockInfosResponse>> getGuessStockInfos(@tjc.vtn_2 GuessStockInfosRequest request);

        /**
         * This path is shared with getGuessStock, which parses the same response into
         * IntradayStockResponse.StockInfosBean. Both take market as an int.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @guh_2("/activity-server/api/get-guess-stock-info/v1")
        clx_2<BaseResponse<StockGuessInfo>> getStockGuessInfo(@eya_2("market") int market, @eya_2("stockCode") String stockCode);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @guh_2("/activity-server/api/get-guess-stock-info/v1")
        clx_2<BaseResponse<IntradayStockResponse.StockInfosBean>> getGuessStock(@eya_2("market") int market, @eya_2("stockCode") String stockCode);
        /**
         * The response is untyped, so callers can rely only on the BaseResponse envelope, not on
         * any data.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @zkx_2("/activity-server/api/user-guess-intraday-stock/v1")
        clx_2<BaseResponse> submitUserGuessIntraday(@tjc.vtn_2 GuessIntradayStockRequest request);



        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @zkx_2("/activity-server/api/get-intraday-stock-infos/v1")
        clx_2<BaseResponse<IntradayStockResponse>> getIntradayStock(@tjc.vtn_2 IntradayStockRequest request);

        /**
         * A POST that writes the guide setting, although the public wrapper is named
         * queryGuideSetting.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @zkx_2("/customer-relationship-server/api/web-guide-writing/v1")
        clx_2<BaseResponse<GuideSettingResponse>> writeGuideSetting(@tjc.vtn_2 GuideSettingRequest request);

        // 牛熊证聚合资产


        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-derivative-app/api/v1/asset/list")
        clx_2<BaseResponse<AssetListResponse>> getAssetList(@eya_2("type") String type,
                                                                       @eya_2("sortType") int sortType,
                                                                       @eya_2("sortDirection") int sortDirection);

        /**
         * The type, market and symbol values are forwarded without checks. A null value is passed
         * on to the HTTP layer as it stands.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-derivative-app/api/v1/asset/top")
        clx_2<BaseResponse<AssetWarrantResponse>> getAssetTop(@eya_2("type") String type,
                                                                    @eya_2("market") String market,
                                                                    @eya_2("symbol") String symbol);

        /**
         * Callers supply capflowType directly here, unlike the two "top" calls below, where the
         * loader fixes it.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-derivative-app/api/v1/capflow/list")
        clx_2<BaseResponse<FundFlowListResponse>> getCapFlowList(@eya_2("derivativeType") String derivativeType,
                                                                       @eya_2("capflowType") String capflowType,
                                                                       @eya_2("nextPageRef") int nextPageRef,
                                                                       @eya_2("size") int size);


        /**
         * This path is shared with getCapFlowOutTop. The response class must match the capflowType
         * sent: queryCapFlowInTop always passes "inflow".
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-derivative-app/api/v1/capflow/top")
        clx_2<BaseResponse<FundFlowInResponse>> getCapFlowInTop(@eya_2("derivativeType") String derivativeType,
                                                                       @eya_2("capflowType") String capflowType);

        /**
         * queryCapFlowOutTop always passes "outflow" and parses into FundFlowOutResponse.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-derivative-app/api/v1/capflow/top")
        clx_2<BaseResponse<FundFlowOutResponse>> getCapFlowOutTop(@eya_2("derivativeType") String derivativeType,
                                                                        @eya_2("capflowType") String capflowType);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-derivative-app/api/v1/finance/top")
        clx_2<BaseResponse<FinancialReportResponse>> getFinanceTop(@eya_2("type") String type,
                                                                         @eya_2("nextPageRef") int nextPageRef,
                                                                         @eya_2("size") int size);

        /**
         * All five parameters are ints, so swapping two of them still compiles but sends wrong
         * values. Keep the order in step with queryNetInflowRank.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-derivative-app/api/v1/warrantcbbc/netinflowrank")
        clx_2<BaseResponse<WarrantInflowRank>> getNetInflowRank(@eya_2("sortDirection") int sortDirection,
                                                                      @eya_2("pageDirection") int pageDirection,
                                                                      @eya_2("sortRule") int sortRule,
                                                                      @eya_2("from") int from,
                                                                      @eya_2("count") int count);
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-derivative-app/api/v1/warrantcbbc/netinflowtimeline")
        clx_2<BaseResponse<WarrantInflowTimeLine>> getNetInflowTimeLine();

        /**
         * Both paging values are sent together as query parameters on every call, including the
         * first page.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("quotes-derivative-app/api/v2/warrantcbbc/pbsignal")
        clx_2<BaseResponse<PbSignalResponse>> getPbSignalList(@eya_2("type") String type,
                                                                     @eya_2("nextPageSeqNum") long nextPageSeqNum,
                                                                     @eya_2("nextPageUnixTime") long nextPageUnixTime,
                                                                     @eya_2("size") int size,
                                                                     @eya_2("id") String id);


        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-dataservice-app/api/v2-2/scm")
        clx_2<BaseResponse<ScmResponse>> getScmInfo(@eya_2("type") String type);

        /**
         * Reached only through queryRankByUpperLimit. offset is a String here, while count is an
         * int.
         */
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-scm/api/v1/outband-investment-holding")
        clx_2<BaseResponse<UpperLimitWarnResponse>> getOutbandHolding(@eya_2("market") String market,
                                                                           @eya_2("offset") String offset,
                                                                           @eya_2("count") int count);
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-basic-service/api/hot-etf-push")
        clx_2<BaseResponse<HotETFResponse>> getHotEtf();

        // 牛熊重券列表
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-derivative-app/api/v1/cbbc/top")
        clx_2<BaseResponse<PearBullOutstandingResponse>> getCbbcTop(@eya_2("market") String market,
                                                                         @eya_2("symbol") String symbol,
                                                                         @eya_2("adType") int adType);
    }


    /**
     * secuCode is sent as the "symbol" query parameter.
     */
    public clx_2<BaseResponse<WarrantScore>> queryWarrantScore(String market, String secuCode) {
        return observe(mBaseServices.getWarrantScore(market, secuCode));
    }

    public clx_2<BaseResponse<WarrantCapflow>> queryWarrantCapflow(String market) {
        return observe(mBaseServices.getWarrantCapflow(market));
    }

    public clx_2<BaseResponse<WarrantAmount>> queryWarrantAmount(String market) {
        return observe(mBaseServices.getWarrantAmount(market));
    }

    /**
     * The request object becomes the POST body as it is; no fields are copied or checked.
     */
    public clx_2<BaseResponse<RankByCapitolFlowsResponse>> queryRankByFlows(RankByCapitolFlowsRequest request) {
        return observe(mBaseServices.getRankByFlows(request));
    }

    public clx_2<BaseResponse<RankByTurnOverResponse>> queryRankByTurnOver(RankByTurnOverRequest request) {
        return observe(mBaseServices.getRankByTurnOver(request));
    }

    /**
     * The request is unpacked into market, offset and count. A null request throws before any HTTP
     * call is made.
     */
    public clx_2<BaseResponse<UpperLimitWarnResponse>> queryRankByUpperLimit(UpperLimitWarnRequest request) {
        return observe(mBaseServices.getOutbandHolding(request.market, request.offset, request.count));
    }

    public clx_2<BaseResponse<ScmResponse>> queryScmFinanceInfo(String type) {
        return observe(mBaseServices.getScmInfo(type));
    }

    public clx_2<BaseResponse<CapitalFlowKlineResponse>> queryCapitalFlowKline(CapitalFlowKlineRequest request) {
        return observe(mBaseServices.getCapitalFlowKline(request));
    }

    public clx_2<BaseResponse<IntradayStockResponse>> queryIntradayStock(IntradayStockRequest request) {
        return observe(mBaseServices.getIntradayStock(request));
    }

    /**
     * Despite the name, this performs the write POST of the guide setting.
     */
    public clx_2<BaseResponse<GuideSettingResponse>> queryGuideSetting(GuideSettingRequest request) {
        return observe(mBaseServices.writeGuideSetting(request));
    }



    public clx_2<BaseResponse<FinancialReportResponse>> queryFinanceTop(String type, int nextPageRef, int size) {
        return observe(mBaseServices.getFinanceTop(type, nextPageRef, size));
    }

    public clx_2<BaseResponse<FundFlowInResponse>> queryCapFlowInTop(String derivativeType) {
        // The capflowType is fixed to "inflow" to match the FundFlowInResponse type.
        return observe(mBaseServices.getCapFlowInTop(derivativeType, "inflow"));
    }

    public clx_2<BaseResponse<FundFlowOutResponse>> queryCapFlowOutTop(String derivativeType) {
        // The capflowType is fixed to "outflow" to match the FundFlowOutResponse type.
        return observe(mBaseServices.getCapFlowOutTop(derivativeType, "outflow"));
    }

    // 牛熊证聚合资产
    public clx_2<BaseResponse<AssetListResponse>> queryAssetList(String type, int sortType, int sortDirection) {
        return observe(mBaseServices.getAssetList(type, sortType, sortDirection));
    }
    // 牛熊证聚合 标的下 资产
    public clx_2<BaseResponse<AssetWarrantResponse>> queryAssetTop(String type, String market, String symbol) {
        return observe(mBaseServices.getAssetTop(type, market, symbol));
    }

    public clx_2<BaseResponse<FundFlowListResponse>> queryCapFlowList(String derivativeType, String capflowType, int nextPageRef, int size) {
        // Paging: nextPageRef and size are forwarded unchanged. The first-page value is whatever
        // the caller passes.
        return observe(mBaseServices.getCapFlowList(derivativeType, capflowType, nextPageRef, size));
    }

    /**
     * 获取牛熊证净流入排行
     */
    public clx_2<BaseResponse<WarrantInflowRank>> queryNetInflowRank(int sortDirection,
                                                                           int pageDirection,
                                                                            int sortRule,
                                                                            int from,
                                                                            int count) {
        // Arguments are passed in the same order as the service parameters. See the note on
        // getNetInflowRank.
        return observe(mBaseServices.getNetInflowRank(sortDirection, pageDirection, sortRule, from, count));
    }

    public clx_2<BaseResponse<WarrantInflowTimeLine>> queryNetInflowLine() {
        return observe(mBaseServices.getNetInflowTimeLine());
    }

    public clx_2<BaseResponse<PbSignalResponse>> queryPbSignalList(String type, long nextPageSeqNum, long nextPageUnixTime, int size, String id) {
        return observe(mBaseServices.getPbSignalList(type, nextPageSeqNum, nextPageUnixTime, size, id));
    }


    public clx_2<BaseResponse<ScmCapitalFlowsResponse>> queryScmCapitalFlow(boolean isPlus) {
        // true selects "north", false selects "south". No other direction can be requested through
        // this method.
        return observe(mBaseServices.getScmCapitalFlow(isPlus ? "north" : "south"));
    }

    public clx_2<BaseResponse<TradeDayResponse>> queryTradeDay(TradeDayRequest request) {
        // Same unpacking as queryRankByUpperLimit: a null request fails here.
        return observe(mBaseServices.getTradeDay(request.market, request.day, request.count, request.type));
    }

    public clx_2<BaseResponse<GuessStockDto>> queryGuessStockList(GuessStockListRequest request) {
        // A null theme id means no theme_id parameter is sent at all. A non-null Integer is
        // unboxed only in the else branch, so it cannot throw on unboxing.
        if (request.getTheme_id() == null) {
            return observe(mBaseServices.getGuessStockList(request.getOffset(), request.getLimit()));
        } else {
            return observe(mBaseServices.getGuessStockByTheme(request.getTheme_id(), request.getOffset(), request.getLimit()));
        }
    }

    public clx_2<BaseResponse<GuessStockInfosResponse>> batchStockGuessInfo(GuessStockInfosRequest request) {
        return observe(mBaseServices.getGuessStockInfos(request));
    }

    /**
     * stockId is sent under the "stockCode" query name.
     */
    public clx_2<BaseResponse<StockGuessInfo>> queryStockGuessInfo(int market, String stockId) {
        return observe(mBaseServices.getStockGuessInfo(market, stockId));
    }

    public clx_2<BaseResponse<IntradayStockResponse.StockInfosBean>> guessStock(SecuID secuID) {
        // The endpoint takes an int market, so the SecuID market is converted with
        // TradeDisplayUtils.getMarketFlag. secuID must not be null.
        return observe(mBaseServices.getGuessStock(TradeDisplayUtils.getMarketFlag(secuID.getMarket()), secuID.getCode()));
    }

    public clx_2<BaseResponse> guessIntradayStock(GuessIntradayStockRequest request) {
        // The response is untyped; success can be judged only from the BaseResponse envelope.
        return observe(mBaseServices.submitUserGuessIntraday(request));
    }

    // 牛熊证 重券
    public clx_2<BaseResponse<PearBullOutstandingResponse>> queryCBBCTop(String market, String symbol, int adType) {
        return observe(mBaseServices.getCbbcTop(market, symbol, adType));
    }

    public clx_2<BaseResponse<HotETFResponse>> getHotETF() {
        return observe(mBaseServices.getHotEtf());
    }

}
