package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** The largest outflows. */
@Keep
class FundFlowOutResponse : FundFlowResponse()
