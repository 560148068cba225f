package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ChipDistributionStream
import zem.pmq_2

object LoadChipDataPredicate : pmq_2<ChipDistributionStream> {
    override fun test(t: ChipDistributionStream): Boolean {
        // Null data, a null list and an empty list all give false. A list with one entry gives
        // true.
        return t.data?.list?.isNullOrEmpty() == false
    }
}
