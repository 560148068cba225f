/*
 * Wraps the ConfigApi Retrofit interface so callers get configuration, broker and protocol data as
 * Observables of BaseResponse. Each public method builds its request arguments and calls the
 * matching ConfigApi method on the inherited mBaseServices. It then passes the resulting
 * Observable through BaseLoader's observe before returning it. Every endpoint declares a
 * Domain-Name header; only listBrokerFunctions uses trade_center_inner, and the rest use
 * trade_center.
 */
package com.fentalor.stock.module.config.api

import com.google.gson.JsonObject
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
import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Headers

/**
 * BaseLoader is given ConfigApi as its service type, which is why each method below calls
 * ConfigApi endpoints on mBaseServices directly.
 */
class ConfigLoader : BaseLoader<ConfigLoader.ConfigApi>() {

    /** 查询App支持的服务列表
     */
    fun navigationConfig(tabDisplay: Int): Observable<BaseResponse<JsonObject>> {
        // Sends the app version code as a string alongside the caller's tabDisplay value.
        val requestBody = NavigationConfigRequestBody(GlobalConfig.getVersionCode().toString(),tabDisplay)
        return observe(
            mBaseServices.listBrokerFunctions(
                requestBody
            )
        )
    }

    fun queryGTDExpireDay(): Observable<BaseResponse<GTDExpireDayResponse>> {
        // A bare Any instance is the body, so no caller input reaches this request.
        var requestBody = Any()
        return observe(
            mBaseServices.queryGtdExpireDay(
                requestBody
            )
        )
    }

    /**
     * Unlike the other calls, queryVaEtfs is a GET endpoint and takes no arguments.
     */
    fun queryVADerivative(): Observable<BaseResponse<List<VADerivativeResponse>>> {
        return observe(
            mBaseServices.queryVaEtfs()
        )
    }

    fun requestOrganizationInfo(): Observable<BaseResponse<OrganizationInfoResponse>> {
        return observe(
            mBaseServices.getBrokerInfo(
            )
        )
    }

    /**
     * serviceCode travels as a URL query parameter even though the call is a POST.
     */
    fun requestProtocolInfo(serviceCode:String): Observable<BaseResponse<ProtocolResponse>> {
        return observe(
            mBaseServices.selectProtocolInfo(
                serviceCode
            )
        )
    }

    /**
     * Returns a single SystemConfigResponse, whereas requestSystemConfigOther yields a list for
     * the same serviceId.
     */
    fun requestSystemConfig(serviceId: String): Observable<BaseResponse<SystemConfigResponse>> {
        return observe(
            mBaseServices.getSystemConfigInfo(
                serviceId
            )
        )
    }

    fun requestSystemConfigOther(serviceId: String): Observable<BaseResponse<List<SystemConfigOtherResponse>>> {
        // Paging and query type are fixed: page 1, pageSize 10 and queryType 1, for a
        // single-element serviceIdList built from serviceId.
        val map = mapOf<String, Any>(
            "pageNum" to 1,
            "pageSize" to 10,
            "queryType" to 1,
            "serviceIdList" to arrayOf(serviceId)
        )
        // The map reaches getAppSystemConfigs, whose Any value type is marked
        // @JvmSuppressWildcards so Retrofit sees Map<String, Object> rather than a wildcard type
        // it would reject.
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
        @Headers("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner")
        @POST("/broker/api/list-broker-function")
        fun listBrokerFunctions(@Body map: NavigationConfigRequestBody): Observable<BaseResponse<JsonObject>>

        /**
         * Declared with an Any body so queryGTDExpireDay can send a bare object.
         */
        @Headers("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center")
        @POST("/intel-trade/api/order/stock-order-queryGtdDate/v1")
        fun queryGtdExpireDay(@Body map: Any): Observable<BaseResponse<GTDExpireDayResponse>>

        /**
         *
         * 获取全部VA/ETF Mapping关系
         */
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        @GET("/statement-server/api/query-all-vaetf/v1")
        fun queryVaEtfs(): Observable<BaseResponse<List<VADerivativeResponse>>>

        @Headers("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center")
        @POST("/intel-trade/api/config/get-broker-info/v1")
        fun getBrokerInfo(): Observable<BaseResponse<OrganizationInfoResponse>>

        @Headers("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center")
        @POST("/intel-trade/api/config/select-protocol-info/v1")
        fun selectProtocolInfo(@Query("serviceCode") serviceCode: String): Observable<BaseResponse<ProtocolResponse>>


        /**
         * This form-encoded call sends serviceId through @Query. requestSystemConfigOther reaches a
         * different path with a JSON body listing ids.
         */
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        @POST("/intel-trade/api/config/get-app-system-info/v2")
        fun getSystemConfigInfo(
            @Query(
                "serviceId"
            ) key: String
        ): Observable<BaseResponse<SystemConfigResponse>>


        /**
         * 配置信息查询
         */
        @Headers("Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center")
        @POST("/intel-trade/api/config/get-app-system/v1")
        fun getAppSystemConfigs(@Body requestMap: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<List<SystemConfigOtherResponse>>>
    }
}
