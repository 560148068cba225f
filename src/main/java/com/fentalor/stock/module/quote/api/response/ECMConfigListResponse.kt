/*
 * Wraps a nullable list of entries. Every entry field, even exchangeType and booked, is nullable,
 * so absent values stay null instead of turning into zero or false.
 */
package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** International placings open for booking. */
@Keep
class ECMConfigListResponse {
    var data: List<ECMConfigItem>? = null

    @Keep
    class ECMConfigItem {
        var subscribeId: String? = null
        var stockCode: String? = null
        var applyCompnay: String? = null
        var introduction: String? = null
        var exchangeType: Int? = null
        var boardName: String? = null
        var statusName: String? = null
        var applyDate: String? = null
        var booked: Boolean? = null
    }
}
