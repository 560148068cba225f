/*
 * Predicate that treats a realtime stream item as successful exactly when its error is null.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

object GetStallDataSuccessPredicate : Predicate<RealtimeStream>{
    override fun test(t: RealtimeStream): Boolean {
        return t.error == null
    }
}
