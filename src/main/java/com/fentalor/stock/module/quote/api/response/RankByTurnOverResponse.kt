package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** Amounts are integers scaled by 10^priceBase. */
@Keep
class RankByTurnOverResponse {
    var priceBase = 0
    var records: List<RecordsBean> = emptyList()

    @Keep
    open class RecordsBean {
        var market: String = ""
        var code: String = ""
        var name: String? = null
        var bid = 0L
        var ask = 0L
        var total = 0L
        var netFlow = 0L
    }

    /** The "no more" row at the end of a short list. */
    class NoMoreItem : RecordsBean()
}
