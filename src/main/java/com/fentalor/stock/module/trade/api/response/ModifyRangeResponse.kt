package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

/**
 * How far an open order's quantity may be changed at the asked price; -1 in all three means
 * unknown.
 */
@Keep
data class ModifyRangeResponse(
    var entrustQty: Double = 0.0,
    var modifiedLowerQty: Double = 0.0,
    var modifiedUpperQty: Double = 0.0
)
