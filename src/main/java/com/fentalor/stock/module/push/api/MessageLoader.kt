package com.fentalor.stock.module.push.api

import androidx.annotation.Keep
import com.fentalor.stock.module.push.api.bean.ActiveMsgResponse
import com.fentalor.stock.module.push.api.bean.IpoMsgResponse
import com.fentalor.stock.module.push.api.bean.ModStatRequest
import com.fentalor.stock.module.push.api.bean.ModStatResponse
import com.fentalor.stock.module.push.api.bean.RewardMsgResponse
import com.yx.basic.model.http.engine.base.BaseLoader
import com.yx.basic.model.http.engine.base.BaseResponse
import tjc.eya_2
import tjc.guh_2
import tjc.zkx_2
import xcz.clx_2

/**
 * Every query hands the service call to observe from BaseLoader and returns its result unchanged.
 */
class MessageLoader : BaseLoader<MessageLoader.MessageService>() {

    /**
     * 查询是否有有效活动消息
     */
    fun queryActiveMsg(lastClickTime: Long): clx_2<BaseResponse<ActiveMsgResponse>> {
        // The same timestamp is sent as last_effective_time here but as lastClickTime in
        // queryRewardMsg.
        return observe(mBaseServices.queryActiveMsg(lastClickTime))
    }

    fun queryRewardMsg(lastClickTime: Long): clx_2<BaseResponse<RewardMsgResponse>> {
        return observe(mBaseServices.queryRewardMsg(lastClickTime))
    }

    /**
     * Takes no arguments, unlike the other queries.
     */
    fun queryIpoMsg(): clx_2<BaseResponse<IpoMsgResponse>> {
        return observe(mBaseServices.queryIpoMsg())
    }

    /**
     * 查询对应模块是否有更新
     */
    fun queryModStat(request: ModStatRequest): clx_2<BaseResponse<ModStatResponse>> {
        // The whole ModStatRequest is passed as the request body parameter.
        return observe(mBaseServices.queryModStat(request))
    }

    /**
     * Active and module-stat queries use quote_info_center; reward and IPO queries use
     * trade_center.
     */
    @Keep
    interface MessageService {
        /**
         * 查询是否有有效活动消息
         */
        @tjc.clx_2("Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center")
        @guh_2("/news-configserver/api/v1/query/activity_center_red_hot")
        fun queryActiveMsg(
            @eya_2("last_effective_time") lastClickTime: Long,
        ):
                clx_2<BaseResponse<ActiveMsgResponse>>

        /**
         * 查询是否有有效领券消息
         */
        @tjc.clx_2("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        @guh_2("/product-server/api/get-user-new-coupon/v1")
        fun queryRewardMsg(@eya_2("lastClickTime") lastClickTime: Long): clx_2<BaseResponse<RewardMsgResponse>>

        /**
         * 查询是否有新股红点消息
         */
        @tjc.clx_2("Content-Type: application/x-www-form-urlencoded", "Domain-Name: trade_center")
        @zkx_2("/stock-order-server/api/ipo-red-point/v1")
        fun queryIpoMsg(): clx_2<BaseResponse<IpoMsgResponse>>

        /**
         * 查询对应模块是否有更新
         */
        @tjc.clx_2("Content-Type: application/x-www-form-urlencoded", "Domain-Name: quote_info_center")
        @zkx_2("/mod-stat/api/v1/query")
        fun queryModStat(@tjc.vtn_2 request: ModStatRequest): clx_2<BaseResponse<ModStatResponse>>


    }
}
