package com.fentalor.stock.module.quote.api.request

import androidx.annotation.Keep

/** Asks the group-buying state of the given orders. */
@Keep
class GroupBuyRequest {
    @JvmField
    var biz_order_list: MutableList<BizOrderListBean> = ArrayList()

    @Keep
    class BizOrderListBean(var biz_order_id: String?, var biz_type: Int)
}
