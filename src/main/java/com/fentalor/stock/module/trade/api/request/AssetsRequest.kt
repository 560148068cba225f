/*
 * Carries an optional currency and market, and either may be null.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class AssetsRequest(
    val currency: String?,
    val market: String?
)
