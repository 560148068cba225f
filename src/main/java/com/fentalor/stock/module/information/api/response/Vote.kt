/*
 * A Topic's vote: the has_vote flag and its options as VoteItem entries.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
class Vote {
    var has_vote = false
    var vote_item: List<VoteItem>? = null
}
