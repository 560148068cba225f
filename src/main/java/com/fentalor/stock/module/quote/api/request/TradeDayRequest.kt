package com.fentalor.stock.module.quote.api.request

/**
 * Trade days of a market, counting back from day (today when null). type 2 also returns the two
 * days still in settlement (T+2).
 */
class TradeDayRequest(@JvmField val market: String, @JvmField val type: Int) {
    @JvmField
    var day: String? = null
    @JvmField
    var count = 30
}
