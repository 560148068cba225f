package com.fentalor.stock.module.quote.warrant.api.bean

import androidx.annotation.Keep

/**
 * Price ranges (integers scaled by 10^priceBase) and dates that the outstanding table can be
 * filtered by.
 */
@Keep
class OutStandingRangesResponse {
    var priceBase = 0
    var range: List<Int> = emptyList()
    var date: List<Long> = emptyList()
}
