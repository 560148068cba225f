package com.fentalor.stock.cryptos

/**
 * A page that reports the height it takes.
 */
interface IDimension {
    fun getHeight(): Int
}
