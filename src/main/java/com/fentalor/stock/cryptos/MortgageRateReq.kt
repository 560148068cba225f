/*
 * Request body with an exchange type and stock code, marked @Keep.
 */
package com.fentalor.stock.cryptos

import androidx.annotation.Keep

@Keep
data class MortgageRateReq(
    val exchangeType: String,
    val stockCode: String,
)
