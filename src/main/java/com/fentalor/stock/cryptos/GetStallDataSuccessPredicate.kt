package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream
import zem.pmq_2

object GetStallDataSuccessPredicate : pmq_2<RealtimeStream>{
    override fun test(t: RealtimeStream): Boolean {
        // Success here means no error is attached; the stream data itself is not inspected.
        return t.error == null
    }
}
