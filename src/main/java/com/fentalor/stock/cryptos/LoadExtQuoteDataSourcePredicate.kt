/*
 * Predicate passing ext-stock stream items that are flagged isDataSource, with no success check.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ExtStockStream
import io.reactivex.rxjava3.functions.Predicate

object LoadExtQuoteDataSourcePredicate : Predicate<ExtStockStream> {
    override fun test(t: ExtStockStream): Boolean {
        return t.isDataSource
    }
}
