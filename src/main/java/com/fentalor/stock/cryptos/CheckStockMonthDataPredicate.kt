/*
 * RxJava Predicate that passes any monthly-stock response whose data is non-null, regardless of
 * isSuccess, so a failed response that still carries data passes.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.trade.api.response.IsMonthlyStockResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object CheckStockMonthDataPredicate : Predicate<BaseResponse<IsMonthlyStockResponse>>{
    override fun test(t: BaseResponse<IsMonthlyStockResponse>): Boolean {
        return t.data != null
    }

}
