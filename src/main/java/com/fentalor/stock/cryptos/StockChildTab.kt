/*
 * Pairs an integer tab type with a mutable inflated flag, which defaults to false.
 */
package com.fentalor.stock.cryptos

data class StockChildTab(
    val type: Int,
    var inflated: Boolean = false
)
