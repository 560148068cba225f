package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.api.response.WarrantScore
import com.yx.basic.model.http.engine.base.BaseResponse
import zem.pmq_2

/**
 * Drops failed responses, whether or not they carry data.
 */
private object WarrantScoreSuccessFilter : pmq_2<BaseResponse<WarrantScore>> {
        override fun test(t: BaseResponse<WarrantScore>): Boolean {
            return t.isSuccess
        }
    }
