/*
 * Holds the display state for a market breadth panel: formatted rise and fall counts, an
 * update-time label, and chart data for a bar chart of price-change buckets plus a three-part
 * fall/flat/rise segment chart. updateRankInfo always refreshes the texts. It fills the charts
 * only when the RankInfo carries exactly 20 detail buckets. The chart skeleton is built lazily on
 * the first such call and then mutated in place. The bar labels and the counts must be built in
 * the same order, because bars are matched to counts by index.
 */
package com.fentalor.stock.bean.market

import app.util2.AppUtils2
import util.DateUtils
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.yx.quote.domainmodel.stream.bean.RankInfo

/**
 * Only "hs" adds the two limit bars, and only "us" adds the time-zone suffix to the update time.
 */
class MarketBreadthBean @JvmOverloads constructor(private val market: String = "hk") :
    TagHolder() {
    data class Data(
        val barChartList: List<BarChart>,
        val segmentChartList: List<SegmentChart>
    )

    /**
     * change is -1 for the fall side, 0 for flat and 1 for the rise side. topText shows the raw
     * count, and percent is the height relative to the tallest bar.
     */
    data class BarChart(
        var topText: String,
        val bottomText: String,
        val change: Int,
        var percent: Double
    )

    data class SegmentChart(val change: Int, var percent: Double)

    var riseText: String? = null
        private set

    var fallText: String? = null
        private set

    var updateTime: String? = null
        private set

    var chartData: Data? = null
        private set

    /**
     * Runs once. For "hs" it builds 11 bars (limit-down, four fall, flat, four rise, limit-up),
     * and 9 bars otherwise.
     */
    private fun ensureChartData() {
        if (chartData != null) return

        // BarChart
        val barChartList = mutableListOf<BarChart>()
        val barBottomResIdList = mutableListOf<Int>(
            R.string.us_market_overview_roc_1,
            R.string.us_market_overview_roc_2,
            R.string.us_market_overview_roc_3,
            R.string.us_market_overview_roc_4
        )
        if (market == "hs") {
            // Inserted at the front so it lines up with limit_down_num, which updateRankInfo also
            // inserts at index 0.
            barBottomResIdList.add(0, R.string.price_limit_down)
        }
        barBottomResIdList.mapTo(barChartList) {
            BarChart("", ResUtils.getString(it), -1, 0.0)
        }

        barChartList.add(BarChart("", ResUtils.getString(R.string.us_market_overview_roc_5), 0, 0.0))

        val barBottomResIdList2 = mutableListOf<Int>(
            R.string.us_market_overview_roc_6,
            R.string.us_market_overview_roc_7,
            R.string.us_market_overview_roc_8,
            R.string.us_market_overview_roc_9,
        )

        if (market == "hs") {
            barBottomResIdList2.add(R.string.price_limit_up)
        }

        barBottomResIdList2.mapTo(barChartList) {
            BarChart("", ResUtils.getString(it), 1, 0.0)
        }

        // SegmentChart
        val segmentChartList = mutableListOf(
            SegmentChart(-1, 0.0),
            SegmentChart(0, 0.0),
            SegmentChart(1, 0.0)
        )

        chartData = Data(barChartList, segmentChartList)
    }

    fun updateRankInfo(rankInfo: RankInfo) {
        fallText = AppUtils2.formatLong(rankInfo.fall_num.toLong())
        riseText = AppUtils2.formatLong(rankInfo.rise_num.toLong())

        val quoteBase = rankInfo.getQuoteInfo(0)?.quote_data
        if (quoteBase != null) {
            val quoteDate = DateUtils.reformatDate(
                DateUtils.formatDateTime(
                    quoteBase.time,
                    "/"
                ), "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss"
            )
            updateTime = String.format(
                ResUtils.getString(R.string.update_date),
                quoteDate
            ) + " " +
            if (market == "us") ResUtils.getString(R.string.us_time) else ""

        }

        val details = rankInfo.details
        // With any other size the chart is left as it was, and stays null if it was never built,
        // though the texts above were already updated.
        if (details.size != 20) return

        ensureChartData()

        val frequencyList = mutableListOf<Int>()

        // coerceAtLeast(1) avoids dividing by zero when all counts are 0. For example, fall 30,
        // draw 10 and rise 60 give 0.3, 0.1 and 0.6.
        val totalCount = (rankInfo.fall_num + rankInfo.draw_num + rankInfo.rise_num).coerceAtLeast(1)
        chartData?.segmentChartList?.get(0)?.percent = rankInfo.fall_num.toDouble() / totalCount
        chartData?.segmentChartList?.get(1)?.percent = rankInfo.draw_num.toDouble() / totalCount
        chartData?.segmentChartList?.get(2)?.percent = rankInfo.rise_num.toDouble() / totalCount

        // The 20 details are merged into groups of 3, 2, 2 and 3 per side, with the fall side
        // first.
        frequencyList.add(details[0] + details[1] + details[2])
        frequencyList.add(details[3] + details[4])
        frequencyList.add(details[5] + details[6])
        frequencyList.add(details[7] + details[8] + details[9])
        // 这里是下跌和上涨中间的部分
        frequencyList.add(rankInfo.draw_num) // 平盘
        frequencyList.add(details[10] + details[11] + details[12])
        frequencyList.add(details[13] + details[14])
        frequencyList.add(details[15] + details[16])
        frequencyList.add(details[17] + details[18] + details[19])

        if (market == "hs") {
            frequencyList.add(0, rankInfo.limit_down_num) // 跌停
            frequencyList.add(rankInfo.limit_up_num) // 涨停
        }

        // Bars are scaled against the largest count, so counts 50, 100 and 25 give 0.5, 1.0 and
        // 0.25. The floor of 1 keeps all-zero data from dividing by zero.
        val maxFrequency = (frequencyList.maxOrNull() ?: totalCount).coerceAtLeast(1)

        chartData?.barChartList?.forEachIndexed { index, barChart ->
            val frequency = frequencyList.getOrNull(index) ?: 0
            barChart.topText = frequency.toString()
            barChart.percent = frequency.toDouble() / maxFrequency
        }
    }
}
