/*
 * RxJava filter that lets a warrant list response through only when its data holds at least one
 * warrant; a null or empty list is dropped.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object WarrantListNotEmptyFilter : Predicate<BaseResponse<StockWarrantListResponse>> {
        override fun test(t: BaseResponse<StockWarrantListResponse>): Boolean {
            return !t.data.warrants.isNullOrEmpty()
        }
    }
