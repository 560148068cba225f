package com.fentalor.stock.module.quote.warrant.api.bean

import androidx.annotation.Keep

/**
 * Market-maker scores of the warrant issuers. Missing values stay null and show as "--".
 */
@Keep
class WarrantBrokerScoreResponse {
    var list: List<ListBean> = emptyList()

    @Keep
    class ListBean {
        var name: String? = null
        var score: Double? = null
        var avgVolume: Double? = null
        var avgAmount: Double? = null
        var liquidity: Double? = null
        var openOnTime: Double? = null
        var avgSpread: Double? = null
        var oneTickSpreadProducts: Double? = null
        var oneTickSpreadDuration: Double? = null
    }
}
