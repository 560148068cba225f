/*
 * Asks for sourceAmount to be converted between two currencies for one fund account.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class CurrentExchangeRequest(
    var sourceAmount: String = "",
    var sourceMoneyType: String = "",
    var targetMoneyType: String = "",
    var fundAccount: String = ""
)
