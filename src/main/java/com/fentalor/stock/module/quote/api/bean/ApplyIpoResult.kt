package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep

/** status 20: rejected for want of funds. */
@Keep
class ApplyIpoResult {
    var status = 0
}
