/*
 * RxJava filter passing a signal response whenever its data is non-null, without looking at the
 * success flag.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.api.response.PbSignalResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object WarrantSignalDataFilter : Predicate<BaseResponse<PbSignalResponse>> {
                override fun test(t: BaseResponse<PbSignalResponse>): Boolean {
                    return t.data != null
                }
            }
