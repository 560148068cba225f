/*
 * Predicate passing an event-tip response only when isSuccess is true; its payload is not
 * examined.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.event.response.EventTipResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

/***
 * 事件异动
 */
object LoadStockEventSuccessPredicate : Predicate<BaseResponse<EventTipResponse>> {
    override fun test(t: BaseResponse<EventTipResponse>): Boolean {
        return t.isSuccess
    }
}
