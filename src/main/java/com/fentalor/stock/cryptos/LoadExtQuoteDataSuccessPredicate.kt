package com.fentalor.stock.cryptos

import com.yx.quote.domainmodel.stream.ExtStockStream
import zem.pmq_2

object LoadExtQuoteDataSuccessPredicate : pmq_2<ExtStockStream> {
    override fun test(t: ExtStockStream): Boolean {
        // Success flag only; the ext quote contents are not checked.
        return t.isSuccessed
    }
}
