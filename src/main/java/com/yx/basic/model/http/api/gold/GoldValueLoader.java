/*
 * Requests three summaries for one stock: a gold-stock pick brief, a form-insight brief and a
 * channel signal. GoldApi declares the Retrofit GET endpoints, two under one service path and one
 * under another. Each public getter calls its endpoint through mBaseServices, which BaseLoader
 * provides, and returns the Observable after passing it through observe. The three calls are
 * independent and share no state here.
 */
package com.yx.basic.model.http.api.gold;

import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse;
import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse;
import com.yx.basic.model.http.api.gold.response.StockZaldaVexChannelResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

/**
 * 功能描述: 金股、频道信号相关数据请求
 */
public class GoldValueLoader extends BaseLoader<GoldValueLoader.GoldApi> {

    /**
     * The query key for the stock id differs by endpoint: stockId for the two gold-stock calls and
     * stock_id for the channel signal. With the value "123", getPickBrief sends ?stockId=123 while
     * getZaldaVexChannelSignal sends ?stock_id=123, and renaming either key affects only that
     * endpoint.
     */
    interface GoldApi {

        /**
         * 标的-金股-金股概览
         *
         * @param stockId 股票id
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-gold-stock-apiserver/api/v1/stock-pick/get-gold-stock-pick-brief")
        Observable<BaseResponse<StockPickBriefResponse>> queryPickBrief(@Query("stockId") String stockId);

        /**
         * 标的-金股-形态洞察概览
         *
         * @param stockId 股票id
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-gold-stock-apiserver/api/v1/stock-pick/form-insight-brief")
        Observable<BaseResponse<StockInsightBriefResponse>> queryInsightBrief(@Query("stockId") String stockId);

        /**
         * 标的-频道信号-概览
         *
         * @param stockId 股票id
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/zt-channel-apiserver/api/v1/get_new_stock_signal")
        Observable<BaseResponse<StockZaldaVexChannelResponse>> queryZaldaVexChannelSignal(@Query("stock_id") String stockId);

    }

    /**
     * 标的-金股-金股概览
     *
     * @param stockId 股票id
     */
    public Observable<BaseResponse<StockPickBriefResponse>> getPickBrief(String stockId) {
        return observe(mBaseServices.queryPickBrief(stockId));
    }

    /**
     * 金股-形态洞察概览
     *
     * @param stockId 股票id
     */
    public Observable<BaseResponse<StockInsightBriefResponse>> getInsightBrief(String stockId) {
        return observe(mBaseServices.queryInsightBrief(stockId));
    }

    /**
     * 标的-频道信号
     *
     * @param stockId 股票id
     */
    public Observable<BaseResponse<StockZaldaVexChannelResponse>> getZaldaVexChannelSignal(String stockId) {
        // This is the only call under the channel service path, and its reply is parsed into
        // StockZaldaVexChannelResponse, not into a gold-stock type.
        return observe(mBaseServices.queryZaldaVexChannelSignal(stockId));
    }


}
