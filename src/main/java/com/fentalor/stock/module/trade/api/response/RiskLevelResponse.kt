package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
data class RiskLevelResponse(val list: List<ListBean>?) {
    /**
     * value is the risk level; radio is its description.
     */
    @Keep
    data class ListBean(val name: String?, val radio: String?, val value: Int)
}
