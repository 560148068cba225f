/*
 * Builds the list of market-plus-code keys from the fragment's current records, skips the footer,
 * and opens the detail page with that list and the tapped row's position, so the detail page can
 * step through neighbouring stocks; with no keys it opens only the tapped record.
 */
package com.fentalor.stock.module.quote.market

import com.fentalor.stock.module.quote.api.response.UpperLimitWarnResponse
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.yx.basic.common.rx.NextObserver
import com.fentalor.stock.views.recycler.SlimViewHolder
import kotlin.Unit

/**
 * Opens the stock detail page when a record item is clicked.
 */
class StockDetailObserver(private val fragment: UpperLimitWarnFragment,
                          private val bean: UpperLimitWarnResponse.RecordsBean,
                          private val holder: SlimViewHolder<*>) : NextObserver<Unit>() {
    override fun onNext(t: Unit) {
        val dataList = arrayListOf<String>()
        fragment.getRecords()
            .filterNot { it is UpperLimitWarnResponse.Footer }
            .map { it as UpperLimitWarnResponse.RecordsBean }
            .map { it.market + it.code }
            .run {
                dataList.addAll(this)
            }
        if (dataList.isEmpty()) {
            StockDetailActivity.startActivity(fragment.getHostActivity(), bean.market, bean.code)
        } else {
            // The adapter position can index dataList directly because the fragment only ever adds
            // the footer as the last item, so dropping it shifts no earlier row.
            StockDetailActivity.startActivity(fragment.getHostActivity(), dataList, holder.getAdapterPosition())
        }
    }
}
