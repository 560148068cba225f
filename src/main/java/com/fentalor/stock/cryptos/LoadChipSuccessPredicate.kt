package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ChipDistributionStream
import zem.pmq_2

object LoadChipSuccessPredicate : pmq_2<ChipDistributionStream> {
    override fun test(t: ChipDistributionStream): Boolean {
        // Relies on the stream's own success flag; the chip list may still be empty.
        return t.isSuccessed
    }
}
