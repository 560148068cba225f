/*
 * RxJava filter passing spread-table responses only when their data is non-null, so later steps
 * can read it.
 */
package app.quote

import com.fentalor.stock.module.trade.api.response.SpreadTableResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object HasDataPredicate : Predicate<BaseResponse<SpreadTableResponse>>{
    override fun test(actual: BaseResponse<SpreadTableResponse>): Boolean = actual.data != null
}
