package com.fentalor.stock.module.config.api

import com.google.gson.nu_2
import com.fentalor.stock.module.config.bean.OrganizationInfoResponse
import com.fentalor.stock.module.config.bean.ProtocolResponse
import com.fentalor.stock.module.trade.api.response.GTDExpireDayResponse
import com.fentalor.stock.module.trade.api.response.SystemConfigOtherResponse
import com.fentalor.stock.module.trade.api.response.SystemConfigResponse
import com.fentalor.stock.module.trade.api.response.VADerivativeResponse
import com.yx.basic.common.GlobalConfig
import com.yx.basic.model.http.api.user.request.NavigationConfigRequestBody
import com.yx.basic.model.http.engine.base.BaseLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import tjc.eya_2
import tjc.guh_2
import tjc.vtn_2
import tjc.zkx_2
import xcz.clx_2

/**
 * Each method passes its ConfigApi call through observe from BaseLoader and returns the result.
 */
class ConfigLoader : BaseLoader<ConfigApi>() {

    /** 查询App支持的服务列表
     */
    fun navigationConfig(tabDisplay: Int): clx_2<BaseResponse<nu_2>> {
        // The app version code goes out as a string alongside tabDisplay.
        val requestBody = NavigationConfigRequestBody(GlobalConfig.getVersionCode().toString(),tabDisplay)
        return observe(
            mBaseServices.listBrokerFunctions(
                requestBody
            )
        )
    }

    fun queryGTDExpireDay(): clx_2<BaseResponse<GTDExpireDayResponse>> {
        // A bare Any() has no fields, so the request body carries no parameters.
        var requestBody = Any()
        return observe(
            mBaseServices.queryGtdExpireDay(
                requestBody
            )
        )
    }

    /**
     * Unlike the other calls, queryVaEtfs is a guh_2 endpoint and takes no arguments.
     */
    fun queryVADerivative(): clx_2<BaseResponse<List<VADerivativeResponse>>> {
        return observe(
            mBaseServices.queryVaEtfs()
        )
    }

    fun requestOrganizationInfo(): clx_2<BaseResponse<OrganizationInfoResponse>> {
        return observe(
            mBaseServices.getBrokerInfo(
            )
        )
    }

    fun requestProtocolInfo(serviceCode:String): clx_2<BaseResponse<ProtocolResponse>> {
        return observe(
            mBaseServices.selectProtocolInfo(
                serviceCode
            )
        )
    }

    fun requestSystemConfig(serviceId: String): clx_2<BaseResponse<SystemConfigResponse>> {
        return observe(
            mBaseServices.getSystemConfigInfo(
                serviceId
            )
        )
    }

    fun requestSystemConfigOther(serviceId: String): clx_2<BaseResponse<List<SystemConfigOtherResponse>>> {
        // Asks for the first page of at most 10 entries for the single service id, so configs
        // beyond those 10 are not returned.
        val map = mapOf<String, Any>(
            "pageNum" to 1,
            "pageSize" to 10,
            "queryType" to 1,
            "serviceIdList" to arrayOf(serviceId)
        )
        return observe(
            mBaseServices.getAppSystemConfigs(
                map
            )
        )
    }
    /**
     * 自定义接口
     */
    interface ConfigApi {

        /**
         * 查询App支持的服务列表
         */
        @tjc.clx_2("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner")
        @zkx_2("/broker/api/list-broker-function")
        fun listBrokerFunctions(@vtn_2 map: NavigationConfigRequestBody): clx_2<BaseResponse<nu_2>>

        /**
         * Unlike listBrokerFunctions, which names trade_center_inner, this call and the remaining
         * ones name the trade_center domain.
         */
        @tjc.clx_2("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center")
        @zkx_2("/intel-trade/api/order/stock-order-queryGtdDate/v1")
        fun queryGtdExpireDay(@vtn_2 map: Any): clx_2<BaseResponse<GTDExpireDayResponse>>

        /**
         *
         * 获取全部VA/ETF Mapping关系
         */
        @tjc.clx_2("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        @guh_2("/statement-server/api/query-all-vaetf/v1")
        fun queryVaEtfs(): clx_2<BaseResponse<List<VADerivativeResponse>>>

        @tjc.clx_2("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center")
        @zkx_2("/intel-trade/api/config/get-broker-info/v1")
        fun getBrokerInfo(): clx_2<BaseResponse<OrganizationInfoResponse>>

        @tjc.clx_2("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center")
        @zkx_2("/intel-trade/api/config/select-protocol-info/v1")
        fun selectProtocolInfo(@eya_2("serviceCode") serviceCode: String): clx_2<BaseResponse<ProtocolResponse>>


        /**
         * This form-encoded call sends serviceId through eya_2. requestSystemConfigOther reaches a
         * different path with a JSON body listing ids.
         */
        @tjc.clx_2("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        @zkx_2("/intel-trade/api/config/get-app-system-info/v2")
        fun getSystemConfigInfo(
            @eya_2(
                "serviceId"
            ) key: String
        ): clx_2<BaseResponse<SystemConfigResponse>>


        /**
         * 配置信息查询
         */
        @tjc.clx_2("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center")
        @zkx_2("/intel-trade/api/config/get-app-system/v1")
        fun getAppSystemConfigs(@vtn_2 requestMap: Map<String, Any>): clx_2<BaseResponse<List<SystemConfigOtherResponse>>>
    }
}
