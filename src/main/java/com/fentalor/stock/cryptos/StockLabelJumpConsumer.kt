/*
 * Runs the label item's jump action on each event, if it has one.
 */
package com.fentalor.stock.cryptos

import io.reactivex.rxjava3.functions.Consumer

class StockLabelJumpConsumer(val data: BaseDetailViewModel.DetailLabelItem): Consumer<Unit> {
    override fun accept(t: Unit) {
        data.jumpRunnable?.run()
    }
}
