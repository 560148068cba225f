/*
 * Wraps a Stock with a mutable flag; equality compares only the stock.
 */
package app.quote.compare

import com.yx.quote.domainmodel.model.Stock

data class KCompareStock(val stock: Stock) {
    var flagged: Boolean = false
}
