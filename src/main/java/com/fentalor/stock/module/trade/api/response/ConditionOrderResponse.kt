/*
 * Holds one page of condition orders and builds, for each order, a callback that cancels it. The
 * callback does nothing when passed true. When passed false, it makes a new id and cancels the
 * order by its orderId, asking for confirmation first only when the double-check state is set.
 */
package com.fentalor.stock.module.trade.api.response

import android.app.Activity

import androidx.annotation.Keep

import app.trade.dialogs.OrderCancelHelper
import app.trade.dialogs.TradeDialogs
import app.ui.util.DialogHelper

import com.yx.basic.common.SingleManager

@Keep
data class ConditionOrderResponse(
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val pages: Int,
    val nowDate: String,
    val list: List<ConditionOrderBean>?
) {

    @Keep
    data class ConditionOrderBean(
        val accountCode: String,
        val cancelFlag: Int,
        val conditionPrice: Double,
        val conditionType: String,
        val conditionTypeDesc: String,
        val conditionValueType: Int,
        val createTime: String,
        val currency: String,
        val entrustAmount: Double,
        val entrustPrice: Double,
        val entrustProp: String,
        val entrustPropName: String,
        val entrustQty: Long,
        val entrustSide: String,
        val finalStateFlag: String,
        var market: String,
        val modifyFlag: Int,
        val orderExpiryDate: String,
        val orderId: String,
        val orderValidity: String,
        val statusName: String,
        val symbol: String,
        val symbolName: String,
        val stopPrice: Double?,
        val triggerTime: String,
        val updateTime: String,
        var cancelMarketAction: ((Boolean) -> Unit)? = null
    ) {

        /**
         *  构建切换市场时取消订单的动作
         */
        fun buildCancelMarketAction(
            activity: Activity?,
            allOrder: MutableList<ConditionOrderBean>,
            refreshAction: (() -> Unit)
        ): ((Boolean) -> Unit) {
            // One id is made per call of the lambda and is used by whichever cancel branch runs.
            return { isSwitch ->
                val snowflakeIdStr = SingleManager.getSnowflakeIdTools().nextId()
                if (!isSwitch) {
                    //取消订单
                    if (!TradeDialogs.isCancelDoubleCheckState()) {
                        // Needs a non-null activity here, because the !! throws otherwise.
                        OrderCancelHelper.cancelOrder(activity!!, snowflakeIdStr, orderId, refreshAction)
                    } else {
                        // The cancel runs whatever the dialog returns. Only the saved flag depends
                        // on the answer, stored inverted, so a confirm of true saves false.
                        DialogHelper.showConfirmSwitchDialog(activity) { isClickConfirm ->
                            TradeDialogs.saveCancelDoubleCheck(!isClickConfirm!!)
                            OrderCancelHelper.cancelOrder(activity!!, snowflakeIdStr, orderId, refreshAction)
                        }
                    }
                }
            }
        }

        /**
         * Only the exact codes "33" and "43" count; any other value, including an empty one, gives
         * false.
         */
        fun isTwoWayCondition() = conditionType == "33" || conditionType == "43"
    }
}
