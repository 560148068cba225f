package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.model.Stock

/**
 * Every stock of these screens takes the common K-line info rows.
 */
object KInfoStrategyFactory {
    @JvmStatic
    fun getStrategy(stock: Stock?): IKInfoStrategy = CommonKInfoStrategy()
}
