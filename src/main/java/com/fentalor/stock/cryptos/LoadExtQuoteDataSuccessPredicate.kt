/*
 * Predicate passing ext-stock stream items whose isSuccessed flag is true.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ExtStockStream
import io.reactivex.rxjava3.functions.Predicate

object LoadExtQuoteDataSuccessPredicate : Predicate<ExtStockStream> {
    override fun test(t: ExtStockStream): Boolean {
        return t.isSuccessed
    }
}
