package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import com.fentalor.stock.module.quote.api.bean.AssetQuote
import com.fentalor.stock.module.quote.api.bean.PearBullBean

/** Bull and bear contracts outstanding on an underlying, by price band. */
@Keep
class PearBullOutstandingResponse {
    var asset: AssetQuote? = null
    var bullList: List<PearBullBean>? = null
    var bearList: List<PearBullBean>? = null
    var isIndex = false

    /** Whether a shown contract is an advertised one. */
    fun hasCbAd(): Boolean =
        (bullList.orEmpty() + bearList.orEmpty()).any { it.top?.isCitibankAd == true }
}
