package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep

/**
 * A warrant or CBBC with its terms: exercise and call (recovery) prices and implied volatility
 * scaled by 10^priceBase like the gearings; maturityDate is yyyyMMddHHmmssSSS.
 */
@Keep
class AssetTrend : AssetQuote() {
    var exercisePrice = 0.0
    var recoveryPrice = 0.0
    var impliedVolatility = 0.0
    var gearing = 0
    var effectiveGearing = 0
    var maturityDate: String? = null
}
