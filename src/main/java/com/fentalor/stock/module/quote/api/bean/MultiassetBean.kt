package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep

/** A multi-asset column and its blocks; topStockRate is a decimal return as text. */
@Keep
class MultiassetBean {
    var clomunId = 0
    var columnHeading: String? = null
    var columnSubhead: String? = null
    var blocks: List<BlocksBean>? = null

    @Keep
    class BlocksBean {
        var blockId = 0
        var icon: String? = null
        var blockHeading: String? = null
        var blockSubhead: String? = null
        var topStockId: String? = null
        var topStockName: String? = null
        var topStockMarket: String? = null
        var topStockRate: String? = null
    }
}
