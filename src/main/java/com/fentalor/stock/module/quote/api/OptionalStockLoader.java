package com.fentalor.stock.module.quote.api;

import com.fentalor.stock.module.quote.api.request.UpdateOptGroupRequest;
import com.fentalor.stock.module.quote.api.response.HotStockResponse;
import com.fentalor.stock.module.quote.api.response.OptStockGroupResponse;
import com.fentalor.stock.module.quote.api.response.UpdateOptGroupResponse;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import app.util.der_2;
import app.util.uxc_2;

import tcg.dpl_2;

import tjc.eya_2;
import tjc.guh_2;
import tjc.zkx_2;

import xcz.clx_2;

/**
 * Loader for the self-selected stock list and its groups. Unlike MarketLoader, it also chooses
 * threads for the returned stream.
 */
public class OptionalStockLoader extends BaseLoader<OptionalStockLoader.OptionalStockService>{

    // HTTP service: tjc.clx_2 sets the headers, guh_2 marks GET, zkx_2 POST, eya_2 a query parameter, tjc.vtn_2 the body
    interface OptionalStockService {
        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-selfstock/api/v2/switch")
        clx_2<BaseResponse<HotStockResponse>> switchPage(@eya_2("page") int page);

        @tjc.clx_2({"Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-selfstock/api/v2/getgroup")
        clx_2<BaseResponse<OptStockGroupResponse>> getOptGroup(@eya_2("version") int version);

        /**
         * Takes a prebuilt body instead of a request object, so the caller controls serialization.
         * See updateStock.
         */
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-selfstock/api/v2/setgroup")
        clx_2<BaseResponse<UpdateOptGroupResponse>> setOptGroup(@tjc.vtn_2 uxc_2 request);
    }

    public clx_2<BaseResponse<HotStockResponse>> queryHotStock(int page) {
        // work on the io scheduler, deliver on the main thread
        return observe(mBaseServices.switchPage(page)).uvh(xuk.vtn_2.znc()).uml(dpl_2.pmq());
    }

    public clx_2<BaseResponse<OptStockGroupResponse>> queryOptStock(int version) {
        // Runs on the same scheduler as queryHotStock but does not switch back to the main thread.
        // Subscribers must move UI work there themselves.
        return observe(mBaseServices.getOptGroup(version)).uvh(xuk.vtn_2.znc());
    }

    public clx_2<BaseResponse<UpdateOptGroupResponse>> updateStock(UpdateOptGroupRequest request) {
        // the group is sent as a JSON body
        uxc_2 requestBody = uxc_2.create(der_2.pmq("application/json; charset=utf-8")
                    , (SingleManager.getGson().ggg(request)));
        // Like queryOptStock, results are not moved to the main thread.
        return observe((mBaseServices.setOptGroup(requestBody))).uvh(xuk.vtn_2.znc());
    }
}
