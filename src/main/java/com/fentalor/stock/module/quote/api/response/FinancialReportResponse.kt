package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import com.fentalor.stock.module.quote.api.bean.AssetBase
import com.fentalor.stock.module.quote.api.bean.AssetFinancial

/** Underlyings reporting soon, each with its top rising and falling derivative; paged by nextPageRef. */
@Keep
class FinancialReportResponse {
    var list: List<FinancialReportListBean>? = null
    var nextPageRef = 0
    var isHasMore = false

    @Keep
    class FinancialReportListBean {
        var finance: AssetFinancial? = null
        var rise: AssetBase? = null
        var fall: AssetBase? = null
    }
}
