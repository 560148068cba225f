package com.fentalor.stock.cryptos

import zem.znc_2

/**
 * Does nothing if the label has no jumpRunnable.
 */
class StockLabelJumpConsumer(val data: BaseDetailViewModel.DetailLabelItem): znc_2<Unit> {
    override fun accept(t: Unit) {
        data.jumpRunnable?.run()
    }
}
