/*
 * Predicate passing a stock-pick brief response only when its estimated rate of return is strictly
 * positive.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object LoadGoldValueRateOfReturnPredicate : Predicate<BaseResponse<StockPickBriefResponse>> {
    override fun test(t: BaseResponse<StockPickBriefResponse>): Boolean {
        // No null checks along data.info.valueStatus; an estimate of 0 is rejected, anything above
        // 0 passes.
        return t.data.info.valueStatus.rateOfReturnEstimate > 0
    }
}
