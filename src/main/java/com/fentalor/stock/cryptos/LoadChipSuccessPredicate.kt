/*
 * Predicate passing chip-distribution stream items whose isSuccessed flag is true, ignoring
 * whether they hold any data.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ChipDistributionStream
import io.reactivex.rxjava3.functions.Predicate

object LoadChipSuccessPredicate : Predicate<ChipDistributionStream> {
    override fun test(t: ChipDistributionStream): Boolean {
        return t.isSuccessed
    }
}
