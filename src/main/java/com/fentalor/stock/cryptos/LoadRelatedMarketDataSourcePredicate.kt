package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream
import zem.pmq_2

object LoadRelatedMarketDataSourcePredicate : pmq_2<RealtimeStream> {
    override fun test(t: RealtimeStream): Boolean {
        // Same data-source check, applied to the related market stream.
        return t.isDataSource
    }
}
