/*
 * Base quote row: type defaults to 4, enabled to false.
 */
package com.fentalor.stock.module.quote.api.bean

open class QuoteBaseBean(
    val type: Int = 4,
    var enabled: Boolean = false,
)
