/*
 * RxJava filter passing spread-table responses only when the response reports success; applied
 * before the data check.
 */
package app.quote

import com.fentalor.stock.module.trade.api.response.SpreadTableResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object IsSuccessPredicate : Predicate<BaseResponse<SpreadTableResponse>>{
    override fun test(actual: BaseResponse<SpreadTableResponse>): Boolean = actual.isSuccess
}
