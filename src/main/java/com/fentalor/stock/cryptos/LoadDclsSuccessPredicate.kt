/*
 * Predicate passing multiple-rank stream items only when their isSuccessed flag is true.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.MultipleRankStream
import io.reactivex.rxjava3.functions.Predicate

object LoadDclsSuccessPredicate : Predicate<MultipleRankStream> {
    override fun test(t: MultipleRankStream): Boolean {
        return t.isSuccessed
    }
}
