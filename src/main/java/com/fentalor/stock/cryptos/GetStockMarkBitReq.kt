/*
 * Market and stock code of a request; @Keep preserves the class through shrinking.
 */
package com.fentalor.stock.cryptos

import androidx.annotation.Keep

@Keep
data class GetStockMarkBitReq(
    val market: String,
    val stockCode: String,
)
