/*
 * Predicate that passes chip-distribution stream items flagged isDataSource; success and contents
 * are not checked here.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ChipDistributionStream
import io.reactivex.rxjava3.functions.Predicate

/**
 * 筹码分布
 */
object LoadChipDataSourcePredicate : Predicate<ChipDistributionStream> {
    override fun test(t: ChipDistributionStream): Boolean {
        return t.isDataSource
    }
}
