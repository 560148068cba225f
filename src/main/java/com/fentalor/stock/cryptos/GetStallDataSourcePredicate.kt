package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream
import zem.pmq_2

object GetStallDataSourcePredicate : pmq_2<RealtimeStream>{
    override fun test(t: RealtimeStream): Boolean {
        // True only for realtime streams flagged as data source; all others give false.
        return t.isDataSource
    }

}
