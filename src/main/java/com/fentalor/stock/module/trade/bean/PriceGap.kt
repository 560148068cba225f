package com.fentalor.stock.module.trade.bean

import androidx.annotation.Keep

/**
 * One band of a tick table: prices in [from, to) move by value.
 */
@Keep
data class PriceGap(var from: Double, var to: Double, var value: Double)
