package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.RealtimeStream
import zem.pmq_2

object LoadReversePairSuccessPredicate : pmq_2<RealtimeStream> {
    override fun test(t: RealtimeStream): Boolean {
        // Success flag only; the reverse pair data is not inspected.
        return t.isSuccessed
    }
}
