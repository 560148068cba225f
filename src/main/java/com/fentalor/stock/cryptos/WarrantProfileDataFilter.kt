/*
 * RxJava filter passing any warrant list response whose data is present, without checking success
 * or whether the list is empty.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.stockquote.api.response.StockWarrantListResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object WarrantProfileDataFilter : Predicate<BaseResponse<StockWarrantListResponse>> {
        override fun test(t: BaseResponse<StockWarrantListResponse>): Boolean {
            return t.data != null
        }
    }
