package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** A page of the flow list; nextPageRef asks for the next page. */
@Keep
class FundFlowListResponse : FundFlowResponse() {
    var nextPageRef = 0
    var isHasMore = false
}
