/*
 * Caches quote info and trend data by stock id for one market, and supplies a fixed list of index
 * stocks for that market that is built once, on first access. Callers store results with
 * putQuoteInfo and putTrendData and read them back by stock id. A null input is ignored, so the
 * previous entry for that stock stays in place. pageIndex is plain mutable state kept for the
 * caller, and pageCount splits the index list into pages of a given size. Neither the HashMaps nor
 * the lazy list use any locking.
 */
package com.fentalor.stock.bean.market

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.TrendData

class MarketQuoteCache(
    val market: String,
) : TagHolder() {
    var pageIndex = 0
    private val quoteInfoMap: HashMap<String, QuoteInfo> = HashMap()
    private val trendDataMap: HashMap<String, TrendData> = HashMap()

    /**
     * The list depends on market. "hk" gives six stocks and "us" gives three, each tagged with
     * this market. Any other value gives three stocks tagged "sh" or "sz" rather than the cache's
     * own market. Names are read from resources when the list is first built.
     */
    val indexList: List<MarketIndexStock> by lazy(LazyThreadSafetyMode.NONE) {
        when (market) {
            "hk" -> {
                listOf(
                    MarketIndexStock(
                        market,
                        "HSI",
                        ResUtils.getString(R.string.basic_hkHSI),
                        6
                    ),
                    MarketIndexStock(
                        market,
                        "HSCEI",
                        ResUtils.getString(R.string.basic_hkHSCEI),
                        6
                    ),
                    MarketIndexStock(
                        market,
                        "HSTECH",
                        ResUtils.getString(R.string.basic_HSTECH),
                        6
                    ),
                    MarketIndexStock(
                        market,
                        "HSCCI",
                        ResUtils.getString(R.string.basic_hkHSCCI),
                        6
                    ),
                    MarketIndexStock(
                        market,
                        "SPHKGEM",
                        ResUtils.getString(R.string.basic_hkSPHKGEM),
                        6
                    ),
                    MarketIndexStock(
                        market,
                        "VHSI",
                        ResUtils.getString(R.string.basic_hkVHSI),
                        6
                    )
                )
            }

            "us" -> {
                listOf(
                    MarketIndexStock(
                        market,
                        "SPY",
                        ResUtils.getString(R.string.basic_usSPX),
                        2
                    ),
                    MarketIndexStock(
                        market,
                        "QQQ",
                        ResUtils.getString(R.string.basic_usNDX),
                        2
                    ),
                    MarketIndexStock(
                        market,
                        "DIA",
                        ResUtils.getString(R.string.basic_usDJIA),
                        2
                    )
                )
            }

            else -> {
                listOf(
                    MarketIndexStock(
                        "sh",
                        "000001",
                        ResUtils.getString(R.string.basic_shINDEX),
                        6
                    ),
                    MarketIndexStock(
                        "sz",
                        "399001",
                        ResUtils.getString(R.string.basic_szINDEX),
                        6
                    ),
                    MarketIndexStock(
                        "sz",
                        "399006",
                        ResUtils.getString(R.string.basic_startupINDEX),
                        6
                    )
                )
            }
        }
    }


    /**
     * Returns null until putQuoteInfo has stored info under this id.
     */
    fun getQuoteInfo(stockId: String): QuoteInfo? = quoteInfoMap[stockId]

    fun getTrendData(stockId: String): TrendData? = trendDataMap[stockId]
    /**
     * A null data is dropped. A non-null one replaces any earlier entry for the same stockId.
     */
    fun putTrendData(data: TrendData?, stockId: String) {
        data?.run {
            trendDataMap[stockId] = this
        }
    }

    // Number of pages needed to show all stocks, rounded up
    fun pageCount(pageSize: Int) = (getStocks().size + (pageSize - 1)) / pageSize
    /**
     * The stock list is the index list itself, so pageCount counts index stocks. For example, six
     * hk stocks with pageSize 4 give (6 + 3) / 4 = 2 pages.
     */
    fun getStocks(): List<Stock> = indexList

    /**
     * Keys the entry by the info's own stockId, so newer info for the same stock overwrites the
     * older one.
     */
    fun putQuoteInfo(info: QuoteInfo?) {
        info?.run {
            val stockId = this.stockId
            quoteInfoMap[stockId] = info
        }
    }

    /**
     * A Stock subclass that sets the display name and type1 in init, right after the Stock
     * constructor has run.
     */
    class MarketIndexStock(market: String, code: String, name: String, type: Int) :
        Stock(market, code) {
        init {
            setName(name)
            setType1(type)
        }
    }
}
