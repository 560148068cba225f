/*
 * Predicate on realtime stream items that passes only those flagged isDataSource, with no check on
 * error or success.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.functions.Predicate

object GetStallDataSourcePredicate : Predicate<RealtimeStream>{
    override fun test(t: RealtimeStream): Boolean {
        return t.isDataSource
    }

}
