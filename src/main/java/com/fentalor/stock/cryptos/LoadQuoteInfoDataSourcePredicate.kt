/*
 * Predicate passing realtime stream items flagged isDataSource; the test is identical to the other
 * RealtimeStream data-source predicates.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

object LoadQuoteInfoDataSourcePredicate : Predicate<RealtimeStream> {
    override fun test(t: RealtimeStream): Boolean {
        return t.isDataSource
    }
}
