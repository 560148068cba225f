package com.fentalor.stock.module.quote.monitor.api;

import com.fentalor.stock.module.quote.monitor.api.request.MonitorPushSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.request.MonitorSignalSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.request.SignalListRequestBody;
import com.fentalor.stock.module.quote.monitor.api.response.IndexListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.IndusTryListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.PushSignalSettingListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.SignalListResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import tjc.eya_2;
import tjc.guh_2;
import tjc.vtn_2;
import tjc.zkx_2;

import xcz.clx_2;

/**
 * Quote-monitor requests. Each public method hands the matching MonitorService call to observe and
 * returns the result unchanged.
 */
public class MonitorLoader extends BaseLoader<MonitorLoader.MonitorService> {

    /**
     * The request body object is passed as the annotated parameter of querySignalList.
     */
    public clx_2<BaseResponse<SignalListResponse>> getSignalList(SignalListRequestBody requestBody) {
        return observe(mBaseServices.querySignalList(requestBody));
    }

    public clx_2<BaseResponse<PushSettingListResponse>> getPushSettingList() {
        return observe(mBaseServices.getPushSettingList2());
    }

    public clx_2<BaseResponse<PushSignalSettingListResponse>> getSignalSettingList() {
        return observe(mBaseServices.getSignalSettingList2());
    }

    /**
     * The response carries no typed payload. Only the BaseResponse envelope is read.
     */
    public clx_2<BaseResponse> postSignalSetting(MonitorSignalSettingRequestBody requestBody) {
        return observe(mBaseServices.postSignalSetting2(requestBody));
    }

    public clx_2<BaseResponse> postPushSetting(MonitorPushSettingRequestBody requestBody) {
        return observe(mBaseServices.postPushSetting2(requestBody));
    }

    /**
     * Argument order matters. The values go to version_a, version_hk and version_us in that order,
     * so swapping them sends another market's version.
     */
    public clx_2<BaseResponse<IndusTryListResponse>> getIndusTryList(int v, int vHK, int vUS) {
        return observe(mBaseServices.queryIndustryStockNum(v, vHK, vUS));
    }

    /**
     * Sent as the single parameter "version".
     */
    public clx_2<BaseResponse<IndexListResponse>> getIndexList(int v) {
        return observe(mBaseServices.queryIndexStockNum(v));
    }


    /**
     * Every endpoint carries the same two header strings: a JSON UTF-8 Content-Type and
     * Domain-Name "quote_info_center". New endpoints in this group follow the same pattern.
     */
    interface MonitorService {
        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-smart/api/v2/signal/list")
        clx_2<BaseResponse<SignalListResponse>> querySignalList(@vtn_2 SignalListRequestBody signalListRequestBody);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-smart/api/v2/push/settinglist")
        clx_2<BaseResponse<PushSettingListResponse>> getPushSettingList2();

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/quotes-smart/api/v2/signal/settinglist")
        clx_2<BaseResponse<PushSignalSettingListResponse>> getSignalSettingList2();

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-smart/api/v2/signal/setting")
        clx_2<BaseResponse> postSignalSetting2(@vtn_2 MonitorSignalSettingRequestBody requestBody);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @zkx_2("/quotes-smart/api/v2/push/setting")
        clx_2<BaseResponse> postPushSetting2(@vtn_2 MonitorPushSettingRequestBody requestBody);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/news-basicinfo/api/v1/industrycategory/stocknum")
        clx_2<BaseResponse<IndusTryListResponse>> queryIndustryStockNum(@eya_2("version_a") int versionA, @eya_2("version_hk") int versionHK, @eya_2("version_us") int versionUS);

        @tjc.clx_2({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @guh_2("/news-basicinfo/api/v1/indexstocknum")
        clx_2<BaseResponse<IndexListResponse>> queryIndexStockNum(@eya_2("version") int version);

    }
}
