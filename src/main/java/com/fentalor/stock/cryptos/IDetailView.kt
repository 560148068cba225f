/*
 * Contract for a detail-screen tab host: implementers supply a view cache, an optional view model,
 * quote info and an optional bitmap snapshot. The interface itself maps tab type codes to layout
 * resources through processLayoutId.
 */
package com.fentalor.stock.cryptos

import android.graphics.Bitmap
import android.view.View
import com.fentalor.stock.R
import com.yx.quote.domainmodel.model.quote.QuoteInfo

interface IDetailView {

    /**
     * The returned TabViewCache holds views keyed by Int in a mutable map whose values may be
     * null.
     */
    fun getViewCache(): TabViewCache
    fun getNullableViewModel(): BaseDetailViewModel?
    fun snapshot(): Bitmap? {
        return null
    }

    fun getQuoteInfo(): QuoteInfo?

    data class TabViewCache(
        var viewCacheMap: MutableMap<Int, View?>
    )

    // 根据 Tab 类型返回对应的布局
    fun processLayoutId(position: Int): Int {
        // Codes 600 and 601 share one layout, and any code not listed falls back to the same
        // layout as 100.
        return when (position) {
            801 -> {
                R.layout.fragment_cryptos_quote
            }
            400 -> {
                R.layout.fragment_stock_profile
            }
            401 -> {
                R.layout.fragment_astock_profile
            }

            500 -> {
                R.layout.fragment_warrant_profile
            }
            501 -> {
                R.layout.fragment_inline_profile
            }
            // 返回 Layout id
            100 -> {
                R.layout.fragment_stock_news
            }

            200 -> {
                R.layout.fragment_stock_notice
            }

            300 -> {
                R.layout.fragment_stock_finance
            }

            700 -> {
                R.layout.fragment_stock_analyze
            }


            900 -> {
                R.layout.fagment_option_chain_container
            }

            504 -> {
                R.layout.fragment_warrant
            }

            600, 601 -> {
                R.layout.fragment_constituent_stock
            }

            else -> R.layout.fragment_stock_news
        }
    }

}
