package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** Today's minute-by-minute net inflow into long and into short derivatives. */
@Keep
class WarrantInflowTimeLine {
    var longPos = Series()
    var shortPos = Series()

    /** Values are integers scaled by 10^priceBase. */
    @Keep
    class Series {
        var priceBase = 0
        var data: List<Long> = emptyList()
    }
}
