/*
 * A @Keep row of plain mutable fields. Its numbers default to zero and its strings to null until
 * they are filled in.
 */
package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep

/** One row of the international placing records. */
@Keep
class EcmSubscribeRecord {
    var applyId: String? = null
    var stockCode: String? = null
    var stockName: String? = null
    var status = 0
    var statusName: String? = null
    var applyQuantity = 0
    var totalAmount = 0.0
    var moneyType = 0
    var publishTime: String? = null
    var allottedQuantity = 0
}
