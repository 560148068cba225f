package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import zem.pmq_2

object LoadStockMarqueeNewsSuccessPredicate : pmq_2<BaseResponse<StockMarqueeNewsResponse>> {
    override fun test(t: BaseResponse<StockMarqueeNewsResponse>): Boolean {
        // Success flag only; the marquee news data may still be null or empty.
        return t.isSuccess
    }
}
