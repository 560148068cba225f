/*
 * @JvmField exposes list and each row's fields to Java as plain fields, with no getters or
 * setters.
 */
package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** A page of recommended stocks. */
@Keep
class HotStockResponse {
    @JvmField
    var list: List<ListBean>? = null

    @Keep
    class ListBean {
        @JvmField var market: String? = null
        @JvmField var name: String? = null
        @JvmField var time: String? = null
        @JvmField var roc: String? = null
    }
}
