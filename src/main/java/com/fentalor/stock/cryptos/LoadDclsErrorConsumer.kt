package com.fentalor.stock.cryptos

import com.yx.basic.utils.log.AppLogger
import zem.znc_2

object LoadDclsErrorConsumer : znc_2<Throwable> {
    override fun accept(it: Throwable) {
        // Only logs under the DCLS tag; nothing is rethrown here.
        AppLogger.logException("DCLS", it)
    }
}
