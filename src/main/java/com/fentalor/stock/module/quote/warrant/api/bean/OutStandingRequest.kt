/*
 * Holds one request's symbol, market, range and date as mutable data-class fields.
 */
package com.fentalor.stock.module.quote.warrant.api.bean

import androidx.annotation.Keep

@Keep
data class OutStandingRequest (
    var symbol:String,
    var market:String ,
    var range:Double ,
    var date:Long
)
