/*
 * A value type holding a last-in-first-out stack of StockDetailHolder entries.
 */
package com.fentalor.stock.cryptos

import java.util.Stack

data class ViewCache(
    val detailCacheList: Stack<StockDetailHolder>,
)
