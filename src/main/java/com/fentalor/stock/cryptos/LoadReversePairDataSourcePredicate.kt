package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream
import zem.pmq_2

object LoadReversePairDataSourcePredicate : pmq_2<RealtimeStream> {
    override fun test(t: RealtimeStream): Boolean {
        // True only for reverse pair streams flagged as data source.
        return t.isDataSource
    }
}
