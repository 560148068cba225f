package com.fentalor.stock.module.quote.api.request

import androidx.annotation.Keep

/** Subscribes the chosen strategies; user_auth 0 guest, 1 no account, 2 account opened. */
@Keep
class BatchSubscribeReq {
    var user_auth = 0
    var ids: MutableList<IdsBean>? = ArrayList()

    @Keep
    class IdsBean(var strategy_id: Int, var type: Int)
}
