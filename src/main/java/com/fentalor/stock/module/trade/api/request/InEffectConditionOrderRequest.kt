/*
 * Holds one required market, the only field this request carries.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class InEffectConditionOrderRequest(

    val market: String
)
