/*
 * Predicate that passes a stock-pick brief response unless its data sets isNotShowFlag.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object LoadGoldValueNotHiddenPredicate : Predicate<BaseResponse<StockPickBriefResponse>> {
    override fun test(t: BaseResponse<StockPickBriefResponse>): Boolean {
        // Data is read without a null check, so a response with null data throws rather than
        // returning false.
        return !t.data.isNotShowFlag
    }
}
