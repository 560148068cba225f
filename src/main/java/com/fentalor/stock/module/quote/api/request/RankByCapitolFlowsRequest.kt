package com.fentalor.stock.module.quote.api.request

import androidx.annotation.Keep

/** Stock Connect holdings ranked by net flow on one trade day (date as yyyyMMddHHmmssSSS). */
@Keep
class RankByCapitolFlowsRequest(
    val isNorth: Boolean,
    val market: String,
    val date: Long,
    val offset: Int,
    val count: Int,
    val sortField: Int,
    val ascending: Boolean,
)
