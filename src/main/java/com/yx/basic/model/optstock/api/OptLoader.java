package com.yx.basic.model.optstock.api;

import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.optstock.api.request.FundQuoteRequest;
import com.yx.basic.model.optstock.api.request.FundSeltaLixRequest;
import com.yx.basic.model.optstock.api.response.FundQuoteResponse;
import com.yx.basic.model.optstock.api.response.FundSeltaLixResponse;
import com.yx.basic.model.optstock.api.response.OptHotStockResponse;
import com.yx.basic.model.optstock.api.response.RecentTradeStockResponse;

import java.util.List;

import tjc.eya_2;
import tjc.guh_2;
import tjc.vtn_2;
import tjc.zkx_2;

import xcz.clx_2;

/**
 * ApiService is the type argument BaseLoader resolves, and it is obtained through the proxy
 * service.
 */
public class OptLoader extends BaseLoader<OptLoader.ApiService> {

    /**
     * These four calls skip observe, so no scheduler transformer is applied; the query methods
     * below use it.
     */
    public clx_2<BaseResponse<OptGetResponse>> getStocksFromNet(int currentVersion) {
        return mBaseServices.getGroups(currentVersion);
    }

    public clx_2<BaseResponse<OptSetResponse>> setStocksToNet(OptSetRequest request) {
        return mBaseServices.setGroups(request);
    }

    public clx_2<BaseResponse<FundSeltaLixResponse>> queryFundSeltaLix(FundSeltaLixRequest params) {
        // Forwards to queryFundSeltaLix2, the interface's name for this call.
        return mBaseServices.queryFundSeltaLix2(params);
    }
    public clx_2<BaseResponse<FundQuoteResponse>>  subsribeQuoteForFund(FundQuoteRequest params){
        return mBaseServices.subscribeFundQuote(params);
    }

    /**持仓查询*/
    public clx_2<BaseResponse<List<HoldingResponse>>> queryHolding() {
        // The request is always built with a null argument; callers cannot filter.
        return observe(mBaseServices.queryHoldings(new HoldingRequest(null)));
    }
    public clx_2<BaseResponse<OptHotStockResponse>> queryOptHotStock(int offset) {
        return observe(mBaseServices.getHotStock(offset));
    }
    public clx_2<BaseResponse<RecentTradeStockResponse>> queryRecentStock() {
        return observe(mBaseServices.getLastDealInfo());
    }

    /**
     * The Content-Type header values repeat BaseLoader's CONTENT_TYPE constants as literals, so a
     * change to one needs the same change in the other.
     */
    interface ApiService {
        /**
         * 获取自选股的组数据
         */
        @guh_2("/quotes-selfstock/api/v2/getgroup")
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        clx_2<BaseResponse<OptGetResponse>> getGroups(@eya_2("version") int version);

        /**
         * 设置最新的自选列表
         */
        @zkx_2("/quotes-selfstock/api/v2/setgroup")
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        clx_2<BaseResponse<OptSetResponse>> setGroups(@vtn_2 OptSetRequest requestBody);


        @zkx_2("/intel-trade/api/fund/get-fund-apy-point-batch/v1")
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        clx_2<BaseResponse<FundSeltaLixResponse>> queryFundSeltaLix2(@vtn_2 FundSeltaLixRequest request);

        /**持仓查询*/
        @zkx_2("/stock-order-server/api/stock-holding/v1")
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        clx_2<BaseResponse<List<HoldingResponse>>> queryHoldings(@vtn_2 HoldingRequest params);

        /**订阅基金行情*/
        @zkx_2("/intel-trade/api/fund/fund-subscription-list")
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
        clx_2<BaseResponse<FundQuoteResponse>> subscribeFundQuote(@vtn_2 FundQuoteRequest request);

        @guh_2("/zt-hot-stock-server/api/v1/hot-stock/get-stock-attack")
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        clx_2<BaseResponse<OptHotStockResponse>> getHotStock(@eya_2("offset")int offset);

        @guh_2("/quotes-selfstock/api/v2/get-last-deal-info")
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        clx_2<BaseResponse<RecentTradeStockResponse>>getLastDealInfo();
    }
}
