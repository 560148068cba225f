/*
 * RxJava filter that passes a warrant score response whenever its data is non-null, ignoring the
 * success flag.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.api.response.WarrantScore
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object WarrantScoreDataFilter : Predicate<BaseResponse<WarrantScore>> {
        override fun test(t: BaseResponse<WarrantScore>): Boolean {
            return t.data != null
        }
    }
