/*
 * Wraps nullable MultiassetBean columns, which Java sees as a plain field.
 */
package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import com.fentalor.stock.module.quote.api.bean.MultiassetBean

@Keep
class MultiFinanceResponse {
    @JvmField
    var multiasset: List<MultiassetBean>? = null
}
