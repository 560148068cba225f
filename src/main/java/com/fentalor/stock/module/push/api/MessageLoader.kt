/*
 * Fetches status for the activity-message, coupon, IPO red-dot and module-update endpoints, and
 * returns each as an RxJava Observable of a BaseResponse. MessageLoader extends BaseLoader, with
 * its nested Retrofit interface as the type parameter. Each public method calls the matching
 * MessageService method on mBaseServices and passes the resulting Observable through BaseLoader's
 * observe before handing it to the caller.
 */
package com.fentalor.stock.module.push.api

import androidx.annotation.Keep
import com.fentalor.stock.module.push.api.bean.ActiveMsgResponse
import com.fentalor.stock.module.push.api.bean.IpoMsgResponse
import com.fentalor.stock.module.push.api.bean.ModStatRequest
import com.fentalor.stock.module.push.api.bean.ModStatResponse
import com.fentalor.stock.module.push.api.bean.RewardMsgResponse
import com.yx.basic.model.http.engine.base.BaseLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Headers

class MessageLoader : BaseLoader<MessageLoader.MessageService>() {

    /**
     * 查询是否有有效活动消息
     */
    fun queryActiveMsg(lastClickTime: Long): Observable<BaseResponse<ActiveMsgResponse>> {
        // The caller's lastClickTime goes out under the query name last_effective_time, not
        // lastClickTime.
        return observe(mBaseServices.queryActiveMsg(lastClickTime))
    }

    /**
     * Same shape as queryActiveMsg, but the coupon endpoint receives the timestamp under the query
     * name lastClickTime.
     */
    fun queryRewardMsg(lastClickTime: Long): Observable<BaseResponse<RewardMsgResponse>> {
        return observe(mBaseServices.queryRewardMsg(lastClickTime))
    }

    /**
     * Takes no input; the service sends this as a POST with no parameters or body.
     */
    fun queryIpoMsg(): Observable<BaseResponse<IpoMsgResponse>> {
        return observe(mBaseServices.queryIpoMsg())
    }

    /**
     * 查询对应模块是否有更新
     */
    fun queryModStat(request: ModStatRequest): Observable<BaseResponse<ModStatResponse>> {
        // The request object is sent as the POST body; each record in the reply pairs a moduleId
        // with its updateTime.
        return observe(mBaseServices.queryModStat(request))
    }

    @Keep
    interface MessageService {
        /**
         * 查询是否有有效活动消息
         */
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center")
        @GET("/news-configserver/api/v1/query/activity_center_red_hot")
        fun queryActiveMsg(
            @Query("last_effective_time") lastClickTime: Long,
        ):
                Observable<BaseResponse<ActiveMsgResponse>>

        /**
         * 查询是否有有效领券消息
         */
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        @GET("/product-server/api/get-user-new-coupon/v1")
        fun queryRewardMsg(@Query("lastClickTime") lastClickTime: Long): Observable<BaseResponse<RewardMsgResponse>>

        /**
         * 查询是否有新股红点消息
         */
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        @POST("/stock-order-server/api/ipo-red-point/v1")
        fun queryIpoMsg(): Observable<BaseResponse<IpoMsgResponse>>

        /**
         * 查询对应模块是否有更新
         */
        @Headers("Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center")
        @POST("/mod-stat/api/v1/query")
        fun queryModStat(@Body request: ModStatRequest): Observable<BaseResponse<ModStatResponse>>


    }
}
