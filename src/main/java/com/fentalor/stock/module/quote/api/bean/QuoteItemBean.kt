/*
 * Quote row that forwards type and enabled to the base class.
 */
package com.fentalor.stock.module.quote.api.bean

class QuoteItemBean(
    val id: String,
    val name: String,
    enabled: Boolean,
    type:Int,
) : QuoteBaseBean(type=type,enabled=enabled) {
    val idSuffix: String
        get() {
            // Drops the first two characters, so "AB123" gives "123"; ids of two or fewer
            // characters give "".
            return if (id.length > 2) {
                id.substring(2)
            } else {
                ""
            }
        }
}
