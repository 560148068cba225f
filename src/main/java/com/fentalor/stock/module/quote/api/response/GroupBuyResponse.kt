package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** Group-buying state by order; status 1 to 3 is an open group. */
@Keep
class GroupBuyResponse {
    @JvmField
    var order_list: List<OrderListBean>? = null

    @Keep
    class OrderListBean {
        @JvmField
        var order_id_str: String? = null
        @JvmField
        var status = 0
        var desc: String? = null
        var btnText: String? = null
        var isCanBuy = false
    }
}
