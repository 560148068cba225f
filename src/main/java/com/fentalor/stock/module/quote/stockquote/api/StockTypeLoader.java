package com.fentalor.stock.module.quote.stockquote.api;

import com.fentalor.stock.module.quote.stockquote.api.request.StockBondRequest;
import com.fentalor.stock.module.quote.stockquote.api.response.StockBondResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import tjc.vtn_2;
import tjc.zkx_2;

import xcz.clx_2;

/**
 * mBaseServices, inherited from BaseLoader, exposes the StockBondApi methods declared below.
 */
public class StockTypeLoader extends BaseLoader<StockTypeLoader.StockBondApi> {

    public clx_2<BaseResponse<StockBondResponse>> getStockBondInfo(StockBondRequest request) {
        // The call is passed through BaseLoader's observe rather than returned directly.
        return observe(mBaseServices.fetchStockBond(request));
    }

    public interface StockBondApi {

        /**
         * Path and headers are fixed per call; the request body is sent as JSON, as Content-Type
         * states.
         */
        @zkx_2("/finance-info-server/api/get-stock-bond/v1")
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        clx_2<BaseResponse<StockBondResponse>> fetchStockBond(@vtn_2 StockBondRequest body);
    }

}
