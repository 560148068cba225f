package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/**
 * One kline series per code (flow series such as HKSCHS, or an index such as 000001). Values are
 * integers scaled by 10^priceBase; nextReqDay is the offset of the next page.
 */
@Keep
class CapitalFlowKlineResponse {
    var codeKlineList: List<CodeKlineListBean>? = null

    @Keep
    class CodeKlineListBean {
        var code: String? = null
        var priceBase = 0
        var nextReqDay = 0
        var klineList: List<KlineListBean> = emptyList()

        @Keep
        class KlineListBean {
            var time = 0L
            var price = 0L
            var amount = 0L
        }
    }
}
