package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** Values are integers scaled by 10^priceBase. */
@Keep
class RankByCapitolFlowsResponse {
    var priceBase = 0
    var records: List<RecordsBean> = emptyList()

    @Keep
    open class RecordsBean {
        var market: String = ""
        var code: String = ""
        var name: String? = null
        var volume = 0.0
        var amount = 0.0
        var ratio = 0.0
    }

    /** The "no more" row at the end of a short list. */
    class Footer : RecordsBean()
}
