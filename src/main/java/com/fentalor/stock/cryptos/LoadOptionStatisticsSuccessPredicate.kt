package com.fentalor.stock.cryptos

import com.yx.quote.conduct.http.api.response.OptionStatisticsResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import zem.pmq_2

object  LoadOptionStatisticsSuccessPredicate : pmq_2<QuoteHttpResponse<OptionStatisticsResponse>> {
    override fun test(t: QuoteHttpResponse<OptionStatisticsResponse>): Boolean {
        // Quote-side response type; passes on its success flag only, data unchecked.
        return t.isSuccess
    }
}
