package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** IPOs now trading on the grey market. */
@Keep
class IpoGreyResponse {
    var greyIpoInfoDTOS: List<GreyIpoInfo> = emptyList()

    @Keep
    class GreyIpoInfo {
        var exchangeType: String? = null
        var stockCode: String? = null
    }
}
