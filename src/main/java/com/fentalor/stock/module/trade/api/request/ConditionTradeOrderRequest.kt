/*
 * Describes one page of a condition-order search, with its filters nested in Query.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class ConditionTradeOrderRequest(
    val pageNum: Int,
    val pageSize: Int,
    val query: Query,
    val containsTotalCount: Boolean = true,
    val orderBy: String = "create_time desc"
) {
    /**
     * Only market has no default and is a var, so it can be reassigned after construction.
     */
    @Keep
    data class Query(
        val conditionType: String = "",
        val dateFlag: String = "0",
        val entrustBeginDate: String = "",
        val entrustEndDate: String = "",
        var market: String,
        val status: String = "",
        val symbol: String = ""
    )
}
