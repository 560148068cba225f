/*
 * Passes each cross index, including null, to the quote fragment's chart layout.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

class CrossIndexListener(private val fragment: StockQuoteFragment) : (Int?) -> Unit {

    override fun invoke(index: Int?) {
        fragment.getPortViews()?.chartLayout?.setCrossIndex(index)
    }
}
