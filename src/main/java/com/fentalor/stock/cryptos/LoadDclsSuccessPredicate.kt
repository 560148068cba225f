package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.MultipleRankStream
import zem.pmq_2

object LoadDclsSuccessPredicate : pmq_2<MultipleRankStream> {
    override fun test(t: MultipleRankStream): Boolean {
        // Uses the stream's success flag only; rank contents are not checked.
        return t.isSuccessed
    }
}
