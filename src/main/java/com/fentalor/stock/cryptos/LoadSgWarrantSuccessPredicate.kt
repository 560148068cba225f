/*
 * Predicate passing a warrant response only when isSuccess is true, without checking that data is
 * present.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.warrant.api.bean.WarrantResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object LoadSgWarrantSuccessPredicate : Predicate<BaseResponse<WarrantResponse>> {
    override fun test(t: BaseResponse<WarrantResponse>): Boolean {
        return t.isSuccess
    }
}
