/*
 * Carries a market and symbol pair for a derivative response.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
data class VADerivativeResponse(
    val market: String,
    val symbol: String
)
