package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep

/** A security named in the derivative pages. */
@Keep
open class AssetBase {
    var market: String = ""
    var symbol: String? = null
    var name: String? = null
}
