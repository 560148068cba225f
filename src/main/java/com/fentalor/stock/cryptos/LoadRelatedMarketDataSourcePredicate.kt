/*
 * Predicate passing realtime stream items flagged isDataSource, with no check on success or error.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

object LoadRelatedMarketDataSourcePredicate : Predicate<RealtimeStream> {
    override fun test(t: RealtimeStream): Boolean {
        return t.isDataSource
    }
}
