package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ExtStockStream
import zem.pmq_2

object LoadExtQuoteDataSourcePredicate : pmq_2<ExtStockStream> {
    override fun test(t: ExtStockStream): Boolean {
        // True only for ext stock streams flagged as data source.
        return t.isDataSource
    }
}
