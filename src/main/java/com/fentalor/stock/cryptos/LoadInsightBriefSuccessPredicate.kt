/*
 * Predicate passing an insight-brief response only when isSuccess is true, independent of the
 * payload's show flag or contents.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

/**
 * 金股解读 Predicate
 */

object LoadInsightBriefSuccessPredicate : Predicate<BaseResponse<StockInsightBriefResponse>> {
    override fun test(t: BaseResponse<StockInsightBriefResponse>): Boolean {
        return t.isSuccess
    }
}
