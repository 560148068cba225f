/*
 * Hides the quote fragment's labels view on each event, or does nothing while no labels binding
 * exists.
 */
package com.fentalor.stock.cryptos

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

class StockDetailLabelsHideConsumer(val fragment: StockDetailQuoteFragment) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        fragment.labelsBinding?.root?.visibility = View.GONE
    }
}
