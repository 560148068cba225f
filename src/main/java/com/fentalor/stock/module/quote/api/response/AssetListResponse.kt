package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import com.fentalor.stock.module.quote.api.bean.AssetQuote

/** Underlyings that have warrants or CBBCs. */
@Keep
class AssetListResponse {
    var list: List<AssetQuote>? = null
}
