package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep

/** A recommended new stock; exchangeId is the exchange type number. */
@Keep
class RecommendNewStock {
    var companyName: String? = null
    var secuCode: String? = null
    var exchangeId = 0
}
