/*
 * Predicate passing a marquee-news response only when isSuccess is true; a null or empty payload
 * is not filtered out here.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

object LoadStockMarqueeNewsSuccessPredicate : Predicate<BaseResponse<StockMarqueeNewsResponse>> {
    override fun test(t: BaseResponse<StockMarqueeNewsResponse>): Boolean {
        return t.isSuccess
    }
}
