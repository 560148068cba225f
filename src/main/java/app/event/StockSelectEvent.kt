package app.event

import com.yx.quote.domainmodel.model.Stock

/**
 * The stock picked in a search popup; null means all stocks. filterMarket tells whether the
 * search was limited to a market.
 */
class StockSelectEvent(val stock: Stock?) {
    var filterMarket = false
}
