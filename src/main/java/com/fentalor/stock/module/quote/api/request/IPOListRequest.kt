/*
 * Request filtering the IPO list by exchange type and status.
 */
package com.fentalor.stock.module.quote.api.request

import androidx.annotation.Keep

@Keep
data class IPOListRequest(
    val exchangeType: String,
    val status: Int,
 )
