/*
 * Pairs the server time with nullable entries. Every entry field is nullable, so an absent quota
 * or flag stays null instead of turning into zero or false.
 */
package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** IPOs open for margin booking; nowDate is the server time, "yyyy-MM-dd HH:mm:ss". */
@Keep
class IPOConfigListResponse {
    var nowDate: String? = null
    var data: List<IPOConfigItem>? = null

    @Keep
    class IPOConfigItem {
        var subscribeId: String? = null
        var stockCode: String? = null
        var compnayName: String? = null
        var introduction: String? = null
        var exchangeType: Int? = null
        var subscribeEndTime: String? = null
        /**
         * usedQuota and surplusQuota are Double?, so any arithmetic on them needs a null check
         * first.
         */
        var usedQuota: Double? = null
        var surplusQuota: Double? = null
        var applied: Boolean? = null
    }
}
