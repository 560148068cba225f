package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import zem.pmq_2

/**
 * 金股解读 Predicate
 */

object LoadInsightBriefSuccessPredicate : pmq_2<BaseResponse<StockInsightBriefResponse>> {
    override fun test(t: BaseResponse<StockInsightBriefResponse>): Boolean {
        // Success flag only; visibility is tested by LoadInsightBriefNotHiddenPredicate.
        return t.isSuccess
    }
}
