package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

/**
 * tradePeriod: "G" grey market, "AB" US pre/after hours, "N" regular session.
 */
@Keep
data class TradeQuantityRequest(
    var entrustPrice: Double = 0.0,
    var market: String = "",
    var symbol: String = "",
    var entrustProp: String = "",
    var tradePeriod: String = ""
)
