package com.fentalor.stock.cryptos

import android.view.View
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData

/**
 * Chooses the rows of the pankou (quote summary) grid and fills them from a quote; the rows whose
 * text depends on the kind of security go through the process methods.
 */
interface IPankouStrategy {
    /** Label ids of the rows, in display order. */
    fun initModel(): IntArray

    fun processData(quoteInfo: QuoteInfo?, map: LinkedHashMap<Int, PankouData>) {
        if (quoteInfo != null) PankouValueFiller.fillPankouValues(this, quoteInfo, map)
    }

    fun processData(stock: ADRHStockData?, map: LinkedHashMap<Int, PankouData>): PankouData? =
        PankouValueFiller.buildPankouData(this, stock, map)

    fun processTradeSum(data: PankouData, quoteInfo: QuoteInfo) = PankouValueFiller.fillAmount(this, data, quoteInfo)

    fun processPe(quoteInfo: QuoteInfo, data: PankouData) = PankouValueFiller.fillPe(this, quoteInfo, data)

    fun processPeTTM(quoteInfo: QuoteInfo, data: PankouData) = PankouValueFiller.fillPemValue(this, quoteInfo, data)

    fun processMarketValue(data: PankouData, quoteInfo: QuoteInfo) =
        PankouValueFiller.fillMarketValue(this, data, quoteInfo)

    fun processFloatValue(quoteInfo: QuoteInfo, data: PankouData) =
        PankouValueFiller.fillCirculationValue(this, quoteInfo, data)

    fun processPremium(quoteInfo: QuoteInfo, data: PankouData) =
        PankouValueFiller.fillWarrantPremium(this, quoteInfo, data)

    fun processCoversionRation(data: PankouData, text: String?) = PankouValueFiller.fillText(this, data, text)

    fun processDividendValue(quoteInfo: QuoteInfo, data: PankouData) =
        PankouValueFiller.fillDividend(this, quoteInfo, data)

    fun showCeilFloorDialog(v: View) = PankouValueFiller.showInlineWarrantDialog(this, v)
}
