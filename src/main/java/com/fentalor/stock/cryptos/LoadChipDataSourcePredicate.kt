package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ChipDistributionStream
import zem.pmq_2

/**
 * 筹码分布
 */
object LoadChipDataSourcePredicate : pmq_2<ChipDistributionStream> {
    override fun test(t: ChipDistributionStream): Boolean {
        // True only for chip distribution streams flagged as data source.
        return t.isDataSource
    }
}
