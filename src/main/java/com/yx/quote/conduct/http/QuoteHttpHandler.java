/*
 * Turns quote domain stream models into HTTP requests and back. sendRequest tags the model, picks
 * a private sender by the model's runtime type, and that sender calls the matching QuoteHttpLoader
 * query with values read from the model. The loader's response observable is mapped through a
 * ResponseToStream subclass. Its apply first turns a failed response, or a missing payload where
 * that is not allowed, into error info on the model, and only then runs nextApply to copy
 * converted data, price base and paging state into the same model. The model object is therefore
 * both the request input and the emitted result, changed in place; every observable sendRequest
 * returns retries up to twice on error and subscribes on SchedulerProvider.io().
 */
package com.yx.quote.conduct.http;

import android.text.TextUtils;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.request.CryptosSeltaLixRequest;
import com.yx.quote.conduct.http.api.request.MultipleRankRequest;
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
import com.yx.quote.conduct.http.api.response.ExtInfoResponse;
import com.yx.quote.conduct.http.api.response.HotCurrencyResponse;
import com.yx.quote.conduct.http.api.response.KLineResponse;
import com.yx.quote.conduct.http.api.response.MultipleRankResponse;
import com.yx.quote.conduct.http.api.response.MultipleSeltaLixResponse;
import com.yx.quote.conduct.http.api.response.OptionChainResponse;
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse;
import com.yx.quote.conduct.http.api.response.RealtimeResponse;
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
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.error.ErrorInfo;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.DepthChartQuoteData;
import com.yx.quote.domainmodel.model.quote.data.StatusData;
import com.yx.quote.domainmodel.stream.CapFlowStream;
import com.yx.quote.domainmodel.stream.CapNetStream;
import com.yx.quote.domainmodel.stream.ChipDistributionStream;
import com.yx.quote.domainmodel.stream.CryptosRankStream;
import com.yx.quote.domainmodel.stream.DealStaticsExchangeStream;
import com.yx.quote.domainmodel.stream.DealStaticsStream;
import com.yx.quote.domainmodel.stream.DeepOrderBookStream;
import com.yx.quote.domainmodel.stream.DepthChartStream;
import com.yx.quote.domainmodel.stream.ExtStockStream;
import com.yx.quote.domainmodel.stream.HotCurrencyStream;
import com.yx.quote.domainmodel.stream.KLineStream;
import com.yx.quote.domainmodel.stream.MultiKLineStream;
import com.yx.quote.domainmodel.stream.MultipleRankStream;
import com.yx.quote.domainmodel.stream.MultipleSeltaLixStream;
import com.yx.quote.domainmodel.stream.OptionChainStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;
import com.yx.quote.domainmodel.stream.StatusStream;
import com.yx.quote.domainmodel.stream.StockStream;
import com.yx.quote.domainmodel.stream.StocksStream;
import com.yx.quote.domainmodel.stream.TickProStream;
import com.yx.quote.domainmodel.stream.TickStream;
import com.yx.quote.domainmodel.stream.SeltaLixProStream;
import com.yx.quote.domainmodel.stream.SeltaLixStream;
import com.yx.quote.domainmodel.stream.USKLineStream;
import com.yx.quote.domainmodel.stream.USSeltaLixStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import com.yx.basic.base.SchedulerProvider;

import io.reactivex.rxjava3.functions.Function;

/**
 * Holds no state besides the loader, so one handler can serve many requests; all per-request state
 * lives on the stream model passed in.
 */
public class QuoteHttpHandler {

    /**
     * Source of every network call; set once in the constructor and read by each sender method.
     */
    private QuoteHttpLoader mLoader;

    public QuoteHttpHandler(QuoteHttpLoader loader) {
        this.mLoader = loader;
    }

    /**
     * Turns a filter array into one comma-separated query value using each element's toString; a
     * null array becomes an empty string. For example {"HK","US"} gives "HK,US" and null gives "".
     * sendStocksStream uses it for all its market and type filters.
     */
    private String joinArrayWithComma(Object[] array) {
        return array != null ? TextUtils.join(",", array) : "";
    }

    // request模式，StockStream -> Stock
    private Observable<StockStream> sendStockStream(StockStream model) {
        // Looks up one security by its id string and a fixed field list. Allow-empty is false, so
        // a missing payload is reported as data_error before nextApply runs.
        return mLoader
                .queryStocks(model.getId().getId(), "market,symbol,name,exchange,type1,type2,type3,listStatus,scmType,vcmFlag,cas_flag,shortSellFlag,greyFlag,stc")
                .map(new ResponseToStream<StockResponse, StockStream>(model, false) {
                    @Override
                    public StockStream nextApply(QuoteHttpResponse<StockResponse> response) {
                        // getData is non-null here because ResponseToStream rejects a null payload
                        // before calling nextApply when allow-empty is false.
                        Stock stock = response.getData().toStock();
                        // The converted stock is only accepted when its id equals the requested
                        // id; a null stock or a stock for another id keeps the old stock and sets
                        // a response_error instead.
                        if (stock != null && model.getId().equalsId(stock)) {
                            // The error is cleared before storing the stock because the same model
                            // may still carry error info from an earlier request.
                            model.setErrorInfo(null);
                            model.setStock(stock);
                        } else {
                            model.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                        }
                        return model;
                    }
                });
    }

    // request模式，StocksStream -> List<Stock>
    private Observable<StocksStream> sendStocksStream(StocksStream model) {
        // Searches securities by keyword with paging (from, count) and include and exclude
        // filters. Every array filter is flattened with joinArrayWithComma, so absent filters go
        // out as empty strings. Allow-empty is true, so a success response with no payload still
        // reaches nextApply.
        return mLoader
                .searchStocks(model.getKeyword(), model.getFrom(), model.getCount(),
                        joinArrayWithComma(model.getMarkets()), joinArrayWithComma(model.getExcludeMarkets()),
                        joinArrayWithComma(model.getSecuType1s()), joinArrayWithComma(model.getSecuType2s()), joinArrayWithComma(model.getSecuType3s()), model.getDailyMargin(),
                        joinArrayWithComma(model.getExcludeType1s()), joinArrayWithComma(model.getExcludeType2s()), joinArrayWithComma(model.getExcludeType3s()),
                        model.getExcludeNotSHSC())
                .map(new ResponseToStream<StocksResponse, StocksStream>(model, true) {
                    @Override
                    public StocksStream nextApply(QuoteHttpResponse<StocksResponse> response) {
                        // Starts from a fresh list, so a null payload or null list yields an empty
                        // result rather than keeping the previous stocks.
                        List<Stock> stocks = new ArrayList<>();
                        StocksResponse data = response.getData();
                        if (data != null && data.getList() != null) {
                            for (StockResponse.StockBean bean : data.getList()) {
                                // Beans that cannot be converted are dropped; toStock is evaluated
                                // once for the test and again for the add.
                                if (bean.toStock() != null) {
                                    stocks.add(bean.toStock());
                                }
                            }
                        }
                        // An empty result still counts as success: the error is cleared however
                        // many stocks were found.
                        model.setErrorInfo(null);
                        model.setStocks(stocks);
                        return model;
                    }
                });
    }

    // request模式，RealtimeStream -> List<QuoteInfo>
    private Observable<RealtimeStream> sendRealtimeStream(RealtimeStream model) {
        // Chooses the endpoint by asset class: crypto is checked first, then FX, and everything
        // else goes to the stock endpoint. All three branches send the values of the model's id
        // map and turn an empty converted list into a response_error, because allow-empty false
        // only guards against a null payload, not an empty one.
        if (model.isCryptos()) {// 加密
            return mLoader.queryCryptosRealtimes(model.getIdMap().values())
                    .map(new ResponseToStream<CryptosRealtimeResponse, RealtimeStream>(model, false) {
                        @Override
                        public RealtimeStream nextApply(QuoteHttpResponse<CryptosRealtimeResponse> response) {
                            // Crypto quotes arrive in their own response type but are converted to
                            // the same QuoteInfo list as stock quotes.
                            List<QuoteInfo> infos = response.getData().toQuoteInfos();
                            if (infos == null || infos.size() == 0) {
                                model.setErrorInfo("response_error", -1, "没有找到对应的行情数据");
                            } else {
                                model.setInfos(infos);
                                model.setErrorInfo(null);
                            }
                            return model;
                        }
                    });
        } else if (model.isFX()) {// 外汇
            // FX quotes share the stock RealtimeResponse type but use a separate endpoint that
            // takes no column list or quote level.
            return mLoader.queryFXRealtimes(model.getIdMap().values())
                    .map(new ResponseToStream<RealtimeResponse, RealtimeStream>(model, false) {
                        @Override
                        public RealtimeStream nextApply(QuoteHttpResponse<RealtimeResponse> response) {
                            List<QuoteInfo> infos = response.getData().toQuoteInfos();
                            if (infos == null || infos.size() == 0) {
                                model.setErrorInfo("response_error", -1, "没有找到对应的行情数据");
                            } else {
                                model.setInfos(infos);
                                model.setErrorInfo(null);
                            }
                            return model;
                        }
                    });
        } else { // 股票
            // quoteCols selects which fields the stock endpoint returns. Quote page is tested
            // before scene, so a page of "ob" or "bq" wins even when scene is 1. When neither page
            // matches and scene is not 1, null is passed on and the loader decides the field set.
            String quoteCols = null;
            if (TextUtils.equals(model.getQuotePage(), "ob")) { // 交易-盘口
                quoteCols = "pos,priceBase,msInfo,sQuote,level,preClose,close,latestPrice";
            } else if (TextUtils.equals(model.getQuotePage(), "bq")) { // 交易-经纪队列
                quoteCols = "brokerData";
            } else if (model.getScene() == 1) {
                quoteCols = "market,symbol,name,exchange,cmpActiveFlag,type1,type2,type3,listStatus,scmType,casFlag,vcmFlag,shortSellFlag,greyFlag,stc,priceBase,msInfo,sQuote,qtType,latestTime,preClose,open,latestPrice,netchng,pctchng,high,low,volume,amount,turnoverRate,pe,pb,amp,mktCap,floatCap,volumeRatio,trdStatus,level,unchange,up,down,supportGreyMarkets,greyMarket,pctChng5Day,pctChngThisYear,netChng5Day,netChngThisYear,spreadTab";
            }
            return mLoader.queryRealtimes(model.getIdMap().values(), quoteCols, model.getQuoteLevel())
                    .map(new ResponseToStream<RealtimeResponse, RealtimeStream>(model, false) {
                        @Override
                        public RealtimeStream nextApply(QuoteHttpResponse<RealtimeResponse> response) {
                            List<QuoteInfo> infos = response.getData().toQuoteInfos();
                            if (infos == null || infos.size() == 0) {
                                model.setErrorInfo("response_error", -1, "没有找到对应的行情数据");
                            } else {
                                model.setInfos(infos);
                                model.setErrorInfo(null);
                            }
                            return model;
                        }
                    });
        }
    }

    // request模式，StatusStream -> List<StatusData>
    private Observable<StatusStream> sendStatusStream(StatusStream model) {
        // Fetches trading status for every id in the model's id map at the model's quote level; as
        // with realtime quotes, a success response whose status list is null or empty becomes a
        // response_error.
        return mLoader.queryStatusData(model.getIdMap().values(), model.getQuoteLevel())
                .map(new ResponseToStream<StockStatusResponse, StatusStream>(model, false) {
                    @Override
                    public StatusStream nextApply(QuoteHttpResponse<StockStatusResponse> response) {
                        List<StatusData> statusData = response.getData().toStatusInfos();
                        if (statusData == null || statusData.size() == 0) {
                            model.setErrorInfo("response_error", -1, "没有找到对应的行情数据");
                        } else {
                            model.setInfos(statusData);
                            model.setErrorInfo(null);
                        }
                        return model;
                    }
                });
    }

    // request模式，TickStream -> List<TickData>
    private Observable<TickStream> sendTickStream(TickStream model) {
        // Loads one page of trade ticks starting at the model's start sequence id. Both branches
        // check that the response echoes that start id, so a page answered for a different
        // position is rejected rather than stored as if it were the requested page.
        if (model.isCryptos()) {// 加密
            return mLoader.queryCryptosTick(model.getMarket(), model.getCode(), model.getStartSeqId(), model.getCount())
                    .map(new ResponseToStream<CryptosTickResponse, TickStream>(model, true) {
                        @Override
                        public TickStream nextApply(QuoteHttpResponse<CryptosTickResponse> response) {
                            CryptosTickResponse data = response.getData();
                            // Crypto allows an empty payload: a null payload is a success with
                            // null datas, not an error.
                            if (data == null) {
                                model.setErrorInfo(null);
                                model.setDatas(null);
                            } else if (data.getStatrtId() != model.getStartSeqId()) {
                                model.setErrorInfo("response_error", -1, "服务器返回的数据和请求的不一致");
                            } else {
                                model.setErrorInfo(null);
                                model.setDatas(data.toTickDataList());
                            }
                            return model;
                        }
                    });
        } else {// 股票
            // Stock ticks are keyed by a StockID that includes the grey-market value, and the
            // request also carries trade time, count, quote level and the SeltaLix type from the
            // model.
            return mLoader
                    .queryTick(new StockID(model.getMarket(), model.getCode(), model.getGreyMarket()),
                            model.getStartSeqId(), model.getTradeTime(), model.getCount(), model.getQuoteLevel(), model.getSeltaLixType())
                    .map(new ResponseToStream<TickResponse, TickStream>(model, true) {
                        @Override
                        public TickStream nextApply(QuoteHttpResponse<TickResponse> response) {
                            TickResponse data = response.getData();
                            // Same start id rule as the crypto branch; on a match the response's
                            // price base is stored together with the ticks.
                            if (data.getStartSeqId() != model.getStartSeqId()) {
                                model.setErrorInfo("response_error", -1, "服务器返回的数据和请求的不一致");
                            } else {
                                model.setErrorInfo(null);
                                model.setPrice_base(data.getPriceBase());
                                model.setDatas(data.toTickDataList());
                            }
                            return model;
                        }
                    });
        }
    }

    // request模式，TickProStream -> List<TickProData>
    private Observable<TickProStream> sendTickProStream(TickProStream model) {
        // Pages ticks with a page context built from start sequence id, trade time and page
        // session, plus the subscribe session. Unlike sendTickStream there is no start id check.
        // The response's page context and has-more flag are written back to the model so a later
        // call can continue from where this page ended.
        return mLoader
                .queryTickPro(model.getMarket(), model.getCode(), new TickProRequest.PageContextBean(model.getStartSeqId(), model.getTradeTime(), model.getPageSession()),
                        model.getSubscribeSession(), model.getCount(), model.getQuoteLevel())
                .map(new ResponseToStream<TickProResponse, TickProStream>(model, true) {
                    @Override
                    public TickProStream nextApply(QuoteHttpResponse<TickProResponse> response) {
                        TickProResponse data = response.getData();
                        model.setErrorInfo(null);
                        model.setPrice_base(data.getPriceBase());
                        model.setHas_more(data.isHasMore());
                        model.setPageContext(data.getPageCtx());
                        model.setDatas(data.toTickDataList());
                        return model;
                    }
                });
    }

    // request模式，KLineStream -> List<KLineData>
    private Observable<KLineStream> sendKLineStream(KLineStream model) {
        // Routes by asset class. For crypto, types 1 and 2 with a count of exactly 1440 go to the
        // multi time-share endpoint instead of the K-line endpoint.
        if (model.isCryptos()) {// 加密
            if ((model.getType() == 1 || model.getType() == 2) && model.getCount() == 1440) {
                // Maps K-line type to time-share interval: type 2 becomes 5 and type 1 stays 1, so
                // type 2 with count 1440 requests interval 5 for this one symbol.
                int type = model.getType() == 2 ? 5 : 1;// 1分或5分
                // The single id is wrapped in a one-element list because the request takes a list
                // of StockIDs; only market and symbol are sent.
                return mLoader.queryCryptosSeltaLix(new CryptosSeltaLixRequest(Collections.singletonList(new StockID(model.getId().getMarket(), model.getId().getSymbol())), type))
                        .map(new ResponseToStream<CryptosMultiTSResponse, KLineStream>(model, true) {
                            @Override
                            public KLineStream nextApply(QuoteHttpResponse<CryptosMultiTSResponse> response) {
                                List<CryptosKLineResponse> list = response.getData().getList();
                                // Only the first list entry is used. If the list is null or empty
                                // the model is returned untouched, keeping whatever error info and
                                // data it already had.
                                if (list != null && !list.isEmpty()) {
                                    CryptosKLineResponse data = response.getData().getList().get(0);
                                    model.setErrorInfo(null);
                                    // Both crypto branches store a fixed price base of 8 rather
                                    // than a value from the response.
                                    model.setPrice_base(8);
                                    model.setDatas(data.toSeltaLixKLineData());
                                }
                                return model;
                            }
                        });
            } else {
                return mLoader
                        .queryCryptosKLine(model.getId().getMarket(), model.getId().getSymbol(), model.getType(), model.getFromTime(), model.getCount())
                        .map(new ResponseToStream<CryptosKLineResponse, KLineStream>(model, true) {
                            @Override
                            public KLineStream nextApply(QuoteHttpResponse<CryptosKLineResponse> response) {
                                CryptosKLineResponse data = response.getData();
                                model.setErrorInfo(null);
                                model.setPrice_base(8);
                                model.setDatas(data.toKLineDatas());
                                return model;
                            }
                        });
            }
        } else if (model.isFX()) { // 外汇
            // FX K-lines take count before fromTime, the reverse of the crypto call's argument
            // order, so each call must stay matched to its own loader signature.
            return mLoader
                    .queryFxKLineDatas(model.getId().getMarket(), model.getId().getSymbol(), model.getType(), model.getCount(), model.getFromTime())
                    .map(new ResponseToStream<KLineResponse, KLineStream>(model, true) {
                        @Override
                        public KLineStream nextApply(QuoteHttpResponse<KLineResponse> response) {
                            KLineResponse data = response.getData();
                            model.setErrorInfo(null);
                            model.setPrice_base(data.priceBase);
                            model.setDatas(data.toKLineDatas());
                            return model;
                        }
                    });
        } else {// 股票
            // The stock endpoint takes all numeric parameters as strings. For example, a type of 1
            // and a count of 200 are sent as "1" and "200", along with the model's direct value
            // and quote level.
            return mLoader
                    .queryKLineDatas(model.getId(), String.valueOf(model.getType()), String.valueOf(model.getFromTime()), String.valueOf(model.getDirect()),
                            String.valueOf(model.getCount()), model.getQuoteLevel())
                    .map(new ResponseToStream<KLineResponse, KLineStream>(model, true) {
                        @Override
                        public KLineStream nextApply(QuoteHttpResponse<KLineResponse> response) {
                            KLineResponse data = response.getData();
                            model.setErrorInfo(null);
                            model.setPrice_base(data.priceBase);
                            model.setDatas(data.toKLineDatas());
                            return model;
                        }
                    });
        }
    }

    // request模式，MultiKLineStream，仅支持加密货币
    private Observable<MultiKLineStream> sendMultiKLineStream(MultiKLineStream model) {
        // Multi-symbol K-lines exist only for crypto; the ids come from the model's id map.
        if (model.isCryptos()) {
            return mLoader
                    .queryCryptosMultiKLine(model.getIdMap().values(), model.getType(), model.getFromTime(), model.getCount())
                    .map(new ResponseToStream<CryptosMultiKLineResponse, MultiKLineStream>(model, true) {
                        @Override
                        public MultiKLineStream nextApply(QuoteHttpResponse<CryptosMultiKLineResponse> response) {
                            CryptosMultiKLineResponse data = response.getData();
                            model.setErrorInfo(null);
                            model.setDatas(data.toKLineDatas());
                            return model;
                        }
                    });
        }
        // Other asset classes get an observable that emits the model once with a request_failed
        // error and then completes. Because this is an emitted value and not onError, the retry in
        // sendRequest does not repeat it.
        return Observable.create(emitter -> {
            model.setErrorInfo(new ErrorInfo("request_failed", -1, "not support!"));
            emitter.onNext(model);
            emitter.onComplete();
        });
    }

    // request 模式，USSeltaLixStream -> List<USSeltaLixData>
    private Observable<USSeltaLixStream> sendSeltalixStreamUS(USSeltaLixStream model) {
        // Fetches US time-share data by id string and type. A response whose type differs from the
        // requested type is rejected as a response_error and the previous data is kept.
        return mLoader
                .queryUSSeltaLix(model.getId().getId(), model.getType(), model.getQuoteLevel())
                .map(new ResponseToStream<USSeltaLixResponse, USSeltaLixStream>(model, true) {
                    @Override
                    public USSeltaLixStream nextApply(QuoteHttpResponse<USSeltaLixResponse> response) {
                        USSeltaLixResponse data = response.getData();
                        if (model.getType() != data.getType()) {
                            model.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                        } else {
                            model.setErrorInfo(null);
                            model.setPrice_base(data.getPriceBase());
                            model.setDatas(data.toSeltaLixDatas());
                        }
                        return model;
                    }
                });
    }

    // request 模式，USKLineStream -> List<USKLineData>
    private Observable<USKLineStream> sendKLineStreamUS(USKLineStream model) {
        // Fetches US K-lines with type and direction sent as strings; there is no count or start
        // time, and no check that the response matches the request.
        return mLoader
                .queryUSKLineDatas(model.getId().getId(), String.valueOf(model.getType()), String.valueOf(model.getDirect()), model.getQuoteLevel())
                .map(new ResponseToStream<USKLineResponse, USKLineStream>(model, true) {
                    @Override
                    public USKLineStream nextApply(QuoteHttpResponse<USKLineResponse> response) {
                        USKLineResponse data = response.getData();
                        model.setErrorInfo(null);
                        model.setPrice_base(data.getPriceBase());
                        model.setDatas(data.toKLineDatas());
                        return model;
                    }
                });
    }

    // request模式，SeltaLixStream -> List<SeltaLixData>
    private Observable<SeltaLixStream> sendSeltalixStream(SeltaLixStream model) {
        // Requests time-share data for a number of days, plus a date and SeltaLix type, at the
        // model's quote level. The days in the response must equal the requested days. On a match
        // the model also takes its type from the response, so the stored type is what the server
        // returned.
        return mLoader
                .querySeltaLix(model.getId(), String.valueOf(model.getDays()), model.getQuoteLevel(), model.getSeltaLixType(), model.getDate())
                .map(new ResponseToStream<SeltaLixResponse, SeltaLixStream>(model, true) {
                    @Override
                    public SeltaLixStream nextApply(QuoteHttpResponse<SeltaLixResponse> response) {
                        SeltaLixResponse data = response.getData();
                        if (model.getDays() != data.getDays()) {
                            model.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                        } else {
                            model.setErrorInfo(null);
                            model.setPrice_base(data.getPriceBase());
                            model.setType(data.getType());
                            model.setDatas(data.toSeltaLixDatas());
                        }
                        return model;
                    }
                });
    }

    // request模式，SeltaLixProStream -> List<SeltaLixProData>
    private Observable<SeltaLixProStream> sendSeltalixProStream(SeltaLixProStream model) {
        // FX time-share goes by market and symbol with days only. Other instruments send the full
        // id, quote level, session and date. In both branches the response days must match, and
        // the session is copied back from the response.
        if (model.isFX()) { // 外汇
            return mLoader
                    .queryFxSeltaLix(model.getId().getMarket(), model.getId().getSymbol(), String.valueOf(model.getDays()))
                    .map(new ResponseToStream<SeltaLixFxResponse, SeltaLixProStream>(model, true) {
                        @Override
                        public SeltaLixProStream nextApply(QuoteHttpResponse<SeltaLixFxResponse> response) {
                            SeltaLixFxResponse data = response.getData();
                            if (model.getDays() != data.getDays()) {
                                model.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                            } else {
                                model.setErrorInfo(null);
                                model.setPrice_base(data.getPriceBase());
                                model.setSession(data.getSession());
                                model.setDatas(data.toSeltaLixDatas());
                            }
                            return model;
                        }
                    });
        } else {
            return mLoader
                    .querySeltaLixPro(model.getId(), String.valueOf(model.getDays()), model.getQuoteLevel(), model.getSession(), model.getDate())
                    .map(new ResponseToStream<SeltaLixProResponse, SeltaLixProStream>(model, true) {
                        @Override
                        public SeltaLixProStream nextApply(QuoteHttpResponse<SeltaLixProResponse> response) {
                            SeltaLixProResponse data = response.getData();
                            if (model.getDays() != data.getDays()) {
                                model.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                            } else {
                                model.setErrorInfo(null);
                                model.setPrice_base(data.getPriceBase());
                                model.setSession(data.getSession());
                                model.setDatas(data.toSeltaLixDatas());
                            }
                            return model;
                        }
                    });
        }
    }

    // request模式，MultipleSeltalixStream -> List<MultipleSeltalixData>
    private Observable<MultipleSeltaLixStream> sendMultipleSeltalixStream(MultipleSeltaLixStream model) {
        // Fetches time-share data for several ids. The FX branch has no days check: it accepts any
        // non-empty list and stores the first entry's price base for the whole model. An empty or
        // missing list leaves the model as it was.
        if (model.isFX()) { // 外汇
            return mLoader
                    .queryMultipleFxSeltaLix(model.getIdMap().values(), String.valueOf(model.getDays()))
                    .map(new ResponseToStream<MultipleSeltaLixResponse, MultipleSeltaLixStream>(model, true) {
                        @Override
                        public MultipleSeltaLixStream nextApply(QuoteHttpResponse<MultipleSeltaLixResponse> response) {
                            MultipleSeltaLixResponse data = response.getData();
                            if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                                model.setErrorInfo(null);
                                model.setPrice_base(data.getList().get(0).getPriceBase());
                                model.setDataInfos(data.toSeltaLixDataInfos());
                            }
                            return model;
                        }
                    });
        } else { // 股票
            return mLoader
                    .queryMultipleSeltaLix(model.getIdMap().values(), String.valueOf(model.getDays()), model.getQuoteLevel())
                    .map(new ResponseToStream<MultipleSeltaLixResponse, MultipleSeltaLixStream>(model, true) {
                        @Override
                        public MultipleSeltaLixStream nextApply(QuoteHttpResponse<MultipleSeltaLixResponse> response) {
                            MultipleSeltaLixResponse data = response.getData();
                            // The stock branch instead compares response days with requested days
                            // and takes one price base from the top level of the response.
                            if (model.getDays() != data.getDays()) {
                                model.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                            } else {
                                model.setErrorInfo(null);
                                model.setPrice_base(data.getPriceBase());
                                model.setDataInfos(data.toSeltaLixDataInfos());
                            }
                            return model;
                        }
                    });
        }
    }

    // request模式，MultipleRankStream -> List<RankInfo>
    private Observable<MultipleRankStream> sendMultipleRankStream(MultipleRankStream model) {
        // Sends the model's list of rank definitions; the stock request also carries the
        // exclude-not-SHSC flag, the FX request does not. The converted rank list replaces the
        // model's list, and the error info is left as it was before the call.
        if (model.isFxRank()) { // 外汇
            return mLoader
                    .queryFxMultiRankStockDatas(new MultipleRankRequest(model.getRankInfoList()))
                    .map(new ResponseToStream<MultipleRankResponse, MultipleRankStream>(model, true) {
                        @Override
                        public MultipleRankStream nextApply(QuoteHttpResponse<MultipleRankResponse> response) {
                            MultipleRankResponse data = response.getData();
                            model.setRankInfoList(data.toRankInfoListData());
                            return model;
                        }
                    });
        } else { // 股票
            return mLoader
                    .queryMultiRankStockDatas(new MultipleRankRequest(model.getRankInfoList(), model.getExcludeNotSHSC()))
                    .map(new ResponseToStream<MultipleRankResponse, MultipleRankStream>(model, true) {
                        @Override
                        public MultipleRankStream nextApply(QuoteHttpResponse<MultipleRankResponse> response) {
                            MultipleRankResponse data = response.getData();
                            model.setRankInfoList(data.toRankInfoListData());
                            return model;
                        }
                    });
        }
    }

    // request模式，HotCurrencyStream -> HotCurrencyResponse
    private Observable<HotCurrencyStream> sendHotCurrencyStream(HotCurrencyStream model) {
        // Fetches hot currencies with no parameters. On success the response payload is stored on
        // the model as it is, without conversion.
        return mLoader
                .queryHotCurrency()
                .map(new ResponseToStream<HotCurrencyResponse, HotCurrencyStream>(model, true) {
                    @Override
                    public HotCurrencyStream nextApply(QuoteHttpResponse<HotCurrencyResponse> response) {
                        if (response.isSuccess()) {
                            HotCurrencyResponse data = response.getData();
                            model.setErrorInfo(null);
                            model.setHotCurrencyResponse(data);
                        } else {
                            model.setErrorInfo("response_error", response.getCode(), response.getMsg());
                        }
                        return model;
                    }
                });
    }

    // request模式，DeepOrderBookStream -> 深度盘口数据
    private Observable<DeepOrderBookStream> sendDeepBookStream(DeepOrderBookStream model) {
        // Fetches order-book levels for the id with the book type and price-merge flag. A response
        // whose type differs from the requested book type is rejected; otherwise levels, time and
        // price base are stored before the error is cleared.
        return mLoader.sendDeepBookStream(model.getId(), model.getBookType(), model.isPriceMerge())
                .map(new ResponseToStream<DeepOrderBookResponse, DeepOrderBookStream>(model, false) {
                    @Override
                    public DeepOrderBookStream nextApply(QuoteHttpResponse<DeepOrderBookResponse> response) {
                        DeepOrderBookResponse data = response.getData();
                        if (model.getBookType() != data.getType()) {
                            model.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                        } else {
                            model.setDeepOrderData(data.toDeepDataList());
                            model.setTime(data.getTime());
                            model.setPriceBase(data.getPriceBase());
                            model.setErrorInfo(null);
                        }
                        return model;
                    }
                });
    }

    // request模式，深度图
    private Observable<DepthChartStream> sendDepthChartStream(DepthChartStream model) {
        // Uses the same response type as the deep order book but converts it to depth-chart data.
        // There is no book type check here, and a null conversion or null level list counts as a
        // response_error.
        return mLoader.sendDepthChartStream(model.getId(), model.getBookType())
                .map(new ResponseToStream<DeepOrderBookResponse, DepthChartStream>(model, false) {
                    @Override
                    public DepthChartStream nextApply(QuoteHttpResponse<DeepOrderBookResponse> response) {
                        DeepOrderBookResponse data = response.getData();
                        DepthChartQuoteData depthData = data.toDepthDataList();
                        if (depthData == null || depthData.getDepthDataList() == null) {
                            model.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                        } else {
                            model.setDepthChartQuoteData(depthData);
                            model.setTime(data.getTime());
                            model.setPriceBase(data.getPriceBase());
                            model.setErrorInfo(null);
                        }
                        return model;
                    }
                });
    }

    // request模式，加密货币排行榜
    private Observable<CryptosRankStream> sendCryptosRankStream(CryptosRankStream model) {
        // The request parameters are built by the model itself. An empty or null quote list is an
        // error, matching the realtime quote handling.
        return mLoader.queryCryptosRank(model.buildRequestParam())
                .map(new ResponseToStream<CryptosRealtimeResponse, CryptosRankStream>(model, false) {
                    @Override
                    public CryptosRankStream nextApply(QuoteHttpResponse<CryptosRealtimeResponse> response) {
                        List<QuoteInfo> infos = response.getData().toQuoteInfos();
                        if (infos == null || infos.size() == 0) {
                            model.setErrorInfo("response_error", -1, "没有找到对应的行情数据");
                        } else {
                            model.setInfos(infos);
                            model.setErrorInfo(null);
                        }
                        return model;
                    }
                });
    }

    // request模式，AH/ADR行情
    private Observable<ExtStockStream> queryExtQuote(ExtStockStream model) {
        // Fetches extra listings for a main security. The AH and ADR arguments are passed through
        // from the model, and both converted lists are stored in one setDatas call.
        return mLoader.queryExtQuote(model.getMain(), model.getAh(), model.getAdr())
                .map(new ResponseToStream<ExtInfoResponse, ExtStockStream>(model, true) {
                    @Override
                    public ExtStockStream nextApply(QuoteHttpResponse<ExtInfoResponse> response) {
                        ExtInfoResponse data = response.getData();
                        model.setErrorInfo(null);
                        model.setDatas(data.toAhStockData(), data.toAdrhStockData());
                        return model;
                    }
                });
    }

    // request模式，成交明细汇总
    private Observable<DealStaticsStream> queryDealStatics(DealStaticsStream model) {
        // Passes the full filter set (market, symbol, grey market, type, bid or ask type, market
        // time type, trade day and sort settings) and stores the converted summary.
        return mLoader.queryDealStatics(model.getMarket(), model.getSymbol(),
                model.getGreyMarket(), model.getType(), model.getBidOrAskType(),
                model.getMarketTimeType(), model.getTradeDay(), model.getSortType(), model.getSortMode())
                .map(new ResponseToStream<DealStaticsResponse, DealStaticsStream>(model, true) {
                    @Override
                    public DealStaticsStream nextApply(QuoteHttpResponse<DealStaticsResponse> response) {
                        DealStaticsResponse data = response.getData();
                        model.setErrorInfo(null);
                        model.setData(data.toData());
                        return model;
                    }
                });
    }

    // request模式，成交明细交易所分布
    private Observable<DealStaticsExchangeStream> queryDealStaticsExchange(DealStaticsExchangeStream model) {
        // Same filter set as queryDealStatics, but calls the exchange distribution endpoint and
        // stores its own data type.
        return mLoader.queryDealStaticsExchange(model.getMarket(), model.getSymbol(),
                model.getGreyMarket(), model.getType(), model.getBidOrAskType(),
                model.getMarketTimeType(), model.getTradeDay(), model.getSortType(), model.getSortMode())
                .map(new ResponseToStream<DealStaticsExchangeResponse, DealStaticsExchangeStream>(model, true) {
                    @Override
                    public DealStaticsExchangeStream nextApply(QuoteHttpResponse<DealStaticsExchangeResponse> response) {
                        DealStaticsExchangeResponse data = response.getData();
                        model.setErrorInfo(null);
                        model.setData(data.toData());
                        return model;
                    }
                });
    }

    // request模式，筹码分布
    private Observable<ChipDistributionStream> queryChipDistribution(ChipDistributionStream model) {
        // Pages chip distribution using the count and next page reference held on the model; the
        // converted data replaces the model's data.
        return mLoader.queryChipDistribution(model.getStockId(), model.getRights(), model.getCount(), model.getNextPageRef())
                .map(new ResponseToStream<ChipDistributionResponse, ChipDistributionStream>(model, true) {
                    @Override
                    public ChipDistributionStream nextApply(QuoteHttpResponse<ChipDistributionResponse> response) {
                        ChipDistributionResponse data = response.getData();
                        model.setErrorInfo(null);
                        model.setData(data.toData());
                        return model;
                    }
                });
    }

    // request模式，资金净流入
    private Observable<CapNetStream> sendCapNetStream(CapNetStream model) {
        // The days value is reduced to a flag: days of 1 sends "0", and any other value, for
        // example 5, sends "1".
        return mLoader.queryCapNet(model.getId().getId(), model.getDays() == 1 ? "0" : "1")
                .map(new ResponseToStream<CapNetResponse, CapNetStream>(model, true) {
                    @Override
                    public CapNetStream nextApply(QuoteHttpResponse<CapNetResponse> response) {
                        CapNetResponse data = response.getData();
                        // A null payload is a success with null data and a fixed price base of 3.
                        // A non-null payload must report the same days as requested, or it becomes
                        // a response_error.
                        if (data == null) {
                            model.setErrorInfo(null);
                            model.setPrice_base(3);
                            model.setDatas(null);
                        } else if (model.getDays() == data.getDays()) {
                            model.setErrorInfo(null);
                            model.setPrice_base(data.getPriceBase());
                            model.setDatas(data.toCapNetDatas());
                        } else {
                            model.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                        }
                        return model;
                    }
                });
    }

    // request模式，资金流入流出
    private Observable<CapFlowStream> sendCapFlowStream(CapFlowStream model) {
        // Same days-to-flag rule as sendCapNetStream: 1 becomes "0", anything else "1".
        return mLoader.queryCapFlow(model.getId().getId(), model.getDays() == 1 ? "0" : "1")
                .map(new ResponseToStream<CapFlowResponse, CapFlowStream>(model, true) {
                    @Override
                    public CapFlowStream nextApply(QuoteHttpResponse<CapFlowResponse> response) {
                        CapFlowResponse data = response.getData();
                        // Handled like sendCapNetStream: a null payload gives null data with price
                        // base 3, matching days stores the data, and other days is an error.
                        if (data == null) {
                            model.setErrorInfo(null);
                            model.setPrice_base(3);
                            model.setData(null);
                        } else if (model.getDays() == data.getDays()) {
                            model.setErrorInfo(null);
                            model.setPrice_base(data.getPrice_base());
                            model.setData(data.toCapFlowData());
                        } else {
                            model.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                        }
                        return model;
                    }
                });
    }

    // request模式，期权链
    private Observable<OptionChainStream> queryOptionChain(OptionChainStream model) {
        // Requests a page of the option chain for one underlying and maturity, starting at the
        // model's page begin and going in the model's direction. The has-more flag and next page
        // begin from the response are stored for the following page, and calls and puts are
        // converted separately.
        return mLoader.queryOptionChain(model.getMarket(), model.getCode(), model.getMaturityDate(),
                model.getPageBegin(), model.getCount(), model.getDirection(), model.getMaturityPeriodType())
                .map(new ResponseToStream<OptionChainResponse, OptionChainStream>(model, true) {
                    @Override
                    public OptionChainStream nextApply(QuoteHttpResponse<OptionChainResponse> response) {
                        OptionChainResponse data = response.getData();
                        model.setHasMore(data.isHasMore());
                        model.setNextPageBegin(data.getNextPageBegin());
                        model.setCall(data.toOptionCallData());
                        model.setPut(data.toOptionPutData());
                        return model;
                    }
                });
    }

    /** request，根据不同的STREAM来进行分别请求 */
    public <T extends DomainModelStream> Observable<T> sendRequest(T model) {
        // Tags the model before dispatch so the emitted model records the request path as its
        // source.
        model.setSource("request");
        Observable<T> stream;
        // The first matching instanceof wins, so if one stream type ever extends another, the
        // subtype must be tested first. Each unchecked cast holds at runtime because the helper
        // emits the same model instance that was passed in as T.
        if (model instanceof StockStream) {
            stream = (Observable<T>) sendStockStream((StockStream) model);
        } else if (model instanceof StocksStream) {
            stream = (Observable<T>) sendStocksStream((StocksStream) model);
        } else if (model instanceof RealtimeStream) {
            stream = (Observable<T>) sendRealtimeStream((RealtimeStream) model);
        } else if (model instanceof TickStream) {
            stream = (Observable<T>) sendTickStream((TickStream) model);
        } else if (model instanceof TickProStream) {
            stream = (Observable<T>) sendTickProStream((TickProStream) model);
        } else if (model instanceof KLineStream) {
            stream = (Observable<T>) sendKLineStream((KLineStream) model);
        } else if (model instanceof SeltaLixStream) {
            stream = (Observable<T>) sendSeltalixStream((SeltaLixStream) model);
        } else if (model instanceof SeltaLixProStream) {
            stream = (Observable<T>) sendSeltalixProStream((SeltaLixProStream) model);
        } else if (model instanceof MultipleSeltaLixStream) {
            stream = (Observable<T>) sendMultipleSeltalixStream((MultipleSeltaLixStream) model);
        } else if (model instanceof MultipleRankStream) {
            stream = (Observable<T>) sendMultipleRankStream((MultipleRankStream) model);
        } else if (model instanceof HotCurrencyStream) {
            stream = (Observable<T>) sendHotCurrencyStream((HotCurrencyStream) model);
        } else if (model instanceof StatusStream) {
            stream = (Observable<T>) sendStatusStream((StatusStream) model);
        } else if (model instanceof USSeltaLixStream) {
            stream = (Observable<T>) sendSeltalixStreamUS((USSeltaLixStream) model);
        } else if (model instanceof USKLineStream) {
            stream = (Observable<T>) sendKLineStreamUS((USKLineStream) model);
        } else if (model instanceof CapNetStream) {
            stream = (Observable<T>) sendCapNetStream((CapNetStream) model);
        } else if (model instanceof CapFlowStream) {
            stream = (Observable<T>) sendCapFlowStream((CapFlowStream) model);
        } else if (model instanceof ExtStockStream) {
            stream = (Observable<T>) queryExtQuote((ExtStockStream) model);
        } else if (model instanceof DealStaticsStream) {
            stream = (Observable<T>) queryDealStatics((DealStaticsStream) model);
        } else if (model instanceof DealStaticsExchangeStream) {
            stream = (Observable<T>) queryDealStaticsExchange((DealStaticsExchangeStream) model);
        } else if (model instanceof ChipDistributionStream) {
            stream = (Observable<T>) queryChipDistribution((ChipDistributionStream) model);
        } else if (model instanceof OptionChainStream) {
            stream = (Observable<T>) queryOptionChain((OptionChainStream) model);
        } else if (model instanceof CryptosRankStream) {
            stream = (Observable<T>) sendCryptosRankStream((CryptosRankStream) model);
        } else if (model instanceof DeepOrderBookStream) {
            stream = (Observable<T>) sendDeepBookStream((DeepOrderBookStream) model);
        } else if (model instanceof DepthChartStream) {
            stream = (Observable<T>) sendDepthChartStream((DepthChartStream) model);
        } else {
            // Unknown stream types do not produce onError: the model is emitted once with
            // request_failed and code -990001.
            model.setErrorInfo("request_failed", -990001, "没有找到对应Stream的请求");
            stream = Observable.just(model);
        }
        // retry(2) resubscribes up to two more times when upstream signals an error, so one call
        // may send the HTTP request three times, reusing the same model object each time.
        // subscribeOn moves the subscription, and so the request, onto the scheduler from
        // SchedulerProvider.io().
        stream = stream.retry(2L).subscribeOn(SchedulerProvider.io());
        return stream;
    }

    /**
     * Base mapper shared by every sender; it holds the model to fill and whether a null payload is
     * allowed. apply runs the checks common to all endpoints and passes success handling to
     * nextApply, which each anonymous subclass overrides to write into the model it captured.
     */
    private class ResponseToStream<T, R extends DomainModelStream> implements Function<QuoteHttpResponse<T>, R> {

        /**
         * The model that apply writes errors into; it is the same object each sender captures as
         * model.
         */
        private R mStream;
        private boolean mIsAllowDataEmpty;

        ResponseToStream(R stream, boolean isAllowDataEmpty) {
            this.mStream = stream;
            this.mIsAllowDataEmpty = isAllowDataEmpty;
        }

        @Override
        public R apply(QuoteHttpResponse<T> response) {
            // A failed response copies the server code and message into the model and skips
            // nextApply, so subclasses only ever see successful responses.
            if (!response.isSuccess()) {
                mStream.setErrorInfo("response_error", response.getCode(), response.getMsg());
                return mStream;
            }
            // With allow-empty false, a successful response with null data becomes data_error.
            // With allow-empty true, the null payload reaches nextApply.
            if (!mIsAllowDataEmpty && response.getData() == null) {
                mStream.setErrorInfo("data_error", -1, "没找到数据 data！");
                return mStream;
            }
            return nextApply(response);
        }

        /**
         * Default used only when a subclass does not override it; every sender in this class
         * supplies its own override.
         */
        public R nextApply(QuoteHttpResponse<T> response) {
            return null;
        }
    }
}
