/*
 * One label text of an IPO row, held in IPO.tagList.
 */
package com.fentalor.stock.module.quote.api.bean

import androidx.annotation.Keep

@Keep
class IpoTag {
    var tagText: String? = null
}
