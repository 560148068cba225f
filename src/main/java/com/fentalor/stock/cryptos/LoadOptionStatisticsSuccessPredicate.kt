/*
 * Predicate passing an option-statistics response only when isSuccess is true; it takes a
 * QuoteHttpResponse rather than a BaseResponse, so it cannot be swapped with the BaseResponse
 * checks.
 */
package com.fentalor.stock.cryptos

import com.yx.quote.conduct.http.api.response.OptionStatisticsResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import io.reactivex.rxjava3.functions.Predicate

object  LoadOptionStatisticsSuccessPredicate : Predicate<QuoteHttpResponse<OptionStatisticsResponse>> {
    override fun test(t: QuoteHttpResponse<OptionStatisticsResponse>): Boolean {
        return t.isSuccess
    }
}
