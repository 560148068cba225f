/*
 * Holds an IPO repository and a MediatorLiveData of commented stock lists. It also defines the
 * data classes those lists are built from: stocks with optional user counts and comments, where
 * each comment carries an avatar, content and a jump URL.
 */
package com.fentalor.stock.module.quote.market.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import app.ipo.IpoRepository

class IPOCenterViewModel : ViewModel() {
    companion object

    private val pageSize = 6

    private val repository = IpoRepository()

    val stockListLiveData = MediatorLiveData<List<CommentsStockList>>()

    data class CommentsStock(
        val code: String,
        val name: String,
        val intro: String?,
        val jumpUrl: String,
        val from: Int,
        var userCount: Int?,
        var comments: List<Comment>?
    )

    data class Comment(
        var avatar: String?,
        var content: String,
        var jumpUrl: String,
    )

    data class CommentsStockList(
        var list: List<CommentsStock>
    )
}
