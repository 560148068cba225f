package app.event

import com.yx.quote.domainmodel.model.Stock

/**
 * The stock picked in a search popup; null means all stocks.
 */
class StockSelectEvent(val stock: Stock?)
