/*
 * Wraps a non-null list of margin ratio entries.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
data class MarginRatioResp(
    val list: List<MarginRatio>
)
