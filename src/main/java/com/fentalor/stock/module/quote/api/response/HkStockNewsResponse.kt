/*
 * Wraps a nullable list of HkStockNews items and nothing else.
 */
package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import com.fentalor.stock.module.quote.stockquote.api.bean.HkStockNews

@Keep
class HkStockNewsResponse {
    var list: List<HkStockNews>? = null
}
