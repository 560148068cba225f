package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import zem.pmq_2

/**
 * Keeps only responses that carry data, so later stages can read data without their own null
 * check.
 */
private object WarrantProfileDataFilter : pmq_2<BaseResponse<StockWarrantListResponse>> {
        override fun test(t: BaseResponse<StockWarrantListResponse>): Boolean {
            return t.data != null
        }
    }
