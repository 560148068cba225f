/*
 * Static helpers that each take a QuoteHttpLoader and forward one query to it, with no state kept
 * between calls. The raw-argument helpers build a request object (crypto K-line, tick, realtime
 * and multi-K-line, and tick-pro) and call the loader's request overload with it. The StockID
 * helpers pass id.toStock() to the loader instead of the StockID itself. dealStatics calls the
 * loader's queryDealStatics overload that has no grey status.
 */
package com.yx.quote.conduct.http;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.request.CryptosKLineRequest;
import com.yx.quote.conduct.http.api.request.CryptosMultiKLineRequest;
import com.yx.quote.conduct.http.api.request.CryptosRankRequest;
import com.yx.quote.conduct.http.api.request.CryptosRealtimeRequest;
import com.yx.quote.conduct.http.api.request.CryptosTickRequest;
import com.yx.quote.conduct.http.api.request.CryptosSeltaLixRequest;
import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.conduct.http.api.response.CryptosKLineResponse;
import com.yx.quote.conduct.http.api.response.CryptosMultiKLineResponse;
import com.yx.quote.conduct.http.api.response.CryptosMultiTSResponse;
import com.yx.quote.conduct.http.api.response.CryptosRealtimeResponse;
import com.yx.quote.conduct.http.api.response.CryptosTickResponse;
import com.yx.quote.conduct.http.api.response.DealStaticsResponse;
import com.yx.quote.conduct.http.api.response.DeepOrderBookResponse;
import com.yx.quote.conduct.http.api.response.HotCurrencyResponse;
import com.yx.quote.conduct.http.api.response.KLineResponse;
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse;
import com.yx.quote.conduct.http.api.response.StaticDaysResponse;
import com.yx.quote.conduct.http.api.response.StockResponse;
import com.yx.quote.conduct.http.api.response.TickProResponse;
import com.yx.quote.conduct.http.api.response.TickResponse;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.Collection;

import io.reactivex.rxjava3.core.Observable;

/**
 * A final class with only static methods, so it cannot be subclassed and callers supply the loader
 * on every call.
 */
public final class QuoteHttpQueries {
    /**
     * The arguments go into the CryptosKLineRequest constructor in the order received, so the
     * loader gets the request form, not its own raw overload.
     */
    public static Observable<QuoteHttpResponse<CryptosKLineResponse>> cryptosKLine(QuoteHttpLoader loader, String code, String market,int interval,long us,int n){
        return loader.queryCryptosKLine(new CryptosKLineRequest(code,market,interval,us,n));
    }
    public static Observable<QuoteHttpResponse<CryptosKLineResponse>> cryptosKLineQuery(QuoteHttpLoader loader, CryptosKLineRequest request){
        return null;
    }

    /**
     * Same pattern as cryptosKLine: the four values become a CryptosTickRequest for the loader's
     * request overload.
     */
    public static Observable<QuoteHttpResponse<CryptosTickResponse>> cryptosTick(QuoteHttpLoader loader, String code, String market,long us,int n){
        return loader.queryCryptosTick(new CryptosTickRequest(code, market, us, n));
    }

    public static Observable<QuoteHttpResponse<CryptosTickResponse>> cryptosTickQuery(QuoteHttpLoader loader, CryptosTickRequest request) {
        return null;
    }

    /**
     * ids is not checked here; an empty or null collection reaches the CryptosRealtimeRequest
     * constructor as given.
     */
    public static Observable<QuoteHttpResponse<CryptosRealtimeResponse>> cryptosRealtimes(QuoteHttpLoader loader, Collection<StockID> ids) {
        return loader.queryCryptosRealtimes(new CryptosRealtimeRequest(ids));
    }

    public static Observable<QuoteHttpResponse<CryptosRealtimeResponse>> cryptosRealtimesQuery(QuoteHttpLoader loader, CryptosRealtimeRequest request) {
        return null;
    }

    public static Observable<QuoteHttpResponse<CryptosMultiTSResponse>> cryptosSeltaLix(QuoteHttpLoader loader, CryptosSeltaLixRequest request) {
        return null;
    }

    /**
     * klineList is passed through as given together with timeFrame, us and n, and the loader's
     * request overload is called.
     */
    public static Observable<QuoteHttpResponse<CryptosMultiKLineResponse>> cryptosMultiKLine(QuoteHttpLoader loader, Collection<SecuID> klineList, int timeFrame, long us, int n) {
        return loader.queryCryptosMultiKLine(new CryptosMultiKLineRequest(klineList, timeFrame, us, n));
    }

    public static Observable<QuoteHttpResponse<CryptosMultiKLineResponse>> cryptosMultiKLineQuery(QuoteHttpLoader loader, CryptosMultiKLineRequest request) {
        return null;
    }

    public static Observable<QuoteHttpResponse<CryptosRealtimeResponse>> cryptosRank(QuoteHttpLoader loader, CryptosRankRequest request) {
        return null;
    }

    @Deprecated
    public static Observable<QuoteHttpResponse<HotCurrencyResponse>> hotCurrency(QuoteHttpLoader loader) {
        return null;
    }

    public static Observable<QuoteHttpResponse<TickProResponse>> tickProQuery(QuoteHttpLoader loader, TickProRequest request) {
        return null;
    }

    /**
     * Builds the TickProRequest with its six arguments in the same order as the loader's raw
     * queryTickPro, then calls the request overload.
     */
    public static Observable<QuoteHttpResponse<TickProResponse>> tickPro(QuoteHttpLoader loader, String securityCode, String exchangeMic, TickProRequest.PageContextBean pageContext,int direction, int after, int seqId) {
        return loader.queryTickPro(new TickProRequest(securityCode,exchangeMic,pageContext,direction,after,seqId));
    }

    public static Observable<QuoteHttpResponse<StaticDaysResponse>> staticDays(QuoteHttpLoader loader, String code) {
        return null;
    }

    public static Observable<QuoteHttpResponse<StockResponse>>  secuLookup(QuoteHttpLoader loader, SecuID id, int level1) {
        return null;
    }

    /**
     * id is dereferenced before the loader is reached, so a null id throws NullPointerException
     * here, and no request is made.
     */
    public static Observable<QuoteHttpResponse<KLineResponse>> kLineDatas(QuoteHttpLoader loader, StockID id, String period, String fq, String start, String endTime, int isIndex) {
        return loader.queryKLineDatas(id.toStock(),period, fq, start, endTime,isIndex);
    }

    /**
     * As with kLineDatas, a null id fails on toStock() before the loader is called, and the other
     * five values pass through unchanged.
     */
    public static Observable<QuoteHttpResponse<TickResponse>> tick(QuoteHttpLoader loader, StockID id, long time, long start, int size, int type, int seqId) {
        return loader.queryTick(id.toStock(),time,start,size,type,seqId);
    }

    public static Observable<QuoteHttpResponse<DeepOrderBookResponse>> deepBookStream(QuoteHttpLoader loader, SecuID id, int depth, boolean enabled) {
        return null;
    }

    public static Observable<QuoteHttpResponse<DealStaticsResponse>>  dealStatics(QuoteHttpLoader loader, String securityCode, String exchangeMic, @GreyType int isNewStock, int direction, int pageSize,
                                                                                        int pageIndex, Long quoteTime, int year, int quarter){
        // the grey type is not forwarded
        return loader.queryDealStatics(securityCode,exchangeMic,direction,pageSize,pageIndex,quoteTime,year,quarter);
    }
}
