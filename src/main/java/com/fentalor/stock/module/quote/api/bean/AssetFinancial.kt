package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep

/** An underlying with an upcoming financial report; publishDate is yyyyMMddHHmmssSSS. */
@Keep
class AssetFinancial : AssetBase() {
    var publishDate: String? = null
}
