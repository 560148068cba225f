/*
 * Predicate passing an insight-brief response unless its data sets isNotShowFlag; data is read
 * without a null check, so null data throws.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object LoadInsightBriefNotHiddenPredicate : Predicate<BaseResponse<StockInsightBriefResponse>> {
    override fun test(t: BaseResponse<StockInsightBriefResponse>): Boolean {
        return !t.data.isNotShowFlag
    }
}
