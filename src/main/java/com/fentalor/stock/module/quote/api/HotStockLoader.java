package com.fentalor.stock.module.quote.api;

import com.fentalor.stock.module.quote.api.request.BatchSubscribeReq;
import com.fentalor.stock.module.quote.api.response.BatchSubscribeResp;
import com.fentalor.stock.module.quote.api.response.HotStockDtoResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import tjc.guh_2;
import tjc.vtn_2;
import tjc.zkx_2;

import xcz.clx_2;

public class HotStockLoader extends BaseLoader<HotStockLoader.HotStockService> {

  interface HotStockService {

    @tjc.clx_2({"Content-Type: application/json; charset=utf-8",
        "Domain-Name: quote_info_center"})
    @zkx_2("/news-strategyserver/api/v2/subscribe_batch")
    clx_2<BaseResponse<BatchSubscribeResp>> subscribeBatch(@vtn_2 BatchSubscribeReq body);

    @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded",
        "Domain-Name: quote_info_center"})
    @guh_2("/news-configserver/api/v1/query/self_selected_stock_front")
    clx_2<BaseResponse<HotStockDtoResponse>> querySelfSelectedStock();
  }


  /**
   * Unlike queryHotStock, this call is not passed through observe(); it is only chained with
   * uvh(xuk.vtn_2.znc()), so whatever observe adds is skipped here.
   */
  public clx_2<BaseResponse<BatchSubscribeResp>> batchSubscribe(BatchSubscribeReq body) {
    return mBaseServices.subscribeBatch(body).uvh(xuk.vtn_2.znc());
  }

  /**
   * Served by the self_selected_stock_front endpoint, not one named for hot stocks.
   */
  public clx_2<BaseResponse<HotStockDtoResponse>> queryHotStock() {
    return observe(mBaseServices.querySelfSelectedStock());
  }

}
