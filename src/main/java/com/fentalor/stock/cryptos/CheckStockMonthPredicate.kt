/*
 * RxJava Predicate that passes a monthly-stock response only when isSuccess is true, without
 * checking whether data is present.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.trade.api.response.IsMonthlyStockResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object CheckStockMonthPredicate : Predicate<BaseResponse<IsMonthlyStockResponse>>{
    override fun test(t: BaseResponse<IsMonthlyStockResponse>): Boolean {
        return t.isSuccess
    }
}
