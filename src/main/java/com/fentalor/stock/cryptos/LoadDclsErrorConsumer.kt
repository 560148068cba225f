/*
 * RxJava error Consumer that hands each throwable to AppLogger.logException with the label "DCLS"
 * and does nothing else with it.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.utils.log.AppLogger
import io.reactivex.rxjava3.functions.Consumer

object LoadDclsErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        AppLogger.logException("DCLS", it)
    }
}
