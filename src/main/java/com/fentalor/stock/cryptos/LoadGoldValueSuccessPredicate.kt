package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import zem.pmq_2

object LoadGoldValueSuccessPredicate : pmq_2<BaseResponse<StockPickBriefResponse>> {
    override fun test(t: BaseResponse<StockPickBriefResponse>): Boolean {
        // Checks the success flag only; hiding and return rate are tested by separate predicates.
        return t.isSuccess
    }
}
