/*
 * Pairs a list of codes with the single market they share.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class MarginRatioReq(val codes: List<String>, val market: String)
