/*
 * Models a comments payload: a list of per-stock entries, each with a user count and its comments,
 * and each comment naming its author through User.
 */
package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

@Keep
class NewStockCommentsResponse {
    /**
     * Stays null until set; each element groups the comments for one stock_id.
     */
    var list: List<StockComment>? = null

    @Keep
    data class Comment(
        var id: String?,
        var stock_id: String?,
        var content: String?,
        var create_user: User?
    )

    @Keep
    data class StockComment(
        var stock_id: String?,
        var user_num: Int?,
        var list: List<Comment>?
    )

    @Keep
    data class User(
        var avatar: String?,
        var nickName: String?,
        var uid: String?
    )
}
