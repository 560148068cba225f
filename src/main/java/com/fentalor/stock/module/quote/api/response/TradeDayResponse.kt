package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** Trade days, latest first. */
@Keep
class TradeDayResponse {
    var tradeDataList: List<TradeDay> = emptyList()

    /** date is "yyyy-MM-dd", name its weekday label. */
    @Keep
    class TradeDay {
        var date: String = ""
        var name: String? = null
    }
}
