/*
 * Wraps the trading backend's HTTP endpoints behind one lazily created singleton that returns
 * RxJava Observables. Each public method builds or adjusts a request and calls the matching
 * TradeApi method through the inherited mBaseServices proxy. It wraps the call with the base
 * loader's observe. Many methods choose between a crypto and a stock endpoint using
 * MarketUtils.isCryptoMarket, pass request markets through toDisplayMarket, and rewrite markets in
 * the returned data with toApiMarket before subscribers see them. Asset queries can also drop
 * zero-quantity holdings when the HIDE_ZEROPOSITION feature is on, and they store the returned
 * exchange-rate map in a static field on AssetsResponse.
 */
package com.fentalor.stock.module.trade.api;

import androidx.annotation.NonNull;

import com.fentalor.stock.cryptos.GetStockMarkBitReq;
import com.fentalor.stock.cryptos.GetStockMarkBitResp;
import com.fentalor.stock.cryptos.MortgageRateReq;
import com.fentalor.stock.cryptos.MortgageRateResp;
import com.fentalor.stock.module.trade.api.request.AssetsRequest;
import com.fentalor.stock.module.trade.api.request.BatchCancelRequest;
import com.fentalor.stock.module.trade.api.request.CancelOrderReq;
import com.fentalor.stock.module.trade.api.request.CheckRiskTipsReq;
import com.fentalor.stock.module.trade.api.request.ConditionTradeOrderRequest;
import com.fentalor.stock.module.trade.api.request.CurrentExchangeRequest;
import com.fentalor.stock.module.trade.api.request.EndOrderModifyLanguRequest;
import com.fentalor.stock.module.trade.api.request.EndOrderRecordRequest;
import com.fentalor.stock.module.trade.api.request.EntrustConditionOrderRequest;
import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest;
import com.fentalor.stock.module.trade.api.request.FundAllocateInfoRequest;
import com.fentalor.stock.module.trade.api.request.HoldRequest;
import com.fentalor.stock.module.trade.api.request.InEffectConditionOrderRequest;
import com.fentalor.stock.module.trade.api.request.InitCurrencyExchangeRequest;
import com.fentalor.stock.module.trade.api.request.MarginRatioReq;
import com.fentalor.stock.module.trade.api.request.ModifiedRangeRequest;
import com.fentalor.stock.module.trade.api.request.ModifyOrderRequest;
import com.fentalor.stock.module.trade.api.request.OrderDetailRequest;
import com.fentalor.stock.module.trade.api.request.PaymentRequest;
import com.fentalor.stock.module.trade.api.request.SystemConfigRequest;
import com.fentalor.stock.module.trade.api.request.TodayOrderRequest;
import com.fentalor.stock.module.trade.api.request.TradeOrderRequest;
import com.fentalor.stock.module.trade.api.request.TradeQuantityRequest;
import com.fentalor.stock.module.trade.api.request.UpdateTradeFundPwdRequest;
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse;
import com.fentalor.stock.module.trade.api.response.ApplyAllocateResponse;
import com.fentalor.stock.module.trade.api.response.AssetsResponse;
import com.fentalor.stock.module.trade.api.response.ConditionOrderResponse;
import com.fentalor.stock.module.trade.api.response.CurrencyEnumResp;
import com.fentalor.stock.module.trade.api.response.EndOrderLanguageResp;
import com.fentalor.stock.module.trade.api.response.EndOrderRecordResp;
import com.fentalor.stock.module.trade.api.response.ExchangeRateResp;
import com.fentalor.stock.module.trade.api.response.FundAllocateInfoResponse;
import com.fentalor.stock.module.trade.api.response.HoldInfo;
import com.fentalor.stock.module.trade.api.response.HoldResponse;
import com.fentalor.stock.module.trade.api.response.InitCurrencyExchangeResponse;
import com.fentalor.stock.module.trade.api.response.MarginRatioResp;
import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse;
import com.fentalor.stock.module.trade.api.response.OrderDetailResponse;
import com.fentalor.stock.module.trade.api.response.PaymentResponse;
import com.fentalor.stock.module.trade.api.response.PriceGapTableResponse;
import com.fentalor.stock.module.trade.api.response.QueryNeedShowTipsResp;
import com.fentalor.stock.module.trade.api.response.ReminderResponse;
import com.fentalor.stock.module.trade.api.response.RiskLevelResponse;
import com.fentalor.stock.module.trade.api.response.SpreadTableResponse;
import com.fentalor.stock.module.trade.api.response.SystemConfigResponse;
import com.fentalor.stock.module.trade.api.response.TodayOrderListBean;
import com.fentalor.stock.module.trade.api.response.TradeOrderResponse;
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse;
import com.fentalor.stock.utils.MarketUtils;
import com.fentalor.stock.utils.ValueUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.request.ApplyAllocateRequest;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import app.feature.FeatureType;
import app.util2.AppUtils2;
import util.DateUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.sql.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Typed on TradeApi so that the inherited mBaseServices is a proxy for the Retrofit interface
 * declared at the bottom. Every public method goes through that proxy and then observe, so callers
 * only ever see Observables and never touch TradeApi directly.
 */
public class TradeLoader extends BaseLoader<TradeLoader.TradeApi> {
    /**
     * Volatile so that a thread reading mInstance outside the lock in get() sees a fully built
     * loader, not a reference published before construction finished.
     */
    private static volatile TradeLoader mInstance;

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists. The
     * second check inside the lock stops two threads that both saw null from each creating a
     * loader.
     */
    public static TradeLoader get() {
        if (null == mInstance) {
            synchronized (TradeLoader.class) {
                if (null == mInstance) {
                    mInstance = new TradeLoader();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private so get() is the only way to obtain a loader, which keeps one shared instance per
     * process.
     */
    private TradeLoader() {
    }

    /**
     * The boolean is wrapped in CheckRiskTipsReq and sent as the JSON body. The response is a raw
     * BaseResponse, so callers get no typed data back.
     */
    public Observable<BaseResponse> checkRiskTips(boolean tips) {
        return observe(mBaseServices.checkRiskTips(new CheckRiskTipsReq(tips)));
    }

    /**
     * 查询是否需要展示提示
     */
    public Observable<BaseResponse<QueryNeedShowTipsResp>> queryNeedShowTips() {
        // A GET with no parameters; the result is typed by QueryNeedShowTipsResp with no local
        // post-processing.
        return observe(mBaseServices.queryNeedShowTips());
    }

    /**
     * 订单记录（周期类型，类型，分页查询）
     */
    public Observable<BaseResponse<EndOrderRecordResp>> getEndOrderRecord(int period, int type, int frame, int pager, int perPag, long startTime, long endTime) {
        // Builds a paged request whose nested Query carries the filters. The period argument is
        // not read anywhere in this method.
        EndOrderRecordRequest endOrderRecordRequest = new EndOrderRecordRequest();
        EndOrderRecordRequest.Query query = new EndOrderRecordRequest.Query();
        // Total count is always requested, so the response can report how many records exist
        // across all pages.
        endOrderRecordRequest.setContainsTotalCount(true);
        endOrderRecordRequest.setPageNum(pager);
        endOrderRecordRequest.setPageSize(perPag);
        endOrderRecordRequest.setQuery(query);
        // An explicit date range wins only when both bounds are non-zero. With startTime=0 and
        // endTime=1700000000000 the else branch runs and only the frame scope is sent, with no
        // dates.
        if (startTime != 0 && endTime != 0) {
            // Millisecond timestamps are wrapped in java.sql.Date and formatted as yyyy-MM-dd, so
            // any time of day is dropped and the backend sees whole days only.
            query.setStartDate(DateUtils.formatDateWithPattern(new Date(startTime), "yyyy-MM-dd"));
            query.setEndDate(DateUtils.formatDateWithPattern(new Date(endTime), "yyyy-MM-dd"));
        } else {
            // Used when either bound is zero, so a caller that wants the preset scope simply
            // passes 0 for the times.
            query.setTimeScope(frame);
        }
        // The statement type is set in both branches, so it always reaches the server whichever
        // way the date filter was chosen.
        query.setStatementType(type);
        return observe(mBaseServices.getEndOrderRecord(endOrderRecordRequest));
    }

    /**
     * 补充支付下单
     */
    public Observable<BaseResponse<PaymentResponse>> paymentrderBySupplement(PaymentRequest paymentRequest) {
        // Passes the caller's PaymentRequest through unchanged; the public method name differs
        // from the TradeApi method it calls.
        return observe(mBaseServices.paymentOrderBySupplement(paymentRequest));
    }

    /**
     * 获取账户资产
     */
    public Observable<BaseResponse<AccountAssetsResponse>> queryAccountAssets(String market) {
        // The request market is first converted with toDisplayMarket. The "hs" check below then
        // overrides that result with "CN", ignoring case, so "HS" and "hs" both send CN.
        String apiMarket = MarketUtils.toDisplayMarket(market);
        if ("hs".equalsIgnoreCase(market)) {
            apiMarket = "CN";
        }
        // The crypto test uses the raw market argument, not apiMarket, so the branch is chosen
        // before any conversion. The currency slot of AssetsRequest is left null here.
        Observable<BaseResponse<AccountAssetsResponse>> observable = MarketUtils.INSTANCE.isCryptoMarket(market) ?
                mBaseServices.queryCryptoAccountAssets(new AssetsRequest(null,apiMarket)):
                mBaseServices.queryStockAccountAssets(new AssetsRequest(null,apiMarket));
        // Post-processes the response on the Rx chain, so subscribers receive holdings that are
        // already filtered and tagged with their market.
        return observe(observable).map(new Function<BaseResponse<AccountAssetsResponse>, BaseResponse<AccountAssetsResponse>>() {
            @Override
            public BaseResponse<AccountAssetsResponse> apply(BaseResponse<AccountAssetsResponse> result) throws Exception {
                // Skips all rewriting when data or the holdings list is null, so an empty or
                // failed response passes through as it arrived.
                if (result.getData() != null && result.getData().getHoldInfos() != null) {
                    // Records the caller's original market string, not the converted apiMarket, on
                    // the response for later local use.
                    result.getData().setMarketLocal(market);
                    // Holdings are removed only when both currentAmount and enableAmount are
                    // non-null and exactly zero. Current 0 and enable 5 is kept, and so is current
                    // 0 with enable null. Null entries are not matched by the predicate.
                    if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.HIDE_ZEROPOSITION)) {
                        ValueUtils.removeMatching(result.getData().getHoldInfos(), info -> info != null
                                && info.getCurrentAmount() != null
                                && info.getCurrentAmount().doubleValue() == 0
                                && info.getEnableAmount() != null
                                && info.getEnableAmount().doubleValue() == 0);
                    }
                    // Runs after the filter, so only the remaining holdings get their market
                    // passed through toApiMarket.
                    for (HoldInfo holdInfo : result.getData().getHoldInfos()) {
                        holdInfo.setMarket(MarketUtils.toApiMarket(holdInfo.getMarket()));
                    }
                }
                return result;
            }
        });
    }

    /**
     * 查询总资产
     */
    public Observable<BaseResponse<AssetsResponse>> queryAssets(String currencyCode) {
        // Stock total-asset query. Only the currency code is sent and the market slot is null, the
        // reverse of queryAccountAssets.
        return observe(mBaseServices.queryAssets(new AssetsRequest(currencyCode,null))).map(new Function<BaseResponse<AssetsResponse>, BaseResponse<AssetsResponse>>() {
            @Override
            public BaseResponse<AssetsResponse> apply(BaseResponse<AssetsResponse> result) throws Exception {
                // The exchange-rate map is stored only when holdAssetRespVOS is non-null. A
                // response with rates but no asset groups leaves the previously stored map in
                // place.
                if (result.getData() != null && result.getData().getHoldAssetRespVOS() != null) {
                    // Writes a static map shared through AssetsResponse.Companion, so the latest
                    // successful call overwrites what any earlier call stored, whether it came
                    // from this stock query or the crypto variant below.
                    AssetsResponse.Companion.setLocalExchangeRateMap(result.getData().getExchangeRateMap());
                    // Each asset group owns its own holdings list, so the zero-position filter and
                    // market rewrite run per group. Groups with a null list are skipped.
                    for (AssetsResponse.HoldAssetItem holdAsset : result.getData().getHoldAssetRespVOS()) {
                        if (holdAsset.getHoldInfos() != null) {
                            if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.HIDE_ZEROPOSITION)) {
                                // Same rule as the account-asset filter: drop a holding only when
                                // both amounts are present and equal to zero.
                                ValueUtils.removeMatching(holdAsset.getHoldInfos(), info -> info != null
                                        && info.getCurrentAmount() != null
                                        && info.getCurrentAmount().doubleValue() == 0
                                        && info.getEnableAmount() != null
                                        && info.getEnableAmount().doubleValue() == 0);
                            }
                            // Market strings inside each group are rewritten with toApiMarket
                            // after filtering, matching what other queries in this loader hand to
                            // their callers.
                            for (HoldInfo holdInfo : holdAsset.getHoldInfos()) {
                                holdInfo.setMarket(MarketUtils.toApiMarket(holdInfo.getMarket()));
                            }
                        }
                    }
                }
                return result;
            }
        });
    }

    /*
     * 查询总资产（crypto）
     */
    public Observable<BaseResponse<AssetsResponse>> queryAssetsCrypto(String currencyCode) {
        // Crypto counterpart of queryAssets. The only difference is the endpoint; the response
        // handling is the same.
        return observe(mBaseServices.queryCryptoAssets(new AssetsRequest(currencyCode,null))).map(new Function<BaseResponse<AssetsResponse>, BaseResponse<AssetsResponse>>() {
            @Override
            public BaseResponse<AssetsResponse> apply(BaseResponse<AssetsResponse> result) throws Exception {
                // Shares the static rate map with queryAssets, so whichever of the two completes
                // last decides the rates stored locally.
                if (result.getData() != null && result.getData().getHoldAssetRespVOS() != null) {
                    // Replaces the shared map with the crypto response's exchange rates.
                    AssetsResponse.Companion.setLocalExchangeRateMap(result.getData().getExchangeRateMap());
                    // Per-group processing, as in queryAssets, so each group's holdings are
                    // filtered and re-marketed independently.
                    for (AssetsResponse.HoldAssetItem holdAsset : result.getData().getHoldAssetRespVOS()) {
                        if (holdAsset.getHoldInfos() != null) {
                            if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.HIDE_ZEROPOSITION)) {
                                // Holdings with both amounts non-null and zero are removed only
                                // while HIDE_ZEROPOSITION is supported by the current feature
                                // strategy.
                                ValueUtils.removeMatching(holdAsset.getHoldInfos(), info -> info != null
                                        && info.getCurrentAmount() != null
                                        && info.getCurrentAmount().doubleValue() == 0
                                        && info.getEnableAmount() != null
                                        && info.getEnableAmount().doubleValue() == 0);
                            }
                            // Converts each remaining holding's market with toApiMarket.
                            for (HoldInfo holdInfo : holdAsset.getHoldInfos()) {
                                holdInfo.setMarket(MarketUtils.toApiMarket(holdInfo.getMarket()));
                            }
                        }
                    }
                }
                return result;
            }
        });
    }

    /**
     * 取消挂单，或者批量撤单
     */
    public Observable<BaseResponse<Object>> orderBatchCancel(List<String> clientOrderId) {
        // All given client order ids go into one request. This always hits the stock batch-cancel
        // endpoint, with no crypto branch.
        BatchCancelRequest request = new BatchCancelRequest(clientOrderId);
        return observe(mBaseServices.orderBatchCancel(request));
    }

    /**
     * 取消挂单
     */
    public Observable<BaseResponse<Object>> cancelOrder(String market, String orderNo) {
        // The market only picks the endpoint. Both branches send the same CancelOrderReq built
        // from orderNo.
        if (MarketUtils.INSTANCE.isCryptoMarket(market)) {
            return observe(mBaseServices.cancelCryptoOrder(new CancelOrderReq(orderNo)));
        } else {
            return observe(mBaseServices.cancelStockOrder(new CancelOrderReq(orderNo)));
        }
    }

    /**
     * 取消挂单，或者批量撤单（条件订单）
     */
    public Observable<BaseResponse<Object>> cancelConditionOrder(String orderNo) {
        // Condition orders have a single cancel endpoint, so no market is needed.
        CancelOrderReq request = new CancelOrderReq(orderNo);
        return observe(mBaseServices.cancelConditionOrder(request));
    }

    /**
     * 修改订单
     */
    public Observable<BaseResponse<Object>> modifyOrder(long orderId, String market, ModifyOrderRequest req) {
        // orderId is sent as the X-Request-Id header, not in the body. The market decides between
        // the crypto and stock replace endpoints.
        if (MarketUtils.INSTANCE.isCryptoMarket(market)) {
            return observe(mBaseServices.modifyCryptoOrder(orderId,req));
        } else {
            return observe(mBaseServices.modifyStockOrder(orderId, req));
        }
    }

    /**
     * 查询订单详情
     */
    public Observable<BaseResponse<OrderDetailResponse>> queryOrderDetail(String market, String orderNo) {
        // The endpoint is chosen from the raw market argument, and the same OrderDetailRequest
        // shape is used for both.
        Observable<BaseResponse<OrderDetailResponse>> observable = MarketUtils.INSTANCE.isCryptoMarket(market) ?
                mBaseServices.queryCryptoOrderDetail(new OrderDetailRequest(orderNo)) : mBaseServices.queryStockOrderDetail(new OrderDetailRequest(orderNo));
        return observe(observable).map(new Function<BaseResponse<OrderDetailResponse>, BaseResponse<OrderDetailResponse>>() {
            @Override
            public BaseResponse<OrderDetailResponse> apply(BaseResponse<OrderDetailResponse> result) throws Exception {
                // A null data body is returned untouched, so the per-row copying below only runs
                // on real results.
                if (result.getData() == null) {
                    return result;
                }
                // The parent market is converted first so that the loop below copies the
                // already-converted value into every row.
                result.getData().market = MarketUtils.toApiMarket(result.getData().market);
                // Each detail row inherits market, cryptoSymBol and currency from the parent. With
                // a parent market converted to X, every row's market becomes X whatever the row
                // carried before.
                for (OrderDetailResponse.ListBean bean : result.getData().detailList) {
                    bean.market = result.getData().market;
                    bean.cryptoSymBol = result.getData().cryptoSymBol;
                    bean.currency = result.getData().currency;
                }
                return result;
            }
        });
    }

    /**
     * 查询交易下单额度
     */
    public Observable<BaseResponse<TradeQuantityResponse>> getTradeQuantity(TradeQuantityRequest req) {
        // Converts the request's market in place with toDisplayMarket, so the caller's
        // TradeQuantityRequest is changed by this call.
        String apiMarket = MarketUtils.toDisplayMarket(req.getMarket());
        req.setMarket(apiMarket);
        // Unlike the cancel and detail queries, the crypto test here runs on the converted market,
        // not the original one.
        if (MarketUtils.INSTANCE.isCryptoMarket(apiMarket)) {
            return observe(mBaseServices.getCryptoTradeQuantity(req));
        } else {
            return observe(mBaseServices.getStockTradeQuantity(req));
        }
    }


    /**
     * 条件委托下单
     */
    public Observable<BaseResponse<Object>> entrustConditionOrder(long orderId, EntrustOrderRequest params) {
        // Reads the user's form values from EntrustOrderRequest and repacks them into the
        // condition-order request shape.
        double conditionPrice = params.getConditionPrice();
        String conditionType = params.getConditionType();
        double orderPrice = params.getEntrustPrice();
        // Stays 0 if the quantity string is null or cannot be parsed as a long. The empty catch
        // then lets the order go out with a zero quantity.
        long entrustQty = 0;
        try {
            entrustQty = Long.parseLong(params.getEntrustQty());
        } catch (Exception e) {

        }
        String entrustSide = params.getEntrustSide();
        // The market is converted with toDisplayMarket, like other order calls, before it goes
        // into the new request.
        String market = MarketUtils.toDisplayMarket(params.getMarket());
        String symbol = params.getSymbol();
        String orderExpiryDate = params.getOrderExpiryDate();
        String orderValidity = params.getOrderValidity();
        // Zero unless the branch below runs; it is sent as the stop price in every case.
        double stopPrice = 0f;
        // For condition types "33" and "43" three prices are remapped. The order price becomes the
        // stop-surplus price, the condition price becomes the stop-loss price, and the entrust
        // price moves to stopPrice. With entrust 10, surplus 12 and loss 8, the request carries
        // orderPrice 12, conditionPrice 8 and stopPrice 10.
        if ("33".equals(conditionType) || "43".equals(conditionType)) {
            orderPrice = params.getStopSurplusPrice();
            conditionPrice = params.getStopLossPrice();
            stopPrice = params.getEntrustPrice();
        }
        // The order type string is fixed to "LMT" here whatever the caller chose. The argument
        // order must match EntrustConditionOrderRequest's constructor.
        EntrustConditionOrderRequest request = new EntrustConditionOrderRequest(conditionPrice, conditionType, orderPrice, "LMT", entrustQty, entrustSide, market
                , orderExpiryDate, orderValidity, stopPrice, symbol);
        // orderId goes into the X-Request-Id header of the smart-order create call.
        return observe(mBaseServices.createConditionOrder(orderId, request));
    }

    /**
     * 委托下单
     */
    public Observable<BaseResponse<Object>> entrustOrder(long orderId, EntrustOrderRequest req) {
        // Rewrites the caller's request market in place, then routes on the converted value.
        String apiMarket = MarketUtils.toDisplayMarket(req.getMarket());
        req.setMarket(apiMarket);
        // Crypto orders use the crypto create endpoint; all others use the stock one. Both carry
        // orderId as X-Request-Id.
        if (MarketUtils.INSTANCE.isCryptoMarket(apiMarket)) {
            return observe(mBaseServices.createCryptoOrder(orderId, req));
        } else {
            return observe(mBaseServices.createStockOrder(orderId, req));
        }
    }

    /**
     * 获取今日订单
     */
    public Observable<BaseResponse<List<TodayOrderListBean>>> queryTodayOrderRecord(String market) {
        // The converted market goes into the request, while the crypto test below uses the
        // original market argument.
        String dleMarket = MarketUtils.toDisplayMarket(market);
        Observable<BaseResponse<List<TodayOrderListBean>>> observable = MarketUtils.INSTANCE.isCryptoMarket(market) ? mBaseServices.queryCryptoTodayOrders(new TodayOrderRequest(dleMarket)) :
                mBaseServices.queryTodayOrderRecord(new TodayOrderRequest(dleMarket));
        return observe(observable).map(new Function<BaseResponse<List<TodayOrderListBean>>, BaseResponse<List<TodayOrderListBean>>>() {
            @Override
            public BaseResponse<List<TodayOrderListBean>> apply(BaseResponse<List<TodayOrderListBean>> result) throws Exception {
                // A null list is returned as is; otherwise every order's market is rewritten.
                if (result.getData() == null) {
                    return result;
                }
                // Each bean's market is replaced by its toApiMarket form so the list matches the
                // markets used elsewhere in the app.
                for (TodayOrderListBean bean : result.getData()) {
                    bean.market = MarketUtils.toApiMarket(bean.market);
                }
                return result;
            }
        });
    }

    /**
     * 查询全部订单
     */
    public Observable<BaseResponse<TradeOrderResponse>> queryAllOrderRecord(TradeOrderRequest request) {
        // Mutates request.query.market in place before routing. A second call with the same
        // request object applies toDisplayMarket again to the already-converted value.
        request.query.market = MarketUtils.toDisplayMarket(request.query.market);
        // The crypto test here uses the converted market stored back on the request.
        return observe(MarketUtils.INSTANCE.isCryptoMarket(request.query.market) ? mBaseServices.queryCryptoAllOrders(request) : mBaseServices.queryStockAllOrders(request))
                .map(new Function<BaseResponse<TradeOrderResponse>, BaseResponse<TradeOrderResponse>>() {
                    @Override
                    public BaseResponse<TradeOrderResponse> apply(BaseResponse<TradeOrderResponse> result) throws Exception {
                        // Null data returns early. A non-null response with a null list also
                        // passes through unchanged.
                        if (result.getData() == null) {
                            return result;
                        }
                        // Only the page's list entries are rewritten. Other fields of
                        // TradeOrderResponse are left alone.
                        if (result.getData().list != null) {
                            for (TradeOrderResponse.ListBean bean : result.getData().list) {
                                bean.market = MarketUtils.toApiMarket(bean.market);
                            }
                        }
                        return result;
                    }
                });
    }

    /**
     * 查询条件订单
     */
    public Observable<BaseResponse<ConditionOrderResponse>> queryAllConditionOrderRecord(ConditionTradeOrderRequest request) {
        // Converts and writes back the query market; there is no crypto branch for condition
        // orders.
        String market = MarketUtils.toDisplayMarket(request.getQuery().getMarket());
        request.getQuery().setMarket(market);
        return observe(mBaseServices.queryAllConditionOrderRecord(request))
                .map(new Function<BaseResponse<ConditionOrderResponse>, BaseResponse<ConditionOrderResponse>>() {
                    @Override
                    public BaseResponse<ConditionOrderResponse> apply(BaseResponse<ConditionOrderResponse> result) throws Exception {
                        // Returns early when either the data or its list is null, so the loop
                        // never sees a null list.
                        if (result.getData() == null || result.getData().getList() == null) {
                            return result;
                        }

                        // Rewrites each condition order's market with toApiMarket.
                        for (ConditionOrderResponse.ConditionOrderBean bean : result.getData().getList()) {
                            bean.setMarket(MarketUtils.toApiMarket(bean.getMarket()));
                        }
                        return result;
                    }
                });
    }


    /**
     * 查询有效条件订单
     */
    public Observable<BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>>> requestInEffectConditionOrder(String market) {
        // The market argument is sent as given, with no toDisplayMarket conversion, unlike the
        // other order queries.
        return observe(mBaseServices.requestInEffectConditionOrder(new InEffectConditionOrderRequest(market)))
                .map(new Function<BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>>, BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>>>() {
                    @Override
                    public BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>> apply(BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>> result) throws Exception {
                        // Null data returns early; otherwise each returned condition order has its
                        // market rewritten.
                        if (result.getData() == null) {
                            return result;
                        }
                        // Converts each condition order's market with toApiMarket.
                        for (ConditionOrderResponse.ConditionOrderBean datum : result.getData()) {
                            datum.setMarket(MarketUtils.toApiMarket(datum.getMarket()));
                        }
                        return result;
                    }
                });
    }

    /**
     * 查询修改价格范围
     */
    public Observable<BaseResponse<ModifyRangeResponse>> queryModifiedRange(String market, ModifiedRangeRequest request) {
        // The market only chooses the crypto or stock endpoint; the request object is sent
        // untouched.
        if (MarketUtils.INSTANCE.isCryptoMarket(market)) {
            return observe(mBaseServices.queryCryptoModifiedRange(request));
        } else {
            return  observe(mBaseServices.queryStockModifiedRange(request));
        }
    }

    /**
     * 出入金页面数据
     */
    public Observable<BaseResponse<FundAllocateInfoResponse>> requestFundAllocateInfo(String currencyUnit) {
        // Maps the currency code to an integer for the request: CNY to 0, USD to 1, and HKD or any
        // other code to 2. A null currencyUnit throws NullPointerException, since Java switches on
        // String cannot take null.
        FundAllocateInfoRequest request;
        // Java String switch compares with equals, so the codes are case-sensitive. "usd" falls to
        // the default and becomes 2.
        switch (currencyUnit) {
            case "CNY":
                request = new FundAllocateInfoRequest(0);
                break;
            case "USD":
                request = new FundAllocateInfoRequest(1);
                break;
            case "HKD":
            default:
                request = new FundAllocateInfoRequest(2);
                break;

        }

        return observe(mBaseServices.requestFundAllocateInfo(request));
    }

    /**
     * 设置、重设交易密码
     */
    public Observable<BaseResponse<Object>> updateTradeFundPwd(UpdateTradeFundPwdRequest request) {
        // Sent as a PUT, the only such call in this loader; the request is passed through
        // unchanged.
        return observe(mBaseServices.updateTradeFundPwd(request));
    }

    /**
     * 申请出入金
     */
    public Observable<BaseResponse<ApplyAllocateResponse>> applyFundAllocate(ApplyAllocateRequest request) {
        // Sets moneyType from currencyLocal with the same codes as requestFundAllocateInfo. A null
        // currencyLocal throws NullPointerException at this switch.
        switch (request.getCurrencyLocal()){
            case "CNY":
                request.setMoneyType(0);
                break;
            // HKD gets 2 explicitly, and the default branch gives unknown codes the same value.
            case "HKD":
                request.setMoneyType(2);
                break;
            case "USD":
                request.setMoneyType(1);
                break;
            default:
                request.setMoneyType(2);
                break;
        }
        // Runs after the switch, so the currency has already been turned into moneyType before
        // currencyLocal is overwritten with an empty string. The caller's request object keeps
        // that change.
        request.setCurrencyLocal("");
        return observe(mBaseServices.applyFundAllocate(request));
    }

    /**
     * 初始化汇率
     */
    public Observable<BaseResponse<InitCurrencyExchangeResponse>> initCurrencyExchange(String sourceCurrency, String targetCurrency, String fundAccount) {
        // Fills a fresh request from the three arguments in order; no validation or conversion is
        // done.
        InitCurrencyExchangeRequest request = new InitCurrencyExchangeRequest();
        request.setSourceCurrency(sourceCurrency);
        request.setTargetCurrency(targetCurrency);
        request.setFundAccount(fundAccount);
        return observe(mBaseServices.initCurrencyExchangePage(request));
    }

    /**
     * 申请货币兑换
     */
    public Observable<BaseResponse<Object>> applyCurrencyExchange(double amount, String sourceCurrency, String targetCurrency, String fundAccount) {
        // The double amount is turned into a string by AppUtils2.formatFixed with 2 as its first
        // argument before being set. Currencies and the fund account are copied as given.
        CurrentExchangeRequest request = new CurrentExchangeRequest();
        request.setSourceAmount(AppUtils2.formatFixed(2,amount));
        request.setSourceMoneyType(sourceCurrency);
        request.setTargetMoneyType(targetCurrency);
        request.setFundAccount(fundAccount);
        return observe(mBaseServices.applyCurrencyExchange(request));
    }

    /**
     * 获取股票档位点差信息
     */
    @Deprecated
    public Observable<BaseResponse<PriceGapTableResponse>> queryPriceGapTable(String market) {
        // Marked deprecated; queryPriceGapTableV2 calls a different path and returns
        // SpreadTableResponse instead.
        return observe(mBaseServices.queryPriceGapTable(market));
    }

    /**
     * 获取股票档位点差信息（V2）
     */
    public Observable<BaseResponse<SpreadTableResponse>> queryPriceGapTableV2(String market) {
        // GET to the quote domain with the market as a query parameter rather than a JSON body.
        return observe(mBaseServices.queryPriceGapTableV2(market));
    }

    /**
     * 股票保证金比例
     */
    public Observable<BaseResponse<MarginRatioResp>> queryStockMarginRatio(@NonNull List<String> market, @NonNull String accountType) {
        // Both arguments are declared non-null. accountType is upper-cased with the default locale
        // before sending, while the market list goes as given.
        MarginRatioReq marginRatioReq = new MarginRatioReq(market, accountType.toUpperCase());
        return observe(mBaseServices.queryStockMarginRatio(marginRatioReq));
    }

    /**
     * 查询风险等级
     */
    public Observable<BaseResponse<RiskLevelResponse>> queryRiskLevel() {
        // A new empty Object is sent as the body because the endpoint is declared with @Body but
        // needs no fields.
        return observe(mBaseServices.queryRiskLevel(new Object()));
    }

    /**
     * 查询抵押率
     *
     * @return 抵押率
     */
    public Observable<BaseResponse<MortgageRateResp>> queryMortgageRate(MortgageRateReq req) {
        // Passes the MortgageRateReq through unchanged.
        return observe(mBaseServices.queryMortgageRate(req));
    }

    /**
     * 查询汇率
     */
    public Observable<BaseResponse<List<ExchangeRateResp>>> queryCurrencyExchangeRate() {
        // Same empty-body pattern as queryRiskLevel; the result is a list with one entry per
        // exchange rate.
        return observe(mBaseServices.queryCurrencyExchangeRate(new Object()));
    }

    /**
     * 获取在线提示信息
     *
     * @param onlineId 在线id
     * @return 系统在线信息
     */
    public Observable<BaseResponse<SystemConfigResponse>> getAppSystemConfig(SystemConfigRequest onlineId) {
        // Forwards to an endpoint on the trade_center_inner domain rather than trade_center.
        return observe(mBaseServices.getAppSystemConfig(onlineId));
    }

    /**
     * 获取总账单语言
     */
    public Observable<BaseResponse<EndOrderLanguageResp>> queryEndOrderLangu() {
        // POST with no body; the response type carries the current statement language setting.
        return observe(mBaseServices.queryEndOrderLangu());
    }

    /**
     * 修改总账单语言
     */
    public Observable<BaseResponse<Object>> modifyEndOrderLangu(int language) {
        // Only the language field is set on a fresh request before sending.
        EndOrderModifyLanguRequest request = new EndOrderModifyLanguRequest();
        request.setLanguage(language);
        return observe(mBaseServices.modifyEndOrderLangu(request));
    }

    /**
     * ftp下载
     */

    public Observable<ResponseBody> downloadEndOrderByFtp(String statementId) {
        // Returns the raw ResponseBody, not a BaseResponse, so callers must read and close the
        // stream themselves.
        return observe(mBaseServices.downloadEndOrderByFtp(statementId));
    }

    /**
     * 查询持仓
     */
    public Observable<BaseResponse<HoldResponse>> queryHoldRecordSingle(HoldRequest request) {
        // Passes the HoldRequest through, with no market conversion or zero-position filtering of
        // the result.
        return observe(mBaseServices.queryHoldRecordSingle(request));
    }

    /**
     * 获取小秘书信息
     */
    public Observable<BaseResponse<ReminderResponse>> getKindlyReminder(int sceneType) {
        // sceneType travels as a URL query parameter on a form-encoded GET.
        return observe(mBaseServices.getKindlyReminder(sceneType));
    }

    /**
     * 获取市场的实时标志位
     */
    public Observable<BaseResponse<GetStockMarkBitResp>> getStockMarkBit(GetStockMarkBitReq req) {
        // Passes the request through unchanged to the stock mark-bit endpoint.
        return observe(mBaseServices.getStockMarkBit(req));
    }
    /**
     * 获取币种枚举
     */
    public Observable<BaseResponse<CurrencyEnumResp>> getCurrencyEnum() {
        // POST with no body; the result is used as is, with no local processing.
        return observe(mBaseServices.getCurrencyEnum());
    }

    interface TradeApi {

        /**
         * 校验statement中是否有需要提示的数据
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/statement-server/api/check-risk-tips/v1")
        Observable<BaseResponse> checkRiskTips(@Body CheckRiskTipsReq body);

        /**
         * 查询是否需要展示提示
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @GET("/statement-server/api/query-need-show-tips/v1")
        Observable<BaseResponse<QueryNeedShowTipsResp>> queryNeedShowTips();

        /**
         * 订单记录（周期类型，类型，分页查询）
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/statement/list-user-statement")
        Observable<BaseResponse<EndOrderRecordResp>> getEndOrderRecord(@Body EndOrderRecordRequest orderRecordRequest);

        /**
         * 补充支付下单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/payment-server/api/payment-order-by-supplement/v1")
        Observable<BaseResponse<PaymentResponse>> paymentOrderBySupplement(@Body PaymentRequest paymentRequest);

        /**
         * 取消订单、单笔撤单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-cancel/v1")
        Observable<BaseResponse<Object>> cancelCryptoOrder(@Body CancelOrderReq body);

        /**
         * 取消订单、单笔撤单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-cancel/v1")
        Observable<BaseResponse<Object>> cancelStockOrder(@Body CancelOrderReq body);

        /**
         * 取消订单、批量撤单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-batchCancel/v1")
        Observable<BaseResponse<Object>> orderBatchCancel(@Body BatchCancelRequest body);

        /**
         * 取消订单、单笔撤单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/smart-order-cancel/v1")
        Observable<BaseResponse<Object>> cancelConditionOrder(@Body CancelOrderReq body);

        /**
         * 修改订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-replace/v1")
        Observable<BaseResponse<Object>> modifyStockOrder(@Header("X-Request-Id") long requestId, @Body ModifyOrderRequest body);

        /**
         * 修改加密订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-replace/v1")
        Observable<BaseResponse<Object>> modifyCryptoOrder(@Header("X-Request-Id") long requestId, @Body ModifyOrderRequest body);

        /**
         * 查询修改价格范围
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-replace-max/v1")
        Observable<BaseResponse<ModifyRangeResponse>> queryStockModifiedRange(@Body ModifiedRangeRequest request);

        /**
         * 查询修改价格范围
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-replace-max/v1")
        Observable<BaseResponse<ModifyRangeResponse>> queryCryptoModifiedRange(@Body ModifiedRangeRequest request);

        /**
         * 查询订单详情
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/query-order-detail/v1")
        Observable<BaseResponse<OrderDetailResponse>> queryStockOrderDetail(@Body OrderDetailRequest request);

        /**
         * 查询订单详情
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-query-order-detail/v1")
        Observable<BaseResponse<OrderDetailResponse>> queryCryptoOrderDetail(@Body OrderDetailRequest request);

        /**
         * 获取账户资产
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/app-bizAssetAndHolInfo/v1")
        Observable<BaseResponse<AccountAssetsResponse>> queryStockAccountAssets(@Body AssetsRequest request);

        /**
         * 获取账户资产
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/app-bizAssetAndHolInfo/v1")
        Observable<BaseResponse<AccountAssetsResponse>> queryCryptoAccountAssets(@Body AssetsRequest request);

        /**
         * 查询总资产
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/app-stockHoldAsset/v2")
        Observable<BaseResponse<AssetsResponse>> queryAssets(@Body AssetsRequest body);

        /**
         * 查询总资产（crypto）
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/app-cryptoHoldAsset/v1")
        Observable<BaseResponse<AssetsResponse>> queryCryptoAssets(@Body AssetsRequest body);

        /**
         * 查询交易下单额度
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-max-qty/v1")
        Observable<BaseResponse<TradeQuantityResponse>> getCryptoTradeQuantity(@Body TradeQuantityRequest req);

        /**
         * 查询交易下单额度
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-max-qty/v1")
        Observable<BaseResponse<TradeQuantityResponse>> getStockTradeQuantity(@Body TradeQuantityRequest request);

        /**
         * 下单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-create/v1")
        Observable<BaseResponse<Object>> createCryptoOrder(@Header("X-Request-Id") long orderId, @Body EntrustOrderRequest request);

        /**
         * 下单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-create/v1")
        Observable<BaseResponse<Object>> createStockOrder(@Header("X-Request-Id") long orderId, @Body EntrustOrderRequest request);

        /**
         * 下单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/smart-order-create/v1")
        Observable<BaseResponse<Object>> createConditionOrder(@Header("X-Request-Id") long orderId, @Body EntrustConditionOrderRequest request);

        /**
         * 查询有效条件订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/in-effect-smart-order-list/v1")
        Observable<BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>>> requestInEffectConditionOrder(@Body InEffectConditionOrderRequest request);

        /**
         * 查询所有订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/query-all-order")
        Observable<BaseResponse<TradeOrderResponse>> queryStockAllOrders(@Body TradeOrderRequest request);

        /**
         * 查询所有订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-query-all-order")
        Observable<BaseResponse<TradeOrderResponse>> queryCryptoAllOrders(@Body TradeOrderRequest request);

        /**
         * 查询条件订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/smart-order-list/v1")
        Observable<BaseResponse<ConditionOrderResponse>> queryAllConditionOrderRecord(@Body ConditionTradeOrderRequest request);

        /**
         * 出入金页面数据
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/cash-transfer/init-cash-transfer-page/v1")
        Observable<BaseResponse<FundAllocateInfoResponse>> requestFundAllocateInfo(@Body FundAllocateInfoRequest request);

        /**
         * 设置、重设交易密码
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @PUT("/intel-trade/api/account/update-trade-password/v1")
        Observable<BaseResponse<Object>> updateTradeFundPwd(@Body UpdateTradeFundPwdRequest token);

        /**
         * 申请出入金
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/cash-transfer/apply/v1")
        Observable<BaseResponse<ApplyAllocateResponse>> applyFundAllocate(@Body ApplyAllocateRequest request);

        /**
         * 查询风险等级
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/stock-order-server/api/user-risk-info/v1")
        Observable<BaseResponse<RiskLevelResponse>> queryRiskLevel(@Body Object object);

        /**
         * 查询股票档位点差表
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v2/spreadtable")
        Observable<BaseResponse<PriceGapTableResponse>> queryPriceGapTable(@Query("market") String market);

        /**
         * 查询股票档位点差表（V2）
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @GET("/quotes-dataservice-app/api/v2-1/spreadtable")
        Observable<BaseResponse<SpreadTableResponse>> queryPriceGapTableV2(@Query("market") String market);

        /**
         * 股票保证金比例
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/stock-listBasicInfo/v1")
        Observable<BaseResponse<MarginRatioResp>> queryStockMarginRatio(@Body MarginRatioReq marginRatioReq);

        /**
         * 查询抵押率
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/asset-center-sg/api/app-config-configMortgageRate/v1")
        Observable<BaseResponse<MortgageRateResp>> queryMortgageRate(@Body MortgageRateReq req);

        /**
         * 初始化汇兑页面
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/exchange-apply/init-currency-exchange-page/v2")
        Observable<BaseResponse<InitCurrencyExchangeResponse>> initCurrencyExchangePage(@Body InitCurrencyExchangeRequest request);

        /**
         * 申请货币兑换
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/exchange-apply/apply/v2")
        Observable<BaseResponse<Object>> applyCurrencyExchange(@Body CurrentExchangeRequest request);

        /**
         * 获取当日订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-today-list/v1")
        Observable<BaseResponse<List<TodayOrderListBean>>> queryTodayOrderRecord(@Body TodayOrderRequest request);

        /**
         * 获取当日订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-today-list/v1")
        Observable<BaseResponse<List<TodayOrderListBean>>> queryCryptoTodayOrders(@Body TodayOrderRequest request);

        /**
         * 查询汇率
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/exchangeRate/query-exchange-rate/v1")
        Observable<BaseResponse<List<ExchangeRateResp>>> queryCurrencyExchangeRate(@Body Object object);

        /**
         * Sent with the trade_center_inner Domain-Name header, as is getKindlyReminder, while most
         * other calls here use trade_center.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner"})
        @POST("/config-manager/api/get-app-system-jy/v1")
        Observable<BaseResponse<SystemConfigResponse>> getAppSystemConfig(@Body SystemConfigRequest onlineId);

        /**
         * 查询总账单语言
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/get-user-config/v1")
        Observable<BaseResponse<EndOrderLanguageResp>> queryEndOrderLangu();

        /**
         * 修改总账单语言
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/modify-statement-config/v1")
        Observable<BaseResponse<Object>> modifyEndOrderLangu(@Body EndOrderModifyLanguRequest request);

        /**
         * A GET that declares a JSON content type yet returns an untyped ResponseBody, with
         * statementId passed as a URL query parameter.
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @GET("/intel-trade/api/statement/export-user-statement/v1")
        Observable<ResponseBody> downloadEndOrderByFtp(@Query("statementId") String statementId);

        /**
         * 查询持仓
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/stock-order-server/api/stock-holding-single/v1")
        Observable<BaseResponse<HoldResponse>> queryHoldRecordSingle(@Body HoldRequest request);

        /**
         * 获取小秘书信息
         */
        @Headers({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center_inner"})
        @GET("/config-manager/api/kindly-reminder-select/v1")
        Observable<BaseResponse<ReminderResponse>> getKindlyReminder(@Query("sceneType") int sceneType);

        /**
         * 获取市场实时标志位
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/order-center-sg/api/order/get-stock-mark-bit/v1")
        Observable<BaseResponse<GetStockMarkBitResp>> getStockMarkBit(@Body GetStockMarkBitReq request);

        /**
         * 获取币种枚举
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        @POST("/intel-trade/api/config/get-enum-currency/v1")
        Observable<BaseResponse<CurrencyEnumResp>> getCurrencyEnum();
    }

}
