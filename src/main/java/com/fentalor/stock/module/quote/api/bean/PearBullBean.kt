package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep
import com.fentalor.stock.module.quote.warrant.api.bean.OutStandingResponse

/**
 * One price band of bull or bear contracts outstanding on an underlying (mainStock*), with the
 * band's most held contract.
 */
@Keep
class PearBullBean {
    var priceBase = 0
    var outstanding: OutStandingResponse.CellBean? = null
    var top: Top? = null
    var mainStockMarket: String? = null
    var mainStockCode: String? = null

    @Keep
    class Top : AssetBase() {
        var isCitibankAd = false
    }
}
