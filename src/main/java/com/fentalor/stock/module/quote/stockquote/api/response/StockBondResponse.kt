package com.fentalor.stock.module.quote.stockquote.api.response

import androidx.annotation.Keep

/**
 * bondInfo is null when the stock has no linked bond.
 */
@Keep
class StockBondResponse {
    var bondInfo: BondInfoBean? = null

    @Keep
    class BondInfoBean
}
