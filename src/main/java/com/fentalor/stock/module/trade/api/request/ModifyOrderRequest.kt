package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

/**
 * A new price and quantity for an order still open.
 */
@Keep
data class ModifyOrderRequest(
    val orderId: String,
    val entrustPrice: Double,
    val entrustQty: String,
    var forceEntrustFlag: Boolean = false
)
