package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import app.quote.calc.QuoteTextFormatter
import app.util2.AppUtils2
import kotlin.math.pow

/**
 * Today's turnover of warrants, CBBCs and the rest of the market; amounts are integers scaled by
 * 10^priceBase, ratio is a percentage of the total.
 */
@Keep
class WarrantAmount {
    var priceBase = 0
    var warrant: Part? = null
    var cbbc: Part? = null
    var other: Part? = null

    @Keep
    class Part {
        var amount = 0L
        var ratio = 0f

        fun getRatioStr(): String = AppUtils2.formatFixed(2, ratio.toDouble()) + "%"

        fun getAmountStr(priceBase: Int): String =
            QuoteTextFormatter.formatAmountOrDash(amount / 10.0.pow(priceBase))
    }
}
