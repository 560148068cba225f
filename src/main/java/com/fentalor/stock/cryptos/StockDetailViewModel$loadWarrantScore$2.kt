package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.api.response.WarrantScore
import com.yx.basic.model.http.engine.base.BaseResponse
import zem.pmq_2

/**
 * Keeps only responses that carry a score, so later stages can use data directly.
 */
private object WarrantScoreDataFilter : pmq_2<BaseResponse<WarrantScore>> {
        override fun test(t: BaseResponse<WarrantScore>): Boolean {
            return t.data != null
        }
    }
