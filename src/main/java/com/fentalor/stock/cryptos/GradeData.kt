package com.fentalor.stock.cryptos

/**
 * One side of an order-book level as last shown: buy selects the side, size may be unknown.
 */
data class GradeData(
    val buy: Boolean,
    val price: Double,
    val size: Double?,
)
