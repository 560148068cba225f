/*
 * Carries a single order expiry date, kept as an unparsed string.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
data class GTDExpireDayResponse(
    val orderExpiryDate: String
)
