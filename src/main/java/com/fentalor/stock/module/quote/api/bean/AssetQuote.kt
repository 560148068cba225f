package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep

/** A security with its quote; prices are integers scaled by 10^priceBase, pctchng by 100. */
@Keep
open class AssetQuote : AssetBase() {
    var priceBase = 0
    var latestPrice = 0L
    var netchng = 0L
    var pctchng = 0L
}
