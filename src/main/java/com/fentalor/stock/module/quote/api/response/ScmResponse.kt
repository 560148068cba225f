package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/**
 * Stock Connect quota of each channel (code such as HKSCSH): amounts are integers scaled by
 * 10^priceBase.
 */
@Keep
class ScmResponse {
    @JvmField
    var list: List<ListBean>? = null

    @Keep
    class ListBean {
        @JvmField var code: String? = null
        @JvmField var priceBase = 0
        @JvmField var posAmt = 0L
        @JvmField var thresholdAmount = 0L
        @JvmField var netTurnover = 0L
    }
}
