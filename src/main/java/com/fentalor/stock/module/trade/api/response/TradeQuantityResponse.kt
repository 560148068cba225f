package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

/**
 * The most the account can buy, sell or sell short at the asked price. requestPrice is set
 * locally to the price that was asked.
 */
@Keep
data class TradeQuantityResponse(
    val maxBuyQty: Double?,
    val maxSellQty: Double?,
    val shortSellQty: Double?,
    val purchasePower: String?,
    val shortSellPower: String?
) {
    @JvmField
    var requestPrice: Double = 0.0
}
