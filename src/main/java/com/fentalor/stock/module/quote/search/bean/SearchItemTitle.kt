/*
 * Holds a sticky section header: stickTitle reads the mutable title, and visibility() turns
 * showNext into View.VISIBLE or View.GONE for binding.
 */
package com.fentalor.stock.module.quote.search.bean

import android.view.View
import androidx.annotation.Keep
import sticker.StickBase

@Keep
class SearchItemTitle(var title: String, var type: Int, showNext: Boolean = true) :
    StickBase() {
    var showNext = showNext

    override val stickTitle: String get() {
        return title
    }

    fun visibility(): Int {
        return if (showNext) View.VISIBLE else View.GONE
    }
}
