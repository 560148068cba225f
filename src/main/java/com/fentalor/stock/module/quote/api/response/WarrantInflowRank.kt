package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** Underlyings ranked by derivative net inflow; total is the size of the whole ranking. */
@Keep
class WarrantInflowRank {
    var total = 0
    var data: List<NetFlowBean>? = null

    @Keep
    class NetFlowBean {
        lateinit var asset: Asset
        /** the derivative picked for the underlying */
        @JvmField var derivative: Derivative? = null

        fun selectedStock(): String = derivative?.name ?: "--"
    }

    /** Net inflows are integers scaled by 10^priceBase. */
    @Keep
    class Asset {
        @JvmField var market: String? = null
        @JvmField var secuCode: String? = null
        @JvmField var name: String? = null
        @JvmField var priceBase = 0
        @JvmField var longPosNetIn = 0L
        @JvmField var subNetIn = 0L
        @JvmField var bullNetIn = 0L
        @JvmField var shortPosNetIn = 0L
        @JvmField var putNetIn = 0L
        @JvmField var bearNetIn = 0L
    }

    @Keep
    class Derivative {
        @JvmField var market: String? = null
        @JvmField var symbol: String? = null
        @JvmField var name: String? = null
    }
}
