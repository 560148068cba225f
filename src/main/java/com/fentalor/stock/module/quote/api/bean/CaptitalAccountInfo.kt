package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep
import java.io.Serializable

/** Cash available for IPO subscription, as a decimal string. */
@Keep
class CaptitalAccountInfo : Serializable {
    var yxIpoBalance: String? = null
}
