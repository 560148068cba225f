/*
 * Wraps the generic stream manager with quote-specific bookkeeping and a large set of static
 * stream factories. Callers build a stream with a build method, then either watch it through
 * beginWatchStream (with a callback or as an RxJava Observable) or fire a one-shot request through
 * requestStream or maybeStream. beginWatchStream marks subscribable streams as subscribed and
 * registers continuous realtime streams, and endWatchStream unregisters them. When a response
 * reaches onResponse for a subscribed realtime stream, its quote parts are merged into one of two
 * caches chosen by scene, and single-stock results are forwarded to matching registered streams
 * before the base class takes over. endWatchAll clears the registry and both caches.
 */
package com.yx.quote.domainmodel.manager;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.request.MultipleRankRequest;
import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.domainmodel.base.DomainModelManager;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.callback.DomainModelCallback;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.secu.SecuID;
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
import com.yx.quote.domainmodel.stream.bean.RankInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

/**
 * Keeps two quote caches split by scene and a registry of subscribed realtime streams. All three
 * are ConcurrentHashMap instances, so concurrent puts and reads need no external locking.
 */
public class QuoteManager extends DomainModelManager {

    private static final String TAG = "QuoteManager";
    /**
     * Holds subscribed realtime streams that are not single requests, keyed by getKeyValue().
     * beginWatchStream fills it, endWatchStream and endWatchAll empty it, and onResponse scans it
     * to forward single-request results. A second stream with the same key replaces the first.
     */
    private Map<String, RealtimeStream> mSubscribeRealtimeStreamsMap = new ConcurrentHashMap<>();
    /**
     * Holds merged quote snapshots for realtime streams of every scene except 1. The key joins the
     * stock id with the grey market value, so one stock in two grey markets gets two separate
     * entries.
     */
    private Map<String, QuoteInfo> mQuoteInfoCache = new ConcurrentHashMap<>();
    /**
     * Works like mQuoteInfoCache but is used only when the realtime stream's scene is 1.
     */
    private Map<String, QuoteInfo> mBrfQuoteInfoCache = new ConcurrentHashMap<>();
    /**
     * Static, so the setting is shared by every QuoteManager instance and read on every merge.
     * While false, time stamps decide whether a cached part is replaced.
     */
    private static boolean isIgnoreMergeTime = false;

    /**
     * 设置实时推送是否忽略返回时间进行合并
     *
     * @param isIgnore true 忽略推送时间进行合并 false 通过时间来进行判断
     */
    public static void mergeQuoteIgnoreTime(boolean isIgnore) {
        // Takes effect only for merges that run after this call; entries already cached are not
        // merged again.
        isIgnoreMergeTime = isIgnore;
    }

    /**
     * 合并行情数据
     */
    private static QuoteInfo mergeQuoteInfo(QuoteInfo cacheQuoteInfo, QuoteInfo info) {
        // With nothing cached, the incoming object is returned as is, even when it is null.
        // Otherwise the cached object is updated part by part and returned, so a caller that puts
        // the result back stores the same instance.
        if (cacheQuoteInfo == null) {
            cacheQuoteInfo = info;
        } else {
            if (info != null) {
                // A part is replaced only when the incoming part exists and one of three holds:
                // times are ignored, the cached part is missing, or the cached time is not later.
                // Example: cached time 100 with incoming 90 keeps the old data, while incoming 100
                // or 120 replaces it. Equal times count as newer.
                if (info.getQuote_data() != null && (isIgnoreMergeTime || cacheQuoteInfo.getQuote_data() == null
                        || cacheQuoteInfo.getQuote_data().getTime() <= info.getQuote_data().getTime())) {
                    cacheQuoteInfo.setQuote_data(info.getQuote_data());
                }

                // Position data follows the same newest-wins rule as quote data.
                if (info.getPosition_quote() != null && (isIgnoreMergeTime || cacheQuoteInfo.getPosition_quote() == null
                        || cacheQuoteInfo.getPosition_quote().getTime() <= info.getPosition_quote().getTime())) {
                    cacheQuoteInfo.setPosition_quote(info.getPosition_quote());
                }

                // Broker data has no time check, so any non-null incoming broker part overwrites
                // the cached one, even when it is older.
                if (info.getBroker_quote() != null) {
                    cacheQuoteInfo.setBroker_quote(info.getBroker_quote());
                }

                // Simple quote and market status parts use the same time comparison as quote data.
                if (info.getSimple_quote() != null && (isIgnoreMergeTime || cacheQuoteInfo.getSimple_quote() == null
                        || cacheQuoteInfo.getSimple_quote().getTime() <= info.getSimple_quote().getTime())) {
                    cacheQuoteInfo.setSimple_quote(info.getSimple_quote());
                }

                if (info.getMarket_status_info() != null && (isIgnoreMergeTime || cacheQuoteInfo.getMarket_status_info() == null
                        || cacheQuoteInfo.getMarket_status_info().getTime() <= info.getMarket_status_info().getTime())) {
                    cacheQuoteInfo.setMarket_status_info(info.getMarket_status_info());
                }

                // Crypto quote and crypto position parts also keep the newer or equal-time value
                // unless times are ignored.
                if (info.getCryptos_quote_data() != null && (isIgnoreMergeTime || cacheQuoteInfo.getCryptos_quote_data() == null
                        || cacheQuoteInfo.getCryptos_quote_data().getTime() <= info.getCryptos_quote_data().getTime())) {
                    cacheQuoteInfo.setCryptos_quote_data(info.getCryptos_quote_data());
                }
                if (info.getCryptos_position_quote() != null && (isIgnoreMergeTime || cacheQuoteInfo.getCryptos_position_quote() == null
                        || cacheQuoteInfo.getCryptos_position_quote().getTime() <= info.getCryptos_position_quote().getTime())) {
                    cacheQuoteInfo.setCryptos_position_quote(info.getCryptos_position_quote());
                }

                // For FX stocks, the attribute map and reverse-pair flag are copied from the
                // cached object onto the incoming object. The returned cached object is not
                // changed by this step.
                if (info.getStock() != null && info.getStock().isFXStock()) {
                    info.setAttributeMap(cacheQuoteInfo.getAttributeMap());
                    info.setHasReversePair(cacheQuoteInfo.isHasReversePair());
                }
            }
        }
        return cacheQuoteInfo;
    }

    /**
     * Stops watching with the given callback. For a subscribed, continuous realtime stream it also
     * drops the registry entry, so later single-request results are no longer forwarded to it. A
     * null stream or callback returns the stream untouched without ending anything.
     */
    public <T extends DomainModelStream> T endWatchStream(T stream, DomainModelCallback callback) {
        if (stream == null || callback == null) {
            return stream;
        }
        if (stream instanceof RealtimeStream) {
            // Mirrors beginWatchStream, which registers only realtime streams that are not single
            // requests.
            if (stream.isSubscribe() && !((RealtimeStream) stream).isSingleRequest()) {
                mSubscribeRealtimeStreamsMap.remove(stream.getKeyValue());
            }
        }
        // The registry entry is removed before the base class ends the watch.
        endWatch(stream, callback);
        return stream;
    }

    @Override
    public boolean onResponse(DomainModelStream stream) {
        Map<String, QuoteInfo> quoteInfoCache;
        if (stream instanceof RealtimeStream) {
            RealtimeStream realtimeStream = (RealtimeStream) stream;
            if (realtimeStream.isSubscribe()) {
                // Caches are updated only on success. The forwarding step further down runs
                // whether or not the response succeeded.
                if (realtimeStream.isSuccessed()) {
                    // 储存数据
                    if (realtimeStream.getScene() == 1) {
                        // Scene 1 selects the separate cache; every other scene value, including
                        // 0, shares mQuoteInfoCache.
                        quoteInfoCache = mBrfQuoteInfoCache;
                    } else {
                        quoteInfoCache = mQuoteInfoCache;
                    }
                    // A request response may carry several quotes, and each one is merged into its
                    // own cache entry. When a stock has no entry yet, the incoming object itself
                    // becomes the entry.
                    if (realtimeStream.isRequestSource()) {
                        for (QuoteInfo info : realtimeStream.getInfos()) {
                            quoteInfoCache.put(info.getStockId() + info.getGreyMarket(), mergeQuoteInfo(quoteInfoCache.get(info.getStockId() + info.getGreyMarket()), info));
                        }
                    } else if (realtimeStream.isPushSource()) {
                        // A push response carries a single quote. The first push for a key is
                        // stored as is; a later push is merged into the cached object.
                        QuoteInfo node = realtimeStream.getSingleInfo();
                        QuoteInfo lastInfo = quoteInfoCache.get(node.getStockId() + node.getGreyMarket());
                        if (lastInfo == null) {
                            quoteInfoCache.put(node.getStockId() + node.getGreyMarket(), node);
                        } else {
                            // Only this path changes the stream's info: it swaps the partial push
                            // for the merged full snapshot. A first push leaves the stream holding
                            // the raw node.
                            realtimeStream.setInfo(mergeQuoteInfo(lastInfo, node));
                        }
                    }
                }
                if (realtimeStream.isSingleRequest()) {
                    // forward the single response to matching subscribed streams
                    if (mSubscribeRealtimeStreamsMap.size() > 0) {
                        for (RealtimeStream rts : mSubscribeRealtimeStreamsMap.values()) {
                            // A registered stream is notified only when its scene and quote level
                            // both match and it covers the single response's security. One fetch
                            // can therefore feed every matching watcher, each under its own key.
                            if (rts.getScene() == realtimeStream.getScene() && rts.getQuoteLevel() == realtimeStream.getQuoteLevel() && rts.contain(realtimeStream.getSingleSecuID())) {
                                notifyCallbackSuccess(rts.getKeyValue(), realtimeStream);
                            }
                        }
                    }
                }
            }
        }
        // The base class handles delivery for every stream type, realtime or not.
        return super.onResponse(stream);
    }

    @Override
    public void endWatchAll() {
        // Local state is cleared before the base class ends its watches, so nothing cached or
        // registered outlives the reset.
        mSubscribeRealtimeStreamsMap.clear();
        mQuoteInfoCache.clear();
        mBrfQuoteInfoCache.clear();
        super.endWatchAll();
    }

    /**
     * The static factories below only construct and configure streams; they touch no state of this
     * manager. A stream takes effect only once it is passed to a watch or request method.
     */
    public static StockStream buildStockStream(SecuID secuId) {
        return new StockStream(secuId);
    }

    public static StockStream buildStockStream(String market, String code) {
        return new StockStream(new SecuID(market, code));
    }

    public static StocksStream buildStocksStream(String market) {
        // Defaults to type 0 and a count of 50.
        return new StocksStream(market, 0, 50);
    }

    private static StocksStream buildStocksStream(String market, int type, int count) {
        return new StocksStream(market, type, count);
    }

    private static StocksStream buildStocksStream(String market, int type, int count, String[] includeCodes, String[] excludeCodes) {
        // Passes null for the filter type, minimum and maximum arrays.
        return new StocksStream(market, type, count, includeCodes, excludeCodes, null, null, null);
    }

    public static StocksStream buildStocksStream(String market, int type, int count, String[] includeCodes, String[] excludeCodes, int[] filterTypes) {
        return new StocksStream(market, type, count, includeCodes, excludeCodes, filterTypes, null, null);
    }

    public static StocksStream buildStocksStream(String market, int type, int count, String[] includeCodes, String[] excludeCodes, int[] filterTypes, int sortType) {
        // Leaves the minimum and maximum filter arrays null and adds a sort type.
        return new StocksStream(market, type, count, includeCodes, excludeCodes, filterTypes, null, null, sortType);
    }

    public static StocksStream buildStocksStream(String market, int type, int count, String[] includeCodes, String[] excludeCodes, int[] filterTypes, int[] filterMins, int[] filterMaxs) {
        return new StocksStream(market, type, count, includeCodes, excludeCodes, filterTypes, filterMins, filterMaxs);
    }

    public static StocksStream buildStocksStream(String market, int type, int count, String[] includeCodes, String[] excludeCodes, int[] filterTypes, int[] filterMins, int[] filterMaxs, int sortType, int[] extFilterTypes, int[] extFilterMins, int[] extFilterMaxs) {
        // This constructor takes the code lists and filters before market, type and count, unlike
        // the other overloads, so the arguments are reordered here.
        return new StocksStream(includeCodes, excludeCodes, filterTypes, filterMins, filterMaxs, market, type, count, sortType, extFilterTypes, extFilterMins, extFilterMaxs);
    }

    public static USKLineStream buildKLineStreamUS(SecuID secuId, int type, int rehabType, int count) {
        return new USKLineStream(secuId, type, rehabType, count);
    }

    public static KLineStream buildKLineStream(SecuID secuId, int type, int rehabType, long beginTime, int count) {
        // The SecuID form defaults the quote level to 3.
        return buildKLineStream(secuId, type, rehabType, beginTime, count, 3);
    }

    public static KLineStream buildKLineStream(SecuID secuId, int type, int rehabType, long beginTime, int count, int quoteLevel) {
        return new KLineStream(secuId, type, rehabType, beginTime, count, quoteLevel);
    }

    public static KLineStream buildKLineStream(StockID stockID, int type, int rehabType, long beginTime, int count) {
        // For a StockID, the default level depends on the market: 3 when Stock.isHKStock returns
        // true for it, otherwise 2.
        return buildKLineStream(stockID, type, rehabType, beginTime, count, Stock.isHKStock(stockID.getMarket()) ? 3 : 2);
    }

    public static KLineStream buildKLineStream(StockID stockID, int type, int rehabType, long beginTime, int count, int quoteLevel) {
        return new KLineStream(stockID, type, rehabType, beginTime, count, quoteLevel);
    }

    public static MultiKLineStream buildMultiKLineStream(Collection<? extends SecuID> secuIds, int type, int rehabType, long beginTime, int count, int quoteLevel) {
        return new MultiKLineStream(secuIds, type, rehabType, beginTime, count, quoteLevel);
    }

    public static SeltaLixStream buildSeltaLixStream(SecuID secuId, int days) {
        // Overloads without a quote level use 3. The typed forms pass false as the last
        // constructor flag.
        return buildSeltaLixStream(secuId, days, 3);
    }

    public static SeltaLixStream buildSeltaLixStream(SecuID secuId, int days, int quoteLevel) {
        return new SeltaLixStream(secuId, days, quoteLevel);
    }

    public static SeltaLixStream buildSeltaLixStream(SecuID secuId, int days, int type, int quoteLevel) {
        return new SeltaLixStream(secuId, days, type, quoteLevel, false);
    }

    public static SeltaLixStream buildSeltaLixStream(StockID stockID, int days, int type, int quoteLevel) {
        return new SeltaLixStream(stockID, days, type, quoteLevel, false);
    }

    /**
     * Returns a USSeltaLixStream, built from the id, day count and type only.
     */
    public static USSeltaLixStream buildSeltaLixStreamHK(SecuID secuId, int days, int type) {
        return new USSeltaLixStream(secuId, days, type);
    }

    public static MultipleSeltaLixStream buildMultipleSeltaLixStream(StockID stockID, int days) {
        // The single StockID form and the SecuID collection forms default the quote level to 3.
        // The List<StockID> form passes its third value unchanged to a separate constructor.
        return buildMultipleSeltaLixStream(stockID, days, 3);
    }

    public static MultipleSeltaLixStream buildMultipleSeltaLixStream(StockID stockID, int days, int quoteLevel) {
        return new MultipleSeltaLixStream(stockID, days, quoteLevel);
    }

    public static MultipleSeltaLixStream buildMultipleSeltaLixStream(List<StockID> stockIDs, int days, int type) {
        return new MultipleSeltaLixStream(stockIDs, days, type);
    }

    public static MultipleSeltaLixStream buildMultipleSeltaLixStream(Collection<? extends SecuID> secuIds, int days) {
        return buildMultipleSeltaLixStream(secuIds, days, 3);
    }

    public static MultipleSeltaLixStream buildMultipleSeltaLixStream(Collection<? extends SecuID> secuIds, int days, int quoteLevel) {
        return new MultipleSeltaLixStream(secuIds, days, quoteLevel);
    }

    public static SeltaLixProStream buildSeltaLixProStream(SecuID secuId, int days) {
        // Follows the same defaults as the SeltaLix factories: level 3 when omitted, and false as
        // the last flag for the typed forms.
        return buildSeltaLixProStream(secuId, days, 3);
    }

    public static SeltaLixProStream buildSeltaLixProStream(SecuID secuId, int days, int quoteLevel) {
        return new SeltaLixProStream(secuId, days, quoteLevel);
    }

    public static SeltaLixProStream buildSeltaLixProStream(SecuID secuId, int days, int type, int quoteLevel) {
        return new SeltaLixProStream(secuId, days, type, quoteLevel, false);
    }

    public static SeltaLixProStream buildSeltaLixProStream(StockID stockID, int days, int type, int quoteLevel) {
        return new SeltaLixProStream(stockID, days, type, quoteLevel, false);
    }

    public static TickStream buildTickStream(SecuID secuId, long startSeqId, int count) {
        // The tick overloads fill defaults step by step: a trade time of 0, then level 3, then the
        // id split into market and code.
        return buildTickStream(secuId, startSeqId, 0L, count);
    }

    public static TickStream buildTickStream(SecuID secuId, long startSeqId, long tradeTime, int count) {
        return buildTickStream(secuId, startSeqId, tradeTime, count, 3);
    }

    public static TickStream buildTickStream(SecuID secuId, long startSeqId, long tradeTime, int count, int level) {
        return buildTickStream(secuId.getMarket(), secuId.getCode(), startSeqId, tradeTime, count, level);
    }

    public static TickStream buildTickStream(SecuID secuId, int type, long startSeqId, long tradeTime, int count, int level) {
        return buildTickStream(secuId.getMarket(), secuId.getCode(), type, startSeqId, tradeTime, count, level);
    }

    public static TickStream buildTickStream(StockID stockID, long startSeqId, long tradeTime, int count, int level) {
        // StockID forms also carry the grey market; this one defaults the type to 0.
        return buildTickStream(stockID.getMarket(), stockID.getSymbol(), stockID.getGreyMarket(), 0, startSeqId, tradeTime, count, level);
    }

    public static TickStream buildTickStream(StockID stockID, int type, long startSeqId, long tradeTime, int count, int level) {
        return buildTickStream(stockID.getMarket(), stockID.getSymbol(), stockID.getGreyMarket(), type, startSeqId, tradeTime, count, level);
    }

    public static TickStream buildTickStream(String market, String code, long startSeqId, long tradeTime, int count, int level) {
        // Count, trade time and start sequence are set after construction rather than passed to
        // the constructor.
        TickStream stream = new TickStream(market, code, level);
        stream.setCount(count);
        stream.setTradeTime(tradeTime);
        stream.setStartSeqId(startSeqId);
        return stream;
    }

    public static TickStream buildTickStream(String market, String code, int type, long startSeqId, long tradeTime, int count, int level) {
        TickStream stream = new TickStream(market, code, type, level);
        stream.setCount(count);
        stream.setTradeTime(tradeTime);
        stream.setStartSeqId(startSeqId);
        return stream;
    }

    public static TickStream buildTickStream(String market, String code, @GreyType int greyMarket, int type, long startSeqId, long tradeTime, int count, int level) {
        TickStream stream = new TickStream(market, code, greyMarket, type, level);
        stream.setCount(count);
        stream.setTradeTime(tradeTime);
        stream.setStartSeqId(startSeqId);
        return stream;
    }

    public static TickProStream buildTickProStream(SecuID secuId, int session, int type, long startSeqId, long tradeTime, int count, int quoteLevel) {
        return buildTickProStream(secuId.getMarket(), secuId.getCode(), session, type, startSeqId, tradeTime, count, quoteLevel);
    }

    public static TickProStream buildTickProStream(SecuID secuId, TickProRequest.PageContextBean pageContext, int type, int count, int quoteLevel) {
        // Resumes from a page context: its session, seq and from values become the session, the
        // start sequence and the trade time.
        return buildTickProStream(secuId.getMarket(), secuId.getCode(), pageContext.getSession(), type, pageContext.getSeq(), pageContext.getFrom(), count,
                quoteLevel);
    }

    public static TickProStream buildTickProStream(String market, String code, int session, int type, long startSeqId, long tradeTime, int count, int quoteLevel) {
        // Configured the same way as TickStream: count, trade time and start sequence are set
        // after construction.
        TickProStream stream = new TickProStream(market, code, session, type, quoteLevel);
        stream.setCount(count);
        stream.setTradeTime(tradeTime);
        stream.setStartSeqId(startSeqId);
        return stream;
    }

    public static DepthChartStream buildDepthChartStream(SecuID secuId) {
        return new DepthChartStream(secuId);
    }

    public static StatusStream buildStatusStream(SecuID secuId) {
        // The quote level defaults to 3 for both the single and the collection form.
        return buildStatusStream(secuId, 3);
    }

    public static StatusStream buildStatusStream(SecuID secuId, int quoteLevel) {
        return new StatusStream(secuId, quoteLevel);
    }

    public static StatusStream buildStatusStream(Collection<? extends SecuID> secuIds) {
        return buildStatusStream(secuIds, 3);
    }

    public static StatusStream buildStatusStream(Collection<? extends SecuID> secuIds, int quoteLevel) {
        return new StatusStream(secuIds, quoteLevel);
    }

    public static ExtStockStream buildExtStream(SecuID secuId, SecuID ahId, SecuID adrId) {
        return new ExtStockStream(secuId, ahId, adrId);
    }

    public static MultipleRankStream buildMultipleRankStream(String market, String bk_code, int assetScope, int query_type, int fields, int isSort, int orderBy) {
        // The rank quote flag defaults to 3. Single-rank overloads wrap their arguments in a
        // RankInfo.
        return buildMultipleRankStream(market, bk_code, assetScope, query_type, fields, isSort, orderBy, 3);
    }

    public static MultipleRankStream buildMultipleRankStream(String market, String bk_code, int assetScope, int query_type, int fields, int isSort, int orderBy, int rankQuoteFlag) {
        return buildMultipleRankStream(new RankInfo(market, bk_code, assetScope, query_type, fields, isSort, orderBy, rankQuoteFlag));
    }

    public static MultipleRankStream buildMultipleRankStream(String market, String bk_code, int assetScope, int query_type, int fields, int isSort, int orderBy, int rankQuoteFlag, MultipleRankRequest.Options options) {
        return buildMultipleRankStream(new RankInfo(market, bk_code, assetScope, query_type, fields, isSort, orderBy, rankQuoteFlag, options));
    }


    public static MultipleRankStream buildMultipleRankStream(int rankQuoteFlag, String sort, List<RankInfo> rankInfos) {
        return new MultipleRankStream(rankQuoteFlag, sort, rankInfos);
    }

    public static MultipleRankStream buildMultipleRankStream(String sort, List<RankInfo> rankInfos) {
        return new MultipleRankStream(sort, rankInfos);
    }

    public static MultipleRankStream buildMultipleRankStream(RankInfo rankInfo) {
        return new MultipleRankStream(rankInfo);
    }

    public static DeepOrderBookStream buildDeepBookStream(SecuID secuId, int type, boolean needAdd) {
        // The type argument is ignored; only secuId and needAdd reach the stream.
        return buildDeepBookStream(secuId, needAdd);
    }


    public static DeepOrderBookStream buildDeepBookStream(SecuID secuId, boolean needAdd) {
        return new DeepOrderBookStream(secuId, needAdd);
    }

    public static DealStaticsStream buildDealStaticsStream(String market, String code) {
        return new DealStaticsStream(market, code);
    }


    public static DealStaticsStream buildDealStaticsStream(String market, String code, int rank) {
        return new DealStaticsStream(market, code, rank);
    }

    public static DealStaticsStream buildDealStaticsStream(String market, String code, int rank, int index) {
        return new DealStaticsStream(market, code, rank, index);
    }


    public static DealStaticsStream buildDealStaticsStream(String market, String code, int rank, int count, int offset, Long startDate, int pageFlag, int level) {
        return new DealStaticsStream(market, code, rank, count, offset, startDate, pageFlag, level);
    }

    public static DealStaticsStream buildDealStaticsStream(StockID stockID, int rank, int count, int offset, Long startDate, int pageFlag, int level) {
        return new DealStaticsStream(stockID.getMarket(), stockID.getSymbol(), stockID.getGreyMarket(), rank, count, offset, startDate, pageFlag, level);
    }

    public static DealStaticsExchangeStream buildDealStaticsExchangeStream(StockID stockID, int rank, int count, int offset, Long startDate, int pageFlag, int level) {
        return new DealStaticsExchangeStream(stockID.getMarket(), stockID.getSymbol(), stockID.getGreyMarket(), rank, count, offset, startDate, pageFlag, level);
    }

    public static ChipDistributionStream buildChipDistributionStream(String market, long startDate, int day_nums, int pageTurnMode) {
        return new ChipDistributionStream(market, startDate, day_nums, pageTurnMode);
    }

    public static CapFlowStream buildCapFlowStream(SecuID secuId) {
        // The cap flow and cap net factories all pass a fixed 1 as the last constructor argument.
        return new CapFlowStream(secuId, 1);
    }

    public static CapFlowStream buildCapFlowStream(String market, String code) {
        return new CapFlowStream(market, code, 1);
    }

    public static CapNetStream buildCapNetStream(SecuID secuId) {
        return new CapNetStream(secuId, 1);
    }

    public static CapNetStream buildCapNetStream(String market, String code) {
        return new CapNetStream(market, code, 1);
    }

    public static HotCurrencyStream buildhotCurrencyStream() {
        return new HotCurrencyStream();
    }

    public static RealtimeStream buildRealtimeStream(SecuID secuId, int scene) {
        // Realtime defaults are subscription enabled, mode "all" and quote level 3. Every overload
        // ends in a constructor call followed by setSubscribeEnable, and beginWatchStream reads
        // that flag to decide whether to mark the stream subscribed.
        return buildRealtimeStream(secuId, scene, 3);
    }

    public static RealtimeStream buildRealtimeStream(SecuID secuId, int scene, int quoteLevel) {
        return buildRealtimeStream(secuId, scene, true, quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(SecuID secuId, int scene, boolean isSubscribe) {
        return buildRealtimeStream(secuId, scene, isSubscribe, 3);
    }

    public static RealtimeStream buildRealtimeStream(SecuID secuId, int scene, String mode, int quoteLevel) {
        return buildRealtimeStream(secuId, scene, true, mode, quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(SecuID secuId, int scene, boolean isSubscribe, int quoteLevel) {
        return buildRealtimeStream(secuId, scene, isSubscribe, "all", quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(SecuID secuId, int scene, boolean isSubscribe, String mode, int quoteLevel) {
        // SecuID forms are converted to a StockID here, so both kinds of id share one constructor
        // path.
        return buildRealtimeStream(new StockID(secuId), scene, isSubscribe, mode, quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(StockID stockID, int scene, int quoteLevel) {
        return buildRealtimeStream(stockID, scene, "all", quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(StockID stockID, int scene, String mode, int quoteLevel) {
        return buildRealtimeStream(stockID, scene, true, mode, quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(StockID stockID, int scene, boolean isSubscribe, int quoteLevel) {
        return buildRealtimeStream(stockID, scene, isSubscribe, "all", quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(StockID stockID, int scene, boolean isSubscribe, String mode, int quoteLevel) {
        RealtimeStream stream = new RealtimeStream(stockID, scene, mode, quoteLevel);
        stream.setSubscribeEnable(isSubscribe);
        return stream;
    }

    public static RealtimeStream buildRealtimeStream(Collection<SecuID> secuIds, int scene) {
        return buildRealtimeStream(secuIds, scene, 3);
    }

    public static RealtimeStream buildRealtimeStream(Collection<? extends SecuID> secuIds, int scene, int quoteLevel) {
        return buildRealtimeStream(secuIds, scene, true, quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(Collection<? extends SecuID> secuIds, int scene, boolean isSubscribe, int quoteLevel) {
        // This collection form, which has no mode argument, uses "all".
        RealtimeStream stream = new RealtimeStream(secuIds, scene, "all", quoteLevel);
        stream.setSubscribeEnable(isSubscribe);
        return stream;
    }

    public static RealtimeStream buildRealtimeStream(Collection<? extends SecuID> secuIds, int scene, boolean isSubscribe, String mode, int quoteLevel) {
        RealtimeStream stream = new RealtimeStream(secuIds, scene, mode, quoteLevel);
        stream.setSubscribeEnable(isSubscribe);
        return stream;
    }

    public static RealtimeStream buildRealtimeStream(List<StockID> stockIDs, int scene, int quoteLevel) {
        return buildRealtimeStream(stockIDs, scene, true, quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(List<StockID> stockIDs, int scene, boolean isSubscribe) {
        return buildRealtimeStream(stockIDs, scene, isSubscribe, 3);
    }

    public static RealtimeStream buildRealtimeStream(List<StockID> stockIDs, int scene, String mode, int quoteLevel) {
        return buildRealtimeStream(stockIDs, scene, true, mode, quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(List<StockID> stockIDs, int scene, boolean isSubscribe, int quoteLevel) {
        return buildRealtimeStream(stockIDs, scene, isSubscribe, "all", quoteLevel);
    }

    public static RealtimeStream buildRealtimeStream(List<StockID> stockIDs, int scene, boolean isSubscribe, String mode, int quoteLevel) {
        // The StockID list form is configured the same way as the single-id form.
        RealtimeStream stream = new RealtimeStream(stockIDs, scene, mode, quoteLevel);
        stream.setSubscribeEnable(isSubscribe);
        return stream;
    }

    public static OptionChainStream buildOptionChainStream(SecuID secuId, long expiryDate, double strikePrice, int type, int counts, int coverDate) {
        return new OptionChainStream(secuId, expiryDate, strikePrice, type, counts, coverDate);
    }

    public static CryptosRankStream buildCyptosRankStream(int page, int rank_sort) {
        return new CryptosRankStream(page, rank_sort);
    }

    // Reactive variants
    public <T extends DomainModelStream> Observable<T> beginWatchStream(T stream) {
        // Uses a start time and an end time of 0.
        return beginWatchStream(stream, 0);
    }

    public <T extends DomainModelStream> Observable<T> beginWatchStream(T stream, int startTime) {
        return beginWatchStream(stream, startTime, 0);
    }

    public <T extends DomainModelStream> Observable<T> beginWatchStream(T stream, int startTime, int endTime) {
        // Each subscription starts its own watch with its own callback. Every response is pushed
        // through onNext with an unchecked cast to T, and the Observable never completes or errors
        // on its own.
        return Observable.create(emitter -> {
            DomainModelCallback callback = new DomainModelCallback() {
                @Override
                public void onDomainModelResponse(DomainModelStream domainModelStream) {
                    emitter.onNext((T) domainModelStream);
                }
            };
            // The int start and end times widen to long here and are scaled by 1000 like any
            // callback watch.
            beginWatchStream(stream, callback, startTime, endTime);
            emitter.setDisposable(new Disposable() {
                // The flag makes dispose run endWatchStream at most once, even when dispose is
                // called repeatedly or from two threads at the same time.
                final AtomicBoolean disposed = new AtomicBoolean(false);
                @Override
                public void dispose() {
                    if (disposed.compareAndSet(false,true)){
                        endWatchStream(stream, callback);
                    }
                }

                @Override
                public boolean isDisposed() {
                    return disposed.get();
                }
            });
        });
    }


    public <T extends DomainModelStream> Maybe<T> maybeStream(T stream){

        // Delivers the first response as the success value through the one-shot requestStream
        // path. No completion or error signal is emitted here.
        return Maybe.create(maybeEmitter -> {requestStream(stream, domainModelStream -> maybeEmitter.onSuccess((T) domainModelStream));});
    }


    public <T extends DomainModelStream> Single<T> requestStream(T stream){
        // Single counterpart of maybeStream: it resolves with the response delivered by the
        // one-shot callback.
        return Single.create(singleEmitter ->{ requestStream(stream, domainModelStream -> singleEmitter.onSuccess((T) domainModelStream));});
    }

    public <T extends DomainModelStream> T beginWatchStream(T stream, DomainModelCallback callback) {
        // Uses an after-time of 0 and an alive-time of 0.
        return beginWatchStream(stream, callback, 0);
    }

    public <T extends DomainModelStream> T beginWatchStream(T stream, DomainModelCallback callback, long afterTime) {
        return beginWatchStream(stream, callback, afterTime, 0);
    }
    @SuppressWarnings("unchecked")
    public <T extends DomainModelStream> T beginWatchStream(T stream, DomainModelCallback callback, long afterTime, long aliveTime) {
        // Subscription is turned on only for streams built with subscription enabled. This check
        // runs before the null check; instanceof is false for null, so a null stream falls through
        // to the early return.
        if (stream instanceof SubscribableStream && ((SubscribableStream) stream).isSubscribeEnable() ) {
            ((SubscribableStream) stream).setSubscribe(true);
        }
        if (stream == null || callback == null) {
            return stream;
        }
        if (stream instanceof RealtimeStream) {
            RealtimeStream realtimeStream = ((RealtimeStream) stream);
            // Only continuous realtime streams are registered, which lets onResponse forward
            // single-request results to them. A stream with the same key overwrites an earlier
            // entry.
            if (!realtimeStream.isSingleRequest()) {
                mSubscribeRealtimeStreamsMap.put(stream.getKeyValue(), realtimeStream);
            }
        }
        // Both times are multiplied by 1000 in long arithmetic before they reach the base class:
        // an afterTime of 5 becomes 5000, and 0 stays 0.
        beginWatch(stream, callback, afterTime * 1000, aliveTime * 1000);
        return stream;
    }

    public <T extends DomainModelStream> T requestStream(T stream, final DomainModelCallback callback) {
        // Forcing subscribe to false keeps realtime responses out of onResponse's caching and
        // forwarding. This path also calls beginWatch directly, so the stream is never put in the
        // registry.
        if (stream instanceof SubscribableStream) {
            ((SubscribableStream) stream).setSubscribe(false);
        }
        // The wrapper ends its own watch, passing the delivered stream and itself, before it calls
        // the caller's callback. The registration is therefore gone before caller code runs.
        beginWatch(stream, new DomainModelCallback() {
            @Override
            public void onDomainModelResponse(DomainModelStream domainModelStream) {
                endWatch(domainModelStream, this);
                callback.onDomainModelResponse(domainModelStream);
            }
        }, 0L);
        return stream;
    }
}
