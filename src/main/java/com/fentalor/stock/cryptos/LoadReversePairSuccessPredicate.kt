/*
 * Predicate passing realtime stream items whose isSuccessed flag is true.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

object LoadReversePairSuccessPredicate : Predicate<RealtimeStream> {
    override fun test(t: RealtimeStream): Boolean {
        return t.isSuccessed
    }
}
