package com.fentalor.stock.module.quote.api.request

import androidx.annotation.Keep

/** Capital-flow klines of the given series codes; offset pages back (a day as given by nextReqDay). */
@Keep
class CapitalFlowKlineRequest {
    var ktype: String? = null
    var offset = 0
    var count = 0
    var codeList: List<String>? = null
}
