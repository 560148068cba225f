package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

/**
 * pctchng is the change in percent * 100.
 */
@Keep
class TopicStock {
    var name: String? = null
    var symbol: String = ""
    var market: String = ""
    var pctchng = 0.0
}
