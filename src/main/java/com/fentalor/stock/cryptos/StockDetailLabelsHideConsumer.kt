package com.fentalor.stock.cryptos

import android.view.View
import zem.znc_2

/**
 * Hides the whole label area. Does nothing if the binding is null.
 */
class StockDetailLabelsHideConsumer(val fragment: StockDetailQuoteFragment) : znc_2<Unit> {
    override fun accept(unit: Unit) {
        fragment.labelsBinding?.root?.visibility = View.GONE
    }
}
