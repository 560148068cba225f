/*
 * Passes only successful responses that actually carry mortgage rate data, for use as an RxJava
 * filter.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object MortgageRateResultFilter : Predicate<BaseResponse<MortgageRateResp>> {
    override fun test(t: BaseResponse<MortgageRateResp>): Boolean {
        return t.isSuccess && t.data != null
    }
}
