/*
 * Requests the exchange page data for one currency pair and fund account.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class InitCurrencyExchangeRequest(
    var sourceCurrency: String = "",
    var targetCurrency: String = "",
    var fundAccount: String = ""
)
