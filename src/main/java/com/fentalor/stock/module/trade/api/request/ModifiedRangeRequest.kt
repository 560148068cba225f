/*
 * Asks for the allowed modify range of one order at a price.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class ModifiedRangeRequest(var orderId: String = "", var entrustPrice: Double = 0.0)
