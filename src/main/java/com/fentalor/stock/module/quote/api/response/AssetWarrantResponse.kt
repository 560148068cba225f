package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import com.fentalor.stock.module.quote.api.bean.AssetQuote
import com.fentalor.stock.module.quote.api.bean.AssetTrend

/** An underlying with its top rising and top falling derivative. */
@Keep
class AssetWarrantResponse {
    var asset: AssetQuote? = null
    var rise: AssetTrend? = null
    var fall: AssetTrend? = null
}
