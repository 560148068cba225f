/*
 * RxJava Predicate on bond-link responses that passes only when the response reports isSuccess;
 * the payload itself is not inspected.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.stockquote.api.response.StockBondResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object CheckLinkBondPredicate : Predicate<BaseResponse<StockBondResponse>> {
    override fun test(t: BaseResponse<StockBondResponse>): Boolean {
        return t.isSuccess
    }
}
