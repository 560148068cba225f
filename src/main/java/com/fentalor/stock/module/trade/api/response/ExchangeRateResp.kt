package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

/**
 * One currency pair the user may exchange.
 */
@Keep
data class ExchangeRateResp(val sourceCurrency: String, val targetCurrency: String)
