package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** Today's net money flow into long (warrant call, bull) and short derivatives. */
@Keep
class WarrantCapflow {
    var long = 0.0
    var short = 0.0
}
