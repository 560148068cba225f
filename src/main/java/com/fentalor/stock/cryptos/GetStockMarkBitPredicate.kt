/*
 * Predicate requiring both isSuccess and non-null data; because of the short-circuit, data is
 * looked at only on successful responses.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object GetStockMarkBitPredicate : Predicate<BaseResponse<GetStockMarkBitResp>> {
    override fun test(t: BaseResponse<GetStockMarkBitResp>): Boolean {
        return t.isSuccess && t.data != null
    }
}
