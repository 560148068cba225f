package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.model.Stock

/**
 * These screens show crypto quotes, so every stock takes the crypto rows.
 */
object PankouStrategyFactory {
    @JvmStatic
    fun getStrategy(stock: Stock?): IPankouStrategy = CryptosStrategy()
}
