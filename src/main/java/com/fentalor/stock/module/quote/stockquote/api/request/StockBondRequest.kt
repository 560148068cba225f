package com.fentalor.stock.module.quote.stockquote.api.request

import androidx.annotation.Keep
import com.yx.quote.domainmodel.model.Stock

/**
 * Asks for the bond linked to a stock.
 */
@Keep
class StockBondRequest(stock: Stock) {
    val market: String? = stock.market
    val code: String? = stock.code
}
