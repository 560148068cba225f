package com.fentalor.stock.module.quote.api.request

import androidx.annotation.Keep

/** Most traded Stock Connect stocks of one trade day (date as yyyyMMddHHmmssSSS). */
@Keep
class RankByTurnOverRequest(
    val isNorth: Boolean,
    val market: String,
    val date: Long,
    val offset: Int,
    val count: Int,
)
