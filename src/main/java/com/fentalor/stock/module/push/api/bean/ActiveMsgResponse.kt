/*
 * Activity-message reply; count and effective_time default to zero when missing.
 */
package com.fentalor.stock.module.push.api.bean

import androidx.annotation.Keep

@Keep
data class ActiveMsgResponse(
    var effective_time: Long = 0,
    var count: Int = 0
)
