/*
 * RxJava filter passing a signal response only when it reports success; its data may still be
 * null.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.module.quote.api.response.PbSignalResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.functions.Predicate

internal object WarrantSignalSuccessFilter : Predicate<BaseResponse<PbSignalResponse>> {
                override fun test(t: BaseResponse<PbSignalResponse>): Boolean {
                    return t.isSuccess
                }
            }
