package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep
import app.quote.calc.QuoteTextFormatter
import app.util2.AppUtils2

@Keep
class FundHomePageResponse {

    /** Featured funds under one title. */
    @Keep
    class NormalFundBean {
        @JvmField var masterTitle: String? = null
        @JvmField var data: List<DataBean>? = null

        /** apy is a percentage, named by apyTypeName (e.g. seven-day yield). */
        @Keep
        class DataBean {
            @JvmField var fundId: String? = null
            @JvmField var title: String? = null
            @JvmField var apy = 0.0
            @JvmField var apyTypeName: String? = null
            var typeDesc: String? = null
            /** place in the list, set on display */
            @JvmField var position = 0

            fun getProfit(): String = AppUtils2.formatSignedFixed(2, apy) + "%"

            fun getProfitColor(): Int = QuoteTextFormatter.getSignColor(apy)
        }
    }
}
