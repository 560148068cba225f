/*
 * Predicate passing a diagnose-score response only when isSuccess is true; a successful response
 * with null data still passes.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseScoreResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object LoadScoreSuccessPredicate : Predicate<BaseResponse<DiagnoseScoreResponse>> {
    override fun test(t: BaseResponse<DiagnoseScoreResponse>): Boolean {
        return t.isSuccess
    }
}
