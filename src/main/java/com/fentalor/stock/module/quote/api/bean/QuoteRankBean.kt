/*
 * Ranked quote row with code, name, logo and annual rate, forwarding type and enabled to the base.
 */
package com.fentalor.stock.module.quote.api.bean

class QuoteRankBean(
    val code: String,
    val name: String,
    val rank: Int,
    val logo_url: String,
    val annualRate: String,
    enabled: Boolean,
    type:Int,
) : QuoteBaseBean(type = type,enabled= enabled)
