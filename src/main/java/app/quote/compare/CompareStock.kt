package app.quote.compare

import com.yx.quote.domainmodel.model.Stock

/** A stock in the K-line comparison picker; flagged when it is among the selected ones. */
class CompareStock(val stock: Stock) {
    var flagged: Boolean = false
}
