/*
 * Predicate passing a warrant-list response only when isSuccess is true, with no check on data.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object LoadWarrantProfileSuccessPredicate : Predicate<BaseResponse<StockWarrantListResponse>> {
    override fun test(t: BaseResponse<StockWarrantListResponse>): Boolean {
        return t.isSuccess
    }
}
