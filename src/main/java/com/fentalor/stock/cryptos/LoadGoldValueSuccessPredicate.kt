/*
 * Predicate passing a stock-pick brief response only when isSuccess is true; it does not look at
 * data or its show flag.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object LoadGoldValueSuccessPredicate : Predicate<BaseResponse<StockPickBriefResponse>> {
    override fun test(t: BaseResponse<StockPickBriefResponse>): Boolean {
        return t.isSuccess
    }
}
