/*
 * One vote option with its id, name, count and is_pick flag.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
class VoteItem {
    var id: String? = null
    var name: String? = null
    var count = 0
    var is_pick = false
}
