package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

/**
 * A statement page. The query takes either a date range (yyyy-MM-dd) or a preset timeScope.
 */
@Keep
data class EndOrderRecordRequest(
    var containsTotalCount: Boolean = false,
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var query: Query? = null
) {
    @Keep
    data class Query(
        var startDate: String? = null,
        var endDate: String? = null,
        var timeScope: Int? = null,
        var statementType: Int = 0
    )
}
