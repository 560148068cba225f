package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** holdVolume and ratio are integers scaled by 10^priceBase; tradeDay is "yyyy-MM-dd". */
@Keep
class UpperLimitWarnResponse {
    var priceBase = 0
    var records: List<RecordsBean> = emptyList()

    @Keep
    open class RecordsBean {
        var market: String = ""
        var code: String = ""
        var name: String? = null
        var tradeDay: String? = null
        var holdVolume = 0L
        var ratio = 0L
    }

    /** The "no more" row at the end of a short list. */
    class Footer : RecordsBean()
}
