package com.fentalor.stock.module.quote.api.request

import androidx.annotation.Keep

/** Counts one more follower of an upcoming IPO. */
@Keep
class AddFocusCoundRequestBody {
    var exchangeType: String? = null
    var stockCode: String? = null
}
