package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

/**
 * A discussion topic with its first comments, an optional two-sided vote and related stocks.
 */
@Keep
class Topic {
    var topic_id: String = ""
    var topic_title: String? = null
    var tag: Tag? = null
    var vote: Vote? = null
    var comment: MutableList<Comment?>? = null
    var comment_count = 0
    var stock_list: List<TopicStock>? = null

    @Keep
    class Tag {
        var tag_addr: String? = null
    }
}
