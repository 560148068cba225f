/*
 * Pairs a code and market with a mortgage ratio that may be null.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
data class MarginRatio(
    val code: String,
    val market: String,
    val mortgageRatio: Double?,
)
