package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

/**
 * exchangeType is the market flag from AccountInvoker.getMarketFlag.
 */
@Keep
data class HoldRequest(var exchangeType: Int = 0, var stockCode: String = "")
