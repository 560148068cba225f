/*
 * Predicate that passes chip-distribution items only when they carry a non-empty list.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ChipDistributionStream
import io.reactivex.rxjava3.functions.Predicate

object LoadChipDataPredicate : Predicate<ChipDistributionStream> {
    override fun test(t: ChipDistributionStream): Boolean {
        // Null data or a null list makes the left side null, and an empty list makes it true;
        // neither equals false, so only a non-empty list passes.
        return t.data?.list?.isNullOrEmpty() == false
    }
}
