/*
 * Declares the Retrofit endpoint for stock bond data and exposes it as an Observable.
 * getStockBondInfo hands the request to fetchStockBond on the inherited mBaseServices and wraps
 * that call with the inherited observe helper.
 */
package com.fentalor.stock.module.quote.stockquote.api;

import com.fentalor.stock.module.quote.stockquote.api.request.StockBondRequest;
import com.fentalor.stock.module.quote.stockquote.api.response.StockBondResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Headers;

public class StockTypeLoader extends BaseLoader<StockTypeLoader.StockBondApi> {

    public Observable<BaseResponse<StockBondResponse>> getStockBondInfo(StockBondRequest request) {
        return observe(mBaseServices.fetchStockBond(request));
    }

    public interface StockBondApi {

        /**
         * Sends the request as a JSON body with a UTF-8 content type, plus a Domain-Name header
         * alongside the fixed path.
         */
        @POST("/finance-info-server/api/get-stock-bond/v1")
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        Observable<BaseResponse<StockBondResponse>> fetchStockBond(@Body StockBondRequest body);
    }

}
