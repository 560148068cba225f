package com.fentalor.stock.module.quote.api.bean

/** The daily market analysis row. */
class DailyAnalyseBean {
    var summary: String? = null
}
