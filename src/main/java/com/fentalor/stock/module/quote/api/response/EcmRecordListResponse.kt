/*
 * Pairs a nullable list of EcmSubscribeRecord rows with an integer total.
 */
package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import com.fentalor.stock.module.quote.api.bean.EcmSubscribeRecord

@Keep
class EcmRecordListResponse {
    var total = 0
    var list: List<EcmSubscribeRecord>? = null
}
