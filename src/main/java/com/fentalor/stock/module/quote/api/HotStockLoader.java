/*
 * Wraps two quote_info_center endpoints, a JSON batch-subscribe POST and a GET for self-selected
 * stocks, as RxJava Observables of BaseResponse. HotStockService is BaseLoader's type argument,
 * and its calls are reached through the inherited mBaseServices field. The class keeps no state of
 * its own, so the two methods can be called in any order and independently of each other.
 */
package com.fentalor.stock.module.quote.api;

import com.fentalor.stock.module.quote.api.request.BatchSubscribeReq;
import com.fentalor.stock.module.quote.api.response.BatchSubscribeResp;
import com.fentalor.stock.module.quote.api.response.HotStockDtoResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Headers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HotStockLoader extends BaseLoader<HotStockLoader.HotStockService> {

  /**
   * Both declarations send the same Domain-Name value, quote_info_center, and neither takes path
   * or query parameters.
   */
  interface HotStockService {

    @Headers({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: quote_info_center"})
    @POST("/news-strategyserver/api/v2/subscribe_batch")
    Observable<BaseResponse<BatchSubscribeResp>> subscribeBatch(@Body BatchSubscribeReq body);

    @Headers({"Content-Type: application/x-www-form-urlencoded",
        "Domain-Name: quote_info_center"})
    @GET("/news-configserver/api/v1/query/self_selected_stock_front")
    Observable<BaseResponse<HotStockDtoResponse>> querySelfSelectedStock();
  }


  /**
   * Unlike queryHotStock, this call is not passed through observe(); it is only chained with
   * subscribeOn(Schedulers.io()), so whatever observe adds is skipped here.
   */
  public Observable<BaseResponse<BatchSubscribeResp>> batchSubscribe(BatchSubscribeReq body) {
    return mBaseServices.subscribeBatch(body).subscribeOn(Schedulers.io());
  }

  /**
   * Takes no arguments and returns the self_selected_stock_front result after wrapping it with
   * observe().
   */
  public Observable<BaseResponse<HotStockDtoResponse>> queryHotStock() {
    return observe(mBaseServices.querySelfSelectedStock());
  }

}
