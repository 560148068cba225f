/*
 * Coupon reply with a count and a now timestamp, both zero when absent.
 */
package com.fentalor.stock.module.push.api.bean

import androidx.annotation.Keep

@Keep
data class RewardMsgResponse(
    var now: Long = 0,
    var count: Int = 0
)
