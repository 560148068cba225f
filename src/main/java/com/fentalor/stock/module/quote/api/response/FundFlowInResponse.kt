package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** The largest inflows. */
@Keep
class FundFlowInResponse : FundFlowResponse()
