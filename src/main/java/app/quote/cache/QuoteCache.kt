/*
 * Keeps concurrent maps of quotes, trends and fund price summaries. Quotes sit in a normal map and
 * a grey map: mergeQuotes writes each item into the map its greyMarket selects. getQuote picks a
 * map from GreyQuoteManager's per-stock info and falls back to the normal map. Trends must first
 * be loaded through loadTrends before mergeQuotes can push latest prices into them. Fund data
 * enters through loadFundSeltaLix and loadFundQuotes.
 */
package app.quote.cache

import com.yx.basic.model.optstock.api.response.FundQuoteResponse
import com.yx.basic.model.optstock.api.response.FundSeltaLixResponse
import com.yx.quote.conduct.http.api.response.GreyStockListResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.QuoteData
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData
import com.yx.quote.domainmodel.model.quote.data.TrendData

import java.util.concurrent.ConcurrentHashMap

import app.quote.optional.GreyQuoteManager

import app.util2.AppUtils2
import util.DateUtils

import model.secutype.Pair2

class QuoteCache {
    /**
     * Both quote maps are keyed by stock id, and getQuote ends on the normal map whenever the grey
     * lookup finds nothing.
     */
    private val normalInfos = ConcurrentHashMap<String, QuoteInfo>()
    private val greyInfos = ConcurrentHashMap<String, QuoteInfo>()

    private val trends = ConcurrentHashMap<String, TrendData>()

    /**
     * Looks up by stock id only; the grey argument plays no part.
     */
    fun getTrend(stock: Stock, grey: Boolean): TrendData? {
        return trends[stock.id]
    }

    fun getQuote(stock: Stock, grey: Boolean): QuoteInfo? {
        // With no grey info for the stock, the normal map is used and the grey settings are never
        // read.
        val greyInfo: GreyStockListResponse.ListBean? = GreyQuoteManager.getInstance().getGreyStockInfo(stock)

        return if (greyInfo == null) {
            normalInfos[stock.id]
        } else {
            val showGreyData = GreyQuoteManager.getInstance().isGreyQuoteEnabled()

            // Falls back to the normal quote when the selected map has no entry
            when (greyInfo.supportGreyMarkets) {
                2 -> greyInfos[stock.id]
                3 -> {
                    // XOR flips the caller's choice when grey display is enabled: grey=true with
                    // showGreyData=true reads the normal map, while grey=false with
                    // showGreyData=true reads the grey map.
                    val useGrey = grey xor showGreyData

                    if (useGrey) {
                        greyInfos[stock.id]
                    } else {
                        normalInfos[stock.id]
                    }
                }
                else -> normalInfos[stock.id]
            } ?: normalInfos[stock.id]
        }
    }

    /**
     * 合并或覆盖数据
     * @param datas 新数据
     * @param merge 是否合并，false 为覆盖
     */
    fun mergeQuotes(
        datas: List<QuoteInfo>,
        merge: Boolean,
        marketType: Int,
        switchGreyQuote: Boolean
    ): Pair2<Boolean, Boolean> {

        var greyQuoteClearFlag = false

        var dayChange = false

        datas.forEach {

            // Items whose greyMarket is 2 go to the grey map; every other value goes to the normal
            // map.
            val targetMap = when (it.greyMarket) {
                2 -> greyInfos
                else -> normalInfos
            }

            if (merge) {
                // Merging into an existing entry copies only quote_data, simple_quote and
                // market_status_info. Each is copied only if its time is not older than the stored
                // one, and a missing stored part counts as time 0. The rest of the new item is
                // dropped.
                targetMap[it.stockId]?.also { oldInfo ->

                    it.quote_data?.let { newQuote ->
                        if ((oldInfo.quote_data?.time ?: 0) <= newQuote.time) {
                            // Set when the yyyyMMdd prefixes of the old and new quote times
                            // differ, and kept for the rest of the loop.
                            oldInfo.quote_data?.let { oldQuote ->
                                dayChange = dayChange or (DateUtils.reformatDate(oldQuote.time.toString(), "yyyyMMddHHmmssSSS", "yyyyMMdd") != DateUtils.reformatDate(newQuote.time.toString(), "yyyyMMddHHmmssSSS", "yyyyMMdd"))
                            }
                            oldInfo.quote_data = newQuote
                        }
                    }

                    it.simple_quote?.let { newQuote ->
                        if ((oldInfo.simple_quote?.time ?: 0) <= newQuote.time) {
                            oldInfo.simple_quote = newQuote
                        }
                    }

                    it.market_status_info?.let { newInfo ->
                        if ((oldInfo.market_status_info?.time ?: 0) <= newInfo.time) {
                            oldInfo.market_status_info = newInfo
                        }
                    }

                } ?: run {
                    // With no stored entry, the whole new item is stored as is.
                    targetMap[it.stockId] = it
                }
            } else {
                targetMap[it.stockId] = it
            }

            if (!merge) {
                // This is reassigned rather than OR-ed, so in overwrite mode only the last item in
                // datas decides the flag.
                greyQuoteClearFlag = it.stock.isGrey_flag && (marketType != 3) && switchGreyQuote
            }

            // Only updates a trend already loaded by loadTrends; no trend is created here.
            it.quote_data?.let { quote ->
                trends[it.stockId]?.latestPrice = quote.now
            }

        }

        // The first component is always false. The second is true on a grey clear or a day change,
        // and false for an empty list.
        return Pair2(false, greyQuoteClearFlag || dayChange)
    }

    fun loadFundSeltaLix(datas: List<FundSeltaLixResponse.ListDTO>?) {
        datas?.forEach {
            // Keyed by ISIN, while getPriceSummary and getFundTrend look up by stock.code, so the
            // two must match.
            fundInstances[it.isin] = FundPriceSummary.fromResponse(it)
        }
    }

    fun loadTrends(data: Map<String, List<SeltaLixData>>) {
        data.entries.forEach {
            // Replaces any existing trend for the key, discarding a latestPrice set earlier by
            // mergeQuotes.
            trends[it.key] = TrendData.buildInstance(Stock.newStock(it.key), it.value)
        }
    }

    /**
     * Declared after its users, which works because member functions only run once construction
     * has initialized every property.
     */
    private val fundInstances = ConcurrentHashMap<String, FundPriceSummary>()

    fun getPriceSummary(stock: Stock): FundPriceSummary? {
        return fundInstances[stock.code]
    }

    /** The fund's points as a trend whose baseline is the first point. */
    fun getFundTrend(stock: Stock): TrendData? {
        val points = fundInstances[stock.code]?.points ?: return null
        // Points 10 and 11 give point(10.0, 10.0) and point(11.0, 10.0); the 0.0 fallback only
        // applies to an empty list, which maps to no points anyway.
        val base = points.firstOrNull()?.pointData?.toDouble() ?: 0.0
        return TrendData.buildPoints(stock, points.map { SeltaLixData.point(it.pointData.toDouble(), base) })
    }

    fun loadFundQuotes(data: List<FundQuoteResponse.ListDTO>?) {
        data?.forEach {
            // Overwrites any normal quote under fundId without the time check that mergeQuotes
            // applies.
            normalInfos[it.fundId] = QuoteInfo().also { quote ->
                quote.stock = Stock.newStock(it.fundId)
                quote.price_base = 4
                quote.stock.name = it.fundName
                quote.quote_data = QuoteData().also { data ->
                    data.now = AppUtils2.parseDoubleOrZero(it.netPrice)
                    // Rates are multiplied by 100, so a dayRoc of "0.0123" is stored as 1.23.
                    data.roc = AppUtils2.parseDoubleOrZero(it.dayRoc) * 100
                    data.change = AppUtils2.parseDoubleOrZero(it.dayAmount)
                    data.thisYearRoc = AppUtils2.parseDoubleOrZero(it.yearRoc) * 100
                }
            }
        }
    }
}
