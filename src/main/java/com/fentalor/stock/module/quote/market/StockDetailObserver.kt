package com.fentalor.stock.module.quote.market

import com.fentalor.stock.module.quote.api.response.UpperLimitWarnResponse
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity
import com.yx.basic.common.rx.NextObserver
import udl.cav_2
import tnv.pqp_2

/**
 * Opens the stock detail page when a record item is clicked.
 */
class StockDetailObserver(private val fragment: UpperLimitWarnFragment,
                          private val bean: UpperLimitWarnResponse.RecordsBean,
                          private val cav: cav_2<*>) : NextObserver<pqp_2>() {
    override fun onNext(t: pqp_2) {
        // Builds a market+code key for each record, in list order, for the detail page list.
        val dataList = arrayListOf<String>()
        fragment.getRecords()
            .map { it as UpperLimitWarnResponse.RecordsBean }
            .map { it.market + it.code }
            .run {
                dataList.addAll(this)
            }
        // With no records only the clicked stock is opened.
        if (dataList.isEmpty()) {
            StockDetailActivity.start(fragment.getHostActivity(), bean.market, bean.code)
        } else {
            StockDetailActivity.startWithList(fragment.getHostActivity(), dataList, cav.znc())
        }
    }
}
