/*
 * RxJava filter that passes a warrant score response only when it reports success, whether or not
 * data is present.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.api.response.WarrantScore
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object WarrantScoreSuccessFilter : Predicate<BaseResponse<WarrantScore>> {
        override fun test(t: BaseResponse<WarrantScore>): Boolean {
            return t.isSuccess
        }
    }
