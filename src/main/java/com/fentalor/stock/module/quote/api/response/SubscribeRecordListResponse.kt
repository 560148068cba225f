/*
 * Holds a total count and a list of SubscribeRecord rows, which is null until set.
 */
package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import com.fentalor.stock.module.quote.api.bean.SubscribeRecord

@Keep
class SubscribeRecordListResponse {
    var total = 0
    var list: List<SubscribeRecord>? = null
}
