package com.fentalor.stock.module.quote.search.api

import androidx.annotation.Keep

/**
 * Body of the search call. types lists the result kinds wanted: 1 symbol, 2 fund, 3 strategy,
 * 4 news, 5 post, 6 live, 7 user, 8 help; offset and size page through them.
 */
@Keep
class SearchRequest(val keyword: String?, val offset: Int, val size: Int, val types: List<Int>) {
    companion object {
        /**
         * tab is the result page (0 all, 1 symbol, 2 fund and strategy, 3 news, 4 post and live,
         * 5 user, 6 help); a sub tab other than 0 is itself the one kind wanted.
         */
        @JvmStatic
        fun createOnTab(keyword: String?, offset: Int, size: Int, tab: Int, subTab: Int): SearchRequest {
            val types = when (tab) {
                1 -> listOf(1)
                2 -> if (subTab == 0) listOf(2, 3) else listOf(subTab)
                3 -> listOf(4)
                4 -> if (subTab == 0) listOf(5, 6) else listOf(subTab)
                5 -> listOf(7)
                6 -> listOf(8)
                else -> (1..8).toList()
            }
            return SearchRequest(keyword, offset, size, types)
        }
    }
}
