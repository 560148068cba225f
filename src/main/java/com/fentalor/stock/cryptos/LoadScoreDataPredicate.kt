/*
 * Predicate passing a diagnose-score response whenever data is non-null, even if isSuccess is
 * false.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseScoreResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object LoadScoreDataPredicate : Predicate<BaseResponse<DiagnoseScoreResponse>> {
    override fun test(t: BaseResponse<DiagnoseScoreResponse>): Boolean {
        return t.data != null
    }
}
