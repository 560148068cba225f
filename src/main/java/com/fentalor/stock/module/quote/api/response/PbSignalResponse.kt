package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** Trend signals of bull/bear underlyings, paged by (nextPageSeqNum, nextPageUnixTime). */
@Keep
class PbSignalResponse {
    @JvmField
    var list: List<ListBean>? = null
    var nextPageSeqNum = 0L
    var nextPageUnixTime = 0L
    var hasMore = false

    @Keep
    class ListBean {
        /** the underlying that signalled */
        @JvmField var signal: Signal? = null
        /** the derivative picked for it */
        @JvmField var top: Top? = null
    }

    @Keep
    class Signal {
        @JvmField var market: String? = null
        @JvmField var symbol: String? = null
        @JvmField var name: String? = null
        /** yyyyMMddHHmmssSSS */
        @JvmField var latestTime = 0L
        @JvmField var indicatorsName: String? = null
    }

    @Keep
    class Top {
        @JvmField var market: String? = null
        @JvmField var symbol: String? = null
        @JvmField var name: String? = null
    }
}
