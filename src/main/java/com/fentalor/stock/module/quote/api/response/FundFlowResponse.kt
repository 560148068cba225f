package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import com.fentalor.stock.module.quote.api.bean.AssetBase
import com.fentalor.stock.module.quote.api.bean.AssetQuote

/** Derivatives ranked by net money flow, each with its underlying's top mover. */
@Keep
open class FundFlowResponse {
    var list: List<FundFlowListBean>? = null

    @Keep
    class FundFlowListBean {
        var asset: FlowAsset? = null
        var top: AssetQuote? = null
    }

    /** type 1 call, 2 put, 3 bull, 4 bear. */
    @Keep
    class FlowAsset : AssetBase() {
        var type = 0
        var netInflow = 0.0
    }
}
