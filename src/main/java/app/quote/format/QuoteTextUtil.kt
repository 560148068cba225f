/*
 * Turns quote data into display strings, colour values, drawable arrays and Boolean flags that
 * decide which quote-page sections appear. Text getters fall back to defaultText when their input
 * is missing, while the chip-distribution getters fall back to "--". Crypto coins take a separate
 * path through QuoteUtil for price, change and rate of change. The flags combine stock type bits,
 * market status codes, the user's permissions from SingleManager.getUserInfo(), the feature
 * strategy and values from SettingsCache. Nothing here keeps mutable state, so the methods can be
 * called in any order.
 */
package app.quote.format

import android.annotation.SuppressLint
import app.feature.FeatureType
import app.model.StockPageModel
import app.quote.calc.QuoteTextFormatter
import app.util2.AppUtils2
import util.DateUtils
import com.gamma.sec.hk.R
import com.fentalor.stock.cryptos.QuoteUtil
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.module.quote.view.stockdetail.GoldValueView
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.StockUtils
import com.yx.basic.common.GlobalConfig
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData
import com.yx.quote.domainmodel.model.quote.data.secu.StockData
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData
import quote.config.FeatureChecks
import quote.TradingStatus
import app.util2.ValueUtils
import java.util.Locale
import kotlin.math.abs

/**
 * Stateless text-formatting and display-state helpers for quote data.
 *
 * These methods only transform [QuoteInfo] / API-response data into display strings
 * or boolean display flags. They do NOT depend on any View state.
 */
object QuoteTextUtil {

    /** Default "no data" placeholder text. */
    private val defaultText = ResUtils.getString(R.string.f1m)

    // ─── Basic formatting ───────────────────────────────────────────────

    fun getNowPriceText(quoteInfo: QuoteInfo?): String {
        // Crypto coins are handed to QuoteUtil. Every other stock formats quote_data.now, passing
        // price_base in the same argument slot that getRocText fills with its fixed precision of
        // 2.
        return if (quoteInfo?.stock?.isCryptosCoin == true) {
            QuoteUtil.getNowPriceText(quoteInfo)
        } else {
            val quoteData = quoteInfo?.quote_data
            // A null quoteInfo or a missing quote_data both give defaultText rather than a dash.
            if (quoteInfo == null || quoteData == null) defaultText
            else AppUtils2.formatOrDash(quoteInfo.price_base, quoteData.now)
        }
    }

    /**
     * Mirrors getNowPriceText but sends the change field through the signed formatter, using the
     * same crypto split and the same null fallback.
     */
    fun getChangeText(quoteInfo: QuoteInfo?): String {
        return if (quoteInfo?.stock?.isCryptosCoin == true) {
            QuoteUtil.getChangeTextWithSign(quoteInfo)
        } else {
            val quoteData = quoteInfo?.quote_data
            if (quoteInfo == null || quoteData == null) defaultText
            else AppUtils2.formatSignedFixed(quoteInfo.price_base, quoteData.change)
        }
    }

    /**
     * The rate of change always uses two decimals and a "%" with no space, unlike the ADRH and AH
     * variants, which append " %". Checking quoteData alone is enough because a null quoteInfo
     * also leaves quoteData null.
     */
    fun getRocText(quoteInfo: QuoteInfo?): String {
        return if (quoteInfo?.stock?.isCryptosCoin == true) {
            QuoteUtil.getRocTextWithSign(quoteInfo)
        } else {
            val quoteData = quoteInfo?.quote_data
            if (quoteData == null) defaultText
            else AppUtils2.formatSignedFixed(2, quoteData.roc) + "%"
        }
    }

    /**
     * The crypto change is converted to Double so both paths feed one price-colour call. Missing
     * data becomes 0.0, the same value getTradeTypeColor uses for its neutral case.
     */
    fun getChangeColorValue(quoteInfo: QuoteInfo?): Int {
        val value = if (quoteInfo?.stock?.isCryptosCoin == true) {
            quoteInfo?.cryptos_quote_data?.change?.toDouble() ?: 0.0
        } else {
            quoteInfo?.quote_data?.change ?: 0.0
        }
        return StockUtils.getPriceColor(value)
    }

    /**
     * Both a null name and an empty name give the placeholder.
     */
    fun getStockNameText(quoteInfo: QuoteInfo?): String {
        val name = quoteInfo?.stock?.name
        return if (name.isNullOrEmpty()) defaultText else name
    }

    /**
     * The market is upper-cased with the device's default locale, so "hk" becomes "HK"; the
     * annotation only silences the locale lint warning.
     */
    @SuppressLint("DefaultLocale")
    fun getMarketCode(stock: Stock?): String {
        val market = stock?.market
        return if (market.isNullOrEmpty()) defaultText else market.uppercase(Locale.getDefault())
    }

    fun getStockCode(stock: Stock?): String {
        val code = stock?.code
        return if (code.isNullOrEmpty()) defaultText else code
    }

    /**
     * The crypto check comes before the US option check. A crypto shows only "(code)", a US option
     * shows nothing, and any other stock shows "(code.MARKET)", for example code "00700" with
     * market "hk" giving "(00700.HK)". A missing code or market puts defaultText inside the
     * brackets.
     */
    fun getStockSuffix(stock: Stock?): String {
        return if (stock == null) defaultText
        else if (stock.isCryptosCoin) "(${getStockCode(stock)})"
        else if (stock.isUSStockOpt) ""
        else "(${getStockCode(stock)}.${getMarketCode(stock)})"
    }

    /**
     * ADRH counterpart of getNowPriceText, formatted with the paired data's own price_base.
     */
    fun getAdrhNowText(stockData: ADRHStockData?): String {
        return if (stockData == null) defaultText
        else AppUtils2.formatOrDash(stockData.price_base, stockData.now)
    }

    /**
     * Change of the ADRH counterpart, formatted with its own price_base.
     */
    fun getAdrhChangeText(stockData: ADRHStockData?): String {
        return if (stockData == null) defaultText
        else AppUtils2.formatSignedFixed(stockData.price_base, stockData.change)
    }

    /**
     * Two decimals followed by " %" with a space, unlike getRocText.
     */
    fun getAdrhRocText(stockData: ADRHStockData?): String {
        return if (stockData == null) defaultText
        else AppUtils2.formatSignedFixed(2, stockData.roc) + " %"
    }

    /**
     * Relative percentage change between the pair, two decimals and "%" with no space.
     */
    fun getRelativeRocText(stockData: ADRHStockData?): String {
        return if (stockData == null) defaultText
        else AppUtils2.formatSignedFixed(2, stockData.rela_pctchng) + "%"
    }

    /**
     * Inserts the formatted time of day into the R.string.ta template.
     */
    fun getAdrhTimeText(stockData: ADRHStockData?): String {
        return if (stockData == null) defaultText
        else ResUtils.getFormattedString(R.string.ta, QuoteTextFormatter.formatTimeOfDay(stockData.time))
    }

    /**
     * For a US main stock the converted price uses the main quote's price_base; otherwise it uses
     * the paired data's price_base. The precision therefore follows the market being viewed.
     */
    fun getConvPriceText(quoteInfo: QuoteInfo?, stockData: ADRHStockData?): String {
        return if (quoteInfo == null || stockData == null) defaultText
        else AppUtils2.formatOrDash(if (isUsStock(quoteInfo)) quoteInfo.price_base else stockData.price_base, stockData.conv_price)
    }

    /**
     * Same precision choice as getConvPriceText, applied to the relative net change.
     */
    fun getRelativeChangeText(quoteInfo: QuoteInfo?, stockData: ADRHStockData?): String {
        return if (quoteInfo == null || stockData == null) defaultText
        else AppUtils2.formatSignedFixed(
            if (isUsStock(quoteInfo)) quoteInfo.price_base else stockData.price_base,
            stockData.rela_netchng
        )
    }

    /**
     * Missing data gives 0.0, so the neutral colour is used.
     */
    fun getRelativeChangeColor(stockData: ADRHStockData?): Int {
        return StockUtils.getPriceColor(stockData?.rela_netchng ?: 0.0)
    }

    /**
     * AH counterpart of getNowPriceText, formatted with the AH data's own price_base.
     */
    fun getAhNowText(stockData: AHStockData?): String {
        return if (stockData == null) defaultText
        else AppUtils2.formatOrDash(stockData.price_base, stockData.now)
    }

    /**
     * Change of the AH counterpart, formatted with its own price_base.
     */
    fun getAhChangeText(stockData: AHStockData?): String {
        return if (stockData == null) defaultText
        else AppUtils2.formatSignedFixed(stockData.price_base, stockData.change)
    }

    /**
     * Two decimals followed by " %" with a space.
     */
    fun getAhRocText(stockData: AHStockData?): String {
        return if (stockData == null) defaultText
        else AppUtils2.formatSignedFixed(2, stockData.roc) + " %"
    }

    /**
     * Colour follows the sign of the AH change, with null treated as 0.0.
     */
    fun getAhChangeColor(stockData: AHStockData?): Int {
        return StockUtils.getPriceColor(stockData?.change ?: 0.0)
    }

    /**
     * The premium uses the same two-decimal " %" format as the AH rate of change.
     */
    fun getPremiumText(stockData: AHStockData?): String {
        return if (stockData == null) defaultText
        else AppUtils2.formatSignedFixed(2, stockData.premium) + " %"
    }

    /**
     * Colour follows the sign of the ADRH change, with null treated as 0.0.
     */
    fun getAdrhChangeColor(stockData: ADRHStockData?): Int {
        return StockUtils.getPriceColor(stockData?.change ?: 0.0)
    }

    /**
     * Chip getters use "--" instead of defaultText. The coincidence ratio is shown with two
     * decimals and a trailing "%".
     */
    fun getChipCoincidenceText(listData: ChipDistributionData.ListData?): String {
        return if (listData == null) "--" else AppUtils2.formatFixed(2, listData.chipCoincidence) + "%"
    }

    /**
     * Same two-decimal percentage format, applied to the winner rate.
     */
    fun getWinnerRateText(listData: ChipDistributionData.ListData?): String {
        return if (listData == null) "--" else AppUtils2.formatFixed(2, listData.winnerRate) + "%"
    }

    /**
     * The average cost is formatted with the row's own priceBase.
     */
    fun getAvgCostText(listData: ChipDistributionData.ListData?): String {
        return if (listData == null) "--" else AppUtils2.formatFixed(listData.priceBase, listData.avgCost)
    }

    /**
     * Joins the begin and end prices with "-". A missing ninetyPer block gives a single "--"
     * rather than "-----".
     */
    fun getNinetyPercentRange(listData: ChipDistributionData.ListData?): String {
        return if (listData?.ninetyPer == null) "--" else getNinetyBeginText(listData) + "-" + getNinetyEndText(listData)
    }

    /**
     * The null check on ninetyPer lets the smart cast read beginPrice directly.
     */
    fun getNinetyBeginText(listData: ChipDistributionData.ListData?): String {
        return if (listData?.ninetyPer == null) "--" else AppUtils2.formatFixed(listData.priceBase, listData.ninetyPer.beginPrice)
    }

    /**
     * Uses the same ninetyPer guard as getNinetyBeginText, then formats endPrice with priceBase.
     */
    fun getNinetyEndText(listData: ChipDistributionData.ListData?): String {
        return if (listData?.ninetyPer == null) "--" else AppUtils2.formatFixed(listData.priceBase, listData.ninetyPer.endPrice)
    }

    /**
     * Same layout as getNinetyPercentRange, using the seventyPer block.
     */
    fun getSeventyPercentRange(listData: ChipDistributionData.ListData?): String {
        return if (listData?.seventyPer == null) "--" else getSeventyBeginText(listData) + "-" + getSeventyEndText(listData)
    }

    /**
     * Guarded by seventyPer, then formats beginPrice with priceBase.
     */
    fun getSeventyBeginText(listData: ChipDistributionData.ListData?): String {
        return if (listData?.seventyPer == null) "--" else AppUtils2.formatFixed(listData.priceBase, listData.seventyPer.beginPrice)
    }

    /**
     * Guarded by seventyPer, then formats endPrice with priceBase.
     */
    fun getSeventyEndText(listData: ChipDistributionData.ListData?): String {
        return if (listData?.seventyPer == null) "--" else AppUtils2.formatFixed(listData.priceBase, listData.seventyPer.endPrice)
    }

    /**
     * The support position is formatted with the row's priceBase.
     */
    fun getSupPositionText(listData: ChipDistributionData.ListData?): String {
        return if (listData == null) "--" else AppUtils2.formatFixed(listData.priceBase, listData.supPosition)
    }

    /**
     * The pressure position is formatted with the row's priceBase.
     */
    fun getPressPositionText(listData: ChipDistributionData.ListData?): String {
        return if (listData == null) "--" else AppUtils2.formatFixed(listData.priceBase, listData.pressPosition)
    }

    /**
     * Only a tradeDay whose digits run exactly 17 characters is shown; any other length gives an
     * empty string, not "--".
     */
    fun getTradeDayFull(listData: ChipDistributionData.ListData?): String {
        return if (listData == null) "--"
        else {
            val sb = StringBuilder(listData.tradeDay.toString())
            // Inserting at 6 before 4 keeps the second insert from shifting the first. For
            // example, "12345678901234567" becomes "1234/56/78901234567", and its first 10
            // characters give "1234/56/78".
            if (sb.length != 17) "" else {
                sb.insert(6, "/").insert(4, "/")
                sb.substring(0, 10)
            }
        }
    }

    /**
     * Same 17-character rule as getTradeDayFull, but it keeps only the part after the first slash.
     */
    fun getTradeDayShort(listData: ChipDistributionData.ListData?): String {
        return if (listData == null) "--"
        else {
            val sb = StringBuilder(listData.tradeDay.toString())
            if (sb.length != 17) "" else {
                sb.insert(6, "/").insert(4, "/")
                // Characters 5 to 10 of the slashed string, so "1234/56/78…" gives "56/78".
                sb.substring(5, 10)
            }
        }
    }

    /**
     * Same pattern as getNowPriceText for the average price, without the crypto branch.
     */
    @JvmStatic
    fun getAvgText(quoteInfo: QuoteInfo?): String {
        val quoteData = quoteInfo?.quote_data
        return if (quoteInfo == null || quoteData == null) defaultText
        else AppUtils2.formatOrDash(quoteInfo.price_base, quoteData.avg)
    }

    /**
     * Historical high, formatted with price_base, or defaultText when data is missing.
     */
    @JvmStatic
    fun getHistoryHighText(quoteInfo: QuoteInfo?): String {
        val quoteData = quoteInfo?.quote_data
        return if (quoteInfo == null || quoteData == null) defaultText
        else AppUtils2.formatOrDash(quoteInfo.price_base, quoteData.historyHigh)
    }

    /**
     * Historical low, formatted with price_base, or defaultText when data is missing.
     */
    @JvmStatic
    fun getHistoryLowText(quoteInfo: QuoteInfo?): String {
        val quoteData = quoteInfo?.quote_data
        return if (quoteInfo == null || quoteData == null) defaultText
        else AppUtils2.formatOrDash(quoteInfo.price_base, quoteData.historyLow)
    }

    /**
     * Joins price, change and rate of change with single spaces inside the l2c template. Each part
     * falls back to defaultText on its own, so the template always receives three pieces.
     */
    fun getQuoteSummaryText(quoteInfo: QuoteInfo?): String {
        return ResUtils.getFormattedString(
            R.string.l2c,
            getNowPriceText(quoteInfo) + " " + getChangeText(quoteInfo) + " " + getRocText(quoteInfo)
        )
    }

    /**
     * Grey-flag stocks are checked before IPO. Market status 55 hides the time, and 57 shows a
     * fixed "18:30" when grey_flag is 1, otherwise "16:30". Any other grey status falls through to
     * the quote time.
     */
    fun getQuoteTimeText(quoteInfo: QuoteInfo?): String {
        val greyFlagStatus = quoteInfo?.market_status_info?.status
        val isVoucher = isGreyFlagStock(quoteInfo)
        val isIpo = isIpoPeriod(quoteInfo)
        if (isVoucher) {
            if (greyFlagStatus == 55) return ""
            else if (greyFlagStatus == 57) {
                return if (quoteInfo?.stock?.grey_flag == 1) "18:30" else "16:30"
            }
        } else if (isIpo) return ""
        // A missing time is passed as 0 to the month-day formatter.
        val time = quoteInfo?.quote_data?.time ?: 0L
        return DateUtils.formatMonthDayTime(time)
    }

    /**
     * Concatenates a horizon label ("S", "I", or another value) with a trade-type label ("S", "L",
     * or another value) with no separator. Unknown or null codes take the last resource in each
     * when.
     */
    fun getSignRankText(bean: StockInsightBriefResponse.SignRankListBean?): String {
        return if (bean == null) "--"
        else {
            val display: String = when (bean.tradingHorizon) {
                "S" -> ResUtils.getString(R.string.hph)
                "I" -> ResUtils.getString(R.string.hp_)
                else -> ResUtils.getString(R.string.hp9)
            }
            display + (when (bean.tradeType) {
                "S" -> ResUtils.getString(R.string.hpl)
                "L" -> ResUtils.getString(R.string.hpf)
                else -> ResUtils.getString(R.string.bg)
            })
        }
    }

    /** Long signals take the rise colour, short ones the fall colour, others the flat one. */
    fun getTradeTypeColor(bean: StockInsightBriefResponse.SignRankListBean?): Int {
        return StockUtils.getPriceColor(
            when (bean?.tradeType) {
                "L" -> 1.0
                "S" -> -1.0
                else -> 0.0
            }
        )
    }

    /**
     * Scores 3 and 4 share one label, as do -3 and -4. A null score, "0" or any other string gives
     * hvj. The score is matched as a string, so "1.0" does not match "1".
     */
    fun getScoreDescription(bean: StockInsightBriefResponse.SummaryDataBean?): String {
        val score = bean?.normalizedScore
        return if (bean == null) "--" else when (score) {
            "1" -> ResUtils.getString(R.string.hp3)
            "2" -> ResUtils.getString(R.string.hp4)
            "3" -> ResUtils.getString(R.string.hp5)
            "4" -> ResUtils.getString(R.string.hp5)
            "-1" -> ResUtils.getString(R.string.hp0)
            "-2" -> ResUtils.getString(R.string.hp1)
            "-3" -> ResUtils.getString(R.string.hp2)
            "-4" -> ResUtils.getString(R.string.hp2)
            else -> ResUtils.getString(R.string.hvj)
        }
    }

    /**
     * Returns four drawable ids, one per score slot. A null bean, a non-numeric score or a score
     * of 0 leaves all four as the empty drawable tm.
     */
    fun getScoreColors(bean: StockInsightBriefResponse.SummaryDataBean?): IntArray {
        val emptyRes = R.drawable.tm
        var resArray = intArrayOf(emptyRes, emptyRes, emptyRes, emptyRes)
        if (bean == null) return resArray

        val numNumber: Number? = ValueUtils.toNumberOrNull(bean.normalizedScore)
        if (numNumber == null) return resArray

        // For a Double, toInt truncates, so 2.7 becomes 2. A magnitude above 4 fills all four
        // slots with upColor.
        val score = numNumber.toInt()
        val color = SingleManager.getUserInfo().getLineColorHk()
        var upColor = R.drawable.tx
        var downColor = R.drawable.te
        // The drawable pair depends on both the score's sign and getLineColorHk. With colour
        // setting 1, score 2 gives [tx, tx, te, te] and score -3 gives [tc, tc, tc, tk]. With any
        // other setting the pairs swap between positive and negative scores.
        when {
            score > 0 -> {
                if (color != 1) {
                    upColor = R.drawable.tc
                    downColor = R.drawable.tk
                }
                resArray = IntArray(4) { idx -> if (idx < abs(score)) upColor else downColor }
            }
            score < 0 -> {
                if (color == 1) {
                    upColor = R.drawable.tc
                    downColor = R.drawable.tk
                }
                resArray = IntArray(4) { idx -> if (idx < abs(score)) upColor else downColor }
            }
        }
        return resArray
    }

    /**
     * 获取交易时段
     */
    fun getMarketStatusText(quoteInfo: QuoteInfo?): String {
        // Trading status 1 or 2 is split further: after-hours first, then pre-hours, then call
        // auction (only US at status 2), then the generic trading label. Statuses 3, 4 and 5 each
        // have a fixed label.
        val tradingStatus = quoteInfo?.quote_data?.trading_status
        return if (tradingStatus == 1 || tradingStatus == 2) {
            if (quoteInfo?.isSimpleQuoteAfterHours() == true) {
                ResUtils.getString(R.string.f_q)
            } else if (quoteInfo?.isSimpleQuotePreHours() == true) {
                ResUtils.getString(R.string.f_c)
            } else if (isCallAuction(quoteInfo)) {
                ResUtils.getString(R.string.fk9)
            } else {
                ResUtils.getString(R.string.f4h)
            }
        } else if (tradingStatus == 3) {
            ResUtils.getString(R.string.fww)
        } else if (tradingStatus == 5) {
            ResUtils.getString(R.string.j6)
        } else if (tradingStatus == 4) {
            ResUtils.getString(R.string.faz)
        } else if (isUSStockInStatus8(quoteInfo)) {
            ResUtils.getString(R.string.f7o)
        } else {
            val marketStatus = quoteInfo?.market_status_info
            val environmentType = GlobalConfig.getEnvironmentType()
            val statusDesc = marketStatus?.getStatus_desc(environmentType)
            if (statusDesc.isNullOrEmpty()) defaultText else statusDesc
        }
    }

    /**
     * Only US stocks and US options get the note; everything else gets an empty string.
     */
    fun getUsMarketNote(quoteInfo: QuoteInfo?): String {
        val stock = quoteInfo?.stock
        return if (stock != null && (stock.isUSStock || stock.isUSStockOpt)) {
            ResUtils.getString(R.string.f0s)
        } else {
            ""
        }
    }

    /** Text explaining why the stock cannot be traded, or empty when nothing applies. */
    fun getTradeRestrictionText(quoteInfo: QuoteInfo?): String {
        // The HS check runs before the low-ADR check, so an HS stock with neither GGT_SZ nor
        // GGT_SH always gets lo8, even if the low-ADR rule would also apply.
        val stock = quoteInfo?.stock
        if (stock != null) {
            if (stock.isHSStock && !stock.isGGT_SZ && !stock.isGGT_SH) {
                return ResUtils.getString(R.string.lo8)
            }
            if (stock.isLowAdr && !stock.canOtcAdrTrade()) {
                return ResUtils.getString(R.string.wq)
            }
        }
        return ""
    }

    /**
     * Maps "S" to the rise colour and "L" to the fall colour. A null bean or an unknown type gets
     * the neutral resource colour mp.
     */
    fun getRiseColorOrFall(bean: StockInsightBriefResponse.SignRankListBean?): Int {
        if (bean == null) return ResUtils.getColor(R.color.mp)
        return when (bean.tradeType) {
            "S" -> StockUtils.getRiseColor()
            "L" -> StockUtils.getFallColor()
            else -> ResUtils.getColor(R.color.mp)
        }
    }

    /**
     * The currency name comes from StockCurrency and is wrapped in brackets after the uh label; it
     * does not include the stock's name or code.
     */
    fun getStockNameWithCode(quoteInfo: QuoteInfo?): String {
        return if (quoteInfo == null || quoteInfo.stock == null) defaultText
        else {
            ResUtils.getString(R.string.uh) + "(" + StockCurrency.getCurrencyName(quoteInfo.stock) + ")"
        }
    }

    /**
     * Same result as getStockCode, reached through the quote.
     */
    fun getSecuCodeOrDefault(quoteInfo: QuoteInfo?): String {
        val code = quoteInfo?.stock?.code
        return if (code.isNullOrEmpty()) defaultText else code
    }

    /**
     * Reads only cryptos_quote_data, so a non-crypto quote always gets the colour for 0.0.
     */
    fun getCryptosChangeColor(quoteInfo: QuoteInfo?): Int {
        val change = quoteInfo?.cryptos_quote_data?.change?.toDouble() ?: 0.0
        return StockUtils.getPriceColor(change)
    }

    /**
     * String.format uses the default locale to place the name into the loh template.
     */
    fun getFormattedStockName(stockData: ADRHStockData?): String {
        val name = stockData?.stock?.name
        return if (name.isNullOrEmpty()) defaultText else String.format(ResUtils.getString(R.string.loh), name)
    }

    fun getStockNameOrDefault(stock: Stock?): String {
        val name = stock?.name
        return if (name.isNullOrEmpty()) defaultText else name
    }

    /**
     * secu_data must be a StockData, otherwise the cast throws ClassCastException. When secu_data
     * is null the method returns null without trying the stockInfo fallback; otherwise it prefers
     * the live ADRH data's stock over stockInfo.adrh_stock.
     */
    fun getAdrhStock(quoteInfo: QuoteInfo?): Stock? {
        val secuData = quoteInfo?.quote_data?.secu_data ?: return null
        return (secuData as StockData).getADRH_stock_data()?.stock ?: quoteInfo?.stock?.stockInfo?.adrh_stock
    }

    /**
     * Same lookup as getAdrhStock, using the AH data and stockInfo.ah_stock.
     */
    fun getAhStock(quoteInfo: QuoteInfo?): Stock? {
        val secuData = quoteInfo?.quote_data?.secu_data ?: return null
        return (secuData as StockData).getAH_stock_data()?.stock ?: quoteInfo?.stock?.stockInfo?.ah_stock
    }

    /**
     * Missing index data gives defaultText, while a real zero shows as "0".
     */
    @JvmStatic
    fun getFallNumText(quoteInfo: QuoteInfo?): String {
        return quoteInfo?.quote_data?.indexData?.fall_num?.toString() ?: defaultText
    }

    @JvmStatic
    fun getDrawNumText(quoteInfo: QuoteInfo?): String {
        return quoteInfo?.quote_data?.indexData?.draw_num?.toString() ?: defaultText
    }

    @JvmStatic
    fun getRiseNumText(quoteInfo: QuoteInfo?): String {
        return quoteInfo?.quote_data?.indexData?.rise_num?.toString() ?: defaultText
    }

    /**
     * Only US options have an underlying here. It is taken from optionData, and any other stock
     * gives null.
     */
    @JvmStatic
    fun getOptionUnderlyingStock(quoteInfo: QuoteInfo?): Stock? {
        val stock = quoteInfo?.stock ?: return null
        return if (stock.isUSStockOpt) {
            quoteInfo.quote_data?.optionData?.relative_stock_data?.stock
        } else {
            null
        }
    }

    // ─── Stock type flags ───────────────────────────────────────────────

    fun isStockPresent(stock: Stock?): Boolean = stock != null

    /**
     * Ignores its argument and always returns false.
     */
    fun isNeverVisible(quoteInfo: QuoteInfo?): Boolean = false

    /**
     * Plates, grey-flag stocks and US options are excluded.
     */
    fun isQuotableStock(stock: Stock?): Boolean {
        return stock != null && !stock.isPlate && !stock.isGrey_flag && !stock.isUSStockOpt
    }

    fun isUsStock(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.stock?.isUSStock == true
    }

    /** A US quote seen with full US access, whose depth comes in the selectable stall gears. */
    fun isUsStallQuote(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.stock?.isUSStock == true && SingleManager.getUserInfo().isAllUSQuoteAccess
    }

    fun isGreyFlagStock(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.stock?.isGrey_flag == true
    }

    fun isLowAdr(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.stock?.isLowAdr == true
    }

    @JvmStatic
    fun isUsIndex(stock: Stock?): Boolean {
        return stock != null && stock.isUSStock && stock.isIndexStock
    }

    /**
     * Matches only the exact codes HSI, HSCEI and HSTECH, whatever the market field says.
     */
    fun isHkIndex(stock: Stock?): Boolean {
        return stock != null && (stock.code == "HSI" || stock.code == "HSCEI" || stock.code == "HSTECH")
    }

    @JvmStatic
    fun isUsNormalStock(stock: Stock?): Boolean {
        // Excludes indexes, grey-flag stocks, plates and low ADRs from US stocks.
        return stock != null && stock.isUSStock && !stock.isIndexStock && !stock.isGrey_flag && !stock.isPlate && !stock.isLowAdr
    }

    /**
     * Despite the name, the range check in isUSStockInStatus1to7 is strict, so only market
     * statuses 2 to 6 pass; 1 and 7 both give false.
     */
    fun isUsStockInRange(quoteInfo: QuoteInfo?): Boolean {
        val stock = quoteInfo?.stock ?: return false
        return isStockInStatus1to7(stock, quoteInfo.market_status_info?.status)
    }

    /**
     * True in the 2 to 6 status range or when either of the simple extended-hours checks on
     * QuoteInfo holds.
     */
    fun isInUsTradingOrExtendedHours(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo != null &&
                (isUsStockInRange(quoteInfo) || quoteInfo.isSimpleAfterHourTrading() || quoteInfo.isSimplePreHours())
    }

    @JvmStatic
    fun isIpoPeriod(quoteInfo: QuoteInfo?): Boolean {
        // A null quote_data gives false on both conditions.
        val ipoFlag = quoteInfo?.quote_data?.isIpo_flag ?: false
        return ipoFlag || quoteInfo?.quote_data?.trading_status == 3
    }

    fun canOtcAdrTradeInfo(quoteInfo: QuoteInfo?): Boolean {
        val stock = quoteInfo?.stock
        return stock?.canOtcAdrTrade() == true
    }

    /**
     * Requires type1 5 and the inline warrant flag together.
     */
    fun isInlineWarrant(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run {
            stock?.type1 == 5 && stock?.isInlineWarrant == true
        } ?: false
    }

    /**
     * Type1 5 that is not inline, not type3 50202 and not a US option.
     */
    fun isNonInlineWarrant(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run {
            stock?.type1 == 5 &&
                    stock?.isInlineWarrant != true &&
                    stock.type3 != 50202 &&
                    !stock.isUSStockOpt
        } ?: false
    }

    fun isWarrant(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run { stock?.type1 == 5 } ?: false
    }

    /**
     * Non-HS stocks whose type3 is 20106, 20102 or 40200. A null stock gives false through the
     * elvis operator.
     */
    fun isSpecialTypeStock(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.let { it ->
            it.stock?.let { stock ->
                !stock.isHSStock && (stock.type3 == 20106 || stock.type3 == 20102 || stock.type3 == 40200)
            }
        } ?: false
    }

    /**
     * Strict bounds, so marketStatus 2 through 6 pass for a US market.
     */
    fun isUSStockInStatus1to7(market: String, marketStatus: Int?): Boolean {
        return Stock.isUSStock(market) && marketStatus != null && marketStatus > 1 && marketStatus < 7
    }

    @JvmStatic
    fun isUSStockInStatus31(market: String, marketStatus: Int?): Boolean {
        // Exact match on status 31 for a US market; a null status gives false.
        return Stock.isUSStock(market) && marketStatus != null && marketStatus == 31
    }

    /**
     * Exact match on status 32 for a US market; a null status gives false.
     */
    fun isUSStockInStatus32(market: String, marketStatus: Int?): Boolean {
        return Stock.isUSStock(market) && marketStatus != null && marketStatus == 32
    }

    @JvmStatic
    fun isStockInStatus1to7(stock: Stock?, marketStatus: Int?): Boolean {
        // Each stock wrapper returns false for a null stock and otherwise checks the stock's
        // market string.
        return if (stock != null) isUSStockInStatus1to7(stock.market, marketStatus) else false
    }

    @JvmStatic
    fun isStockInStatus31(stock: Stock?, marketStatus: Int?): Boolean {
        return if (stock != null) isUSStockInStatus31(stock.market, marketStatus) else false
    }

    @JvmStatic
    fun isStockInStatus32(stock: Stock?, marketStatus: Int?): Boolean {
        return if (stock != null) isUSStockInStatus32(stock.market, marketStatus) else false
    }

    /**
     * Trading status 8 counts only for US stocks.
     */
    fun isUSStockInStatus8(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.quote_data?.trading_status == 8 && isUsStock(quoteInfo)
    }

    @JvmStatic
    fun isVolatilityInterrupt(quoteInfo: QuoteInfo?): Boolean {
        // A call auction is excluded even when the status equals the volatility value.
        return quoteInfo?.quote_data?.trading_status == TradingStatus.TS_VOLATILITY.value && !isCallAuction(quoteInfo)
    }

    fun isCallAuction(quoteInfo: QuoteInfo?): Boolean {
        // Call auction is recognised only at trading status 2 and only for US stocks.
        return quoteInfo?.quote_data?.trading_status == 2 && isUsStock(quoteInfo)
    }

    fun isCallAuctionSession(quoteInfo: QuoteInfo?): Boolean {
        // quoteInfo!! is reached only after isCallAuction returned true, which needs a non-null
        // quoteInfo. The session must also be neither simple after-hours nor pre-hours.
        return isCallAuction(quoteInfo) &&
                !quoteInfo!!.isSimpleQuoteAfterHours &&
                !quoteInfo.isSimpleQuotePreHours
    }

    /**
     * Trading status 7 counts only for US stocks.
     */
    fun isTradingStatus7(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.quote_data?.trading_status == 7 && isUsStock(quoteInfo)
    }

    fun isMarketStatus57(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.market_status_info?.status == 57
    }

    /**
     * GEM or STM stocks whose market status is below 2 or at least 7, so status 1 or 7 gives true
     * and 4 gives false. The infix and evaluates both sides, and a null stock or status gives
     * false.
     */
    fun isGemOrStmReadonly(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.stock?.run { isGemStock || isStmStock }
            ?.and(quoteInfo.market_status_info?.status?.let { it >= 7 || it < 2 } ?: false)
            ?: false
    }

    /**
     * A US option is still shown as valid while its expiry day (first 8 digits, yyyyMMdd)
     * is not before the market day.
     */
    fun isOptionNotExpired(quoteInfo: QuoteInfo?): Boolean {
        if (quoteInfo?.stock?.isUSStockOpt == true) {
            val expDate = quoteInfo.stock?.optionInfo?.expDate
            val marketTime = quoteInfo.market_status_info?.time
            // The expiry digits must be longer than 8 characters, so a value of exactly 8 digits
            // never counts as valid. marketTime must have at least 8 digits, or substring throws.
            if (expDate != null && expDate.toString().length > 8 && marketTime != null) {
                val expDay = expDate.toString().substring(0, 8).toLong()
                // Equal prefixes count as not expired, so the option stays valid through its
                // expiry day.
                if (expDay >= marketTime.toString().substring(0, 8).toLong()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Needs a non-empty signRankList and the key_insight_open setting, which defaults to false.
     */
    fun isInsightOpen(briefResponse: StockInsightBriefResponse?): Boolean {
        return !briefResponse?.signRankList.isNullOrEmpty() &&
                SettingsCache.getSettings().getBoolean("key_insight_open", false)
    }

    /**
     * Ignores data. Either the gold setting or the channel setting turns it on.
     */
    fun isGoldOpen(data: GoldValueView.GoldValueData?): Boolean {
        return SettingsCache.getSettings().getBoolean("key_gold_open", false) ||
                SettingsCache.getSettings()
                    .getBoolean("key_channel_open", false)
    }

    /**
     * Uses market_status_info.status, not quote trading_status. Status 2 accepts either HK_CAS or
     * HK_POS, while status 6 accepts HK_CAS only.
     */
    fun isHkCasOrPosPending(quoteInfo: QuoteInfo?): Boolean {
        if (quoteInfo?.market_status_info == null) return false

        val tradingStatus: Int = quoteInfo.market_status_info.status
        val theSecuId = quoteInfo.stock ?: return false
        val casCondition =
            tradingStatus == 2 && (theSecuId.isHK_CAS || theSecuId.isHK_POS)
        val pendingCondition =
            tradingStatus == 6 && theSecuId.isHK_CAS
        return (casCondition || pendingCondition)
    }

    fun hasAdrhStock(quoteInfo: QuoteInfo?): Boolean =
        quoteInfo?.stock?.stockInfo?.adrh_stock != null

    fun hasRelativeStockName(quoteInfo: QuoteInfo?): Boolean {
        if (quoteInfo?.stock != null) {
            // Only stocks with type1 of 1 or lower are considered. A missing or empty relative
            // name gives false because the elvis operator binds before the comparison.
            if (quoteInfo.stock.type1 <= 1) {
                val relativeStock =
                    quoteInfo.quote_data?.stockData?.relative_stock_data?.stock
                return relativeStock?.name?.length ?: 0 > 0
            }
        }
        return false
    }

    /**
     * True if any one related-stock flag, tip or banner flag on the page model is set.
     */
    fun hasQuotePageFeature(pageModel: StockPageModel?): Boolean {
        return pageModel != null && (pageModel.showRelatedStock ||
                pageModel.extTips.hasNewsTip() || pageModel.extTips.hasQuoteTip() ||
                pageModel.extTips.hasAnalyzeTip() ||
                pageModel.extTips.hasDealTip() ||
                pageModel.showInsightBrief ||
                pageModel.showGoldValue ||
                pageModel.showEventTip ||
                pageModel.showNewsMarquee ||
                pageModel.extTips.hasInsightTip())
    }

    @JvmStatic
    fun isChipDistributionEnabled(stock: Stock?): Boolean {
        // && binds before ||, so type3 50202 qualifies on its own, but the STOCK_CYQ feature is
        // required in every case.
        return stock != null && (stock.isStandStock && !stock.isLowAdr && !stock.isGrey_flag || stock.type3 == 50202) &&
                SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_CYQ)
    }

    @JvmStatic
    fun isChipDistributionVisible(quoteInfo: QuoteInfo?): Boolean {
        val stock = quoteInfo?.stock ?: return false
        return isChipDistributionEnabled(stock)
    }

    fun isSpecialStockCategory(quoteInfo: QuoteInfo?): Boolean {
        if (quoteInfo?.stock == null) {
            return false
        }
        val stock = quoteInfo.stock

        // Any one of the listed checks qualifies, but type3 40200 always excludes the stock.
        return (isNormalEquity(quoteInfo) ||
                isHkgtRatioEnabled(stock) || isSellRatioEnabled(stock) || isBrokerHoldEnabled(stock) ||
                isStockPresentHkUs(stock)) && stock?.type3 != 40200
    }

    fun isNormalEquity(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run {
            // Precedence groups the clauses as (plain listed non-HS stock without low ADR or grey
            // flag), or type3 50202, or type1 4.
            stock != null && (stock.isStandStock && !stock.isLowAdr && !isGreyFlagStock(quoteInfo) &&
                    !stock.isHSStock || stock.type3 == 50202 || stock.type1 == 4)
        } ?: false
    }

    @JvmStatic
    fun isStockPresentHkUs(stock: Stock?): Boolean {
        return stock != null && (stock.isHKStock || stock.isUSStock) && stock.isStandStock
    }

    @JvmStatic
    fun isSellRatioEnabled(stock: Stock?): Boolean {
        // Standard HK stocks with the sell-ratio feature.
        return stock != null && stock.isStandStock && stock.isHKStock &&
                SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_SELL_RATIO)
    }

    @JvmStatic
    fun isDailySellEnabled(stock: Stock?): Boolean {
        // Standard US stocks with the daily-sell feature.
        return stock != null && stock.isStandStock && stock.isUSStock &&
                SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_DAILY_SELL_NUM)
    }

    @JvmStatic
    fun isBrokerHoldEnabled(stock: Stock?): Boolean {
        // Type1 4 passes without the HK, low-ADR and grey checks, but still needs the broker-hold
        // feature.
        return (stock != null && (stock.isStandStock && !stock.isLowAdr && !stock.isGrey_flag && stock.isHKStock ||
                stock.type1 == 4)) &&
                SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_BROKER_HOLD)
    }

    fun isFinanceEnabled(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run {
            // The category clause reads as (type1 1 and not low ADR), or type3 50202, or (type1 4
            // and not type3 40200). The market must also have its own finance feature enabled.
            stock != null && (stock.type1 == 1 && !stock.isLowAdr || stock.type3 == 50202 ||
                    stock.type1 == 4 && stock.type3 != 40200) &&
                    (stock.isHKStock && SingleManager.getFeatureStrategy()
                        .supportsFeature(FeatureType.STOCK_FINANCE_HK) ||
                            stock.isUSStock && SingleManager.getFeatureStrategy()
                        .supportsFeature(FeatureType.STOCK_FINANCE_US) ||
                            stock.isHSStock && SingleManager.getFeatureStrategy()
                        .supportsFeature(FeatureType.STOCK_FINANCE_CN))
        } ?: false
    }

    fun isProfileEnabled(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run {
            // HS stocks are always excluded here; isCnProfileEnabled covers them for type1 1.
            stock != null && (stock.type1 == 1 || stock.type3 == 50202 || stock.type1 == 4) &&
                    !stock.isHSStock && !stock.isLowAdr && stock.type3 != 40200 && (stock.isHKStock && SingleManager.getFeatureStrategy()
                .supportsFeature(FeatureType.STOCK_PROFILE_HK) || stock.isUSStock && SingleManager.getFeatureStrategy()
                .supportsFeature(FeatureType.STOCK_PROFILE_US))
        } ?: false
    }

    fun isCnProfileEnabled(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run {
            // Only type1 1 HS stocks with the CN profile feature.
            stock != null && stock.type1 == 1 && stock.isHSStock && SingleManager.getFeatureStrategy()
                .supportsFeature(FeatureType.STOCK_PROFILE_CN)
        } ?: false
    }

    fun isAnnounceEnabled(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run {
            // Type1 1, 2, 4 or 5, excluding US options and low ADRs. The stock's market must also
            // have its announcement feature.
            stock != null && (stock.type1 == 1 || stock.type1 == 2 || stock.type1 == 5 ||
                    stock.type1 == 4) && !stock.isUSStockOpt && !stock.isLowAdr && (stock.isHKStock && SingleManager.getFeatureStrategy()
                .supportsFeature(FeatureType.STOCK_ANNOUNCE_HK) || stock.isUSStock && SingleManager.getFeatureStrategy()
                .supportsFeature(FeatureType.STOCK_ANNOUNCE_US) || stock.isHSStock && SingleManager.getFeatureStrategy()
                .supportsFeature(FeatureType.STOCK_ANNOUNCE_CN))
        } ?: false
    }

    fun isNewsEnabled(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run {
            // Requires stock.info, and excludes plates and US options before checking the market's
            // news feature.
            stock != null && stock.info != null && !stock.isPlate && !stock.isUSStockOpt && (stock.isHKStock && SingleManager.getFeatureStrategy()
                .supportsFeature(FeatureType.STOCK_NEWS_HK) || stock.isUSStock && SingleManager.getFeatureStrategy()
                .supportsFeature(FeatureType.STOCK_NEWS_US) || stock.isHSStock && SingleManager.getFeatureStrategy()
                .supportsFeature(FeatureType.STOCK_NEWS_CN))
        } ?: false
    }

    /** Quote section is available when the user's market permission allows it, or for grey-market stocks. */
    fun hasMarketQuotePermission(quoteInfo: QuoteInfo?): Boolean {
        val stock = quoteInfo?.stock ?: return false
        // Permission levels above 1 pass except 6, so 2 passes while 1 and 6 fail. Grey-flag
        // stocks bypass the permission check but not the info, type1, low-ADR and plate checks.
        return stock.info != null && stock.type1 != 6 && !stock.isLowAdr && !stock.isPlate &&
                (SingleManager.getUserInfo().getQuotePermission(stock.market) > 1 &&
                        SingleManager.getUserInfo().getQuotePermission(stock.market) != 6 || stock.isGrey_flag)
    }

    fun isGgtStock(quoteInfo: QuoteInfo?): Boolean {
        // Checks the GGT_SH and GGT_SZ flags, which are separate from the SH_GGT and SZ_GGT flags
        // used by isHkgtRatioEnabled.
        return quoteInfo?.run { stock != null && (stock.isGGT_SH || stock.isGGT_SZ) } ?: false
    }

    @JvmStatic
    fun isHkgtRatioEnabled(stock: Stock?): Boolean {
        return stock != null && stock.isStandStock && (stock.isSH_GGT || stock.isSZ_GGT) &&
                SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_HKGT_RATIO)
    }

    /**
     * Visible for standard, index and fund HK stocks outside IPO and grey-flag states, with the
     * warrant feature.
     */
    fun isHkWarrantVisible(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run {
            stock != null && stock.isHKStock && !isIpoPeriod(quoteInfo) && !isGreyFlagStock(quoteInfo) &&
                    (stock.isStandStock || stock.isIndexStock || stock.isFundStock) &&
                    SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_WARRANT)
        } ?: false
    }

    /**
     * Same as isHkWarrantVisible, but it also accepts HK warrants and CBBCs themselves.
     */
    fun isHkWarrantEnabled(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run {
            stock != null && stock.isHKStock && !isIpoPeriod(quoteInfo) && !isGreyFlagStock(quoteInfo) &&
                    (stock.isStandStock || stock.isIndexStock || stock.isFundStock || stock.isHKWarrant || stock.isHKCbbc) &&
                    SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_WARRANT)
        } ?: false
    }

    fun isHkBrokerHoldVisible(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run {
            // Needs a logged-in user with a bound phone and an HK quote permission of exactly 3,
            // on a plain HK stock with the broker-hold feature.
            stock != null && SingleManager.getUserInfo().isLogin() && SingleManager.getUserInfo().isBindPhone() && stock.isHKStock && !stock.isPlate && !stock.isLowAdr &&
                    !stock.isIndexStock && !stock.isGrey_flag
                    && SingleManager.getUserInfo().hkQuotePermission == 3 && SingleManager.getFeatureStrategy()
                .supportsFeature(FeatureType.STOCK_BROKER_HOLD)
        } ?: false
    }

    /**
     * Matches the HK index flag, the three codes from isHkIndex, or the extra codes HSCCI, SPHKGEM
     * and VHSI.
     */
    fun isHkIndexStock(stock: Stock?): Boolean {
        return stock != null && (stock.isHKStock && stock.isIndexStock || isHkIndex(stock) || stock.code == "HSCCI" || stock.code == "SPHKGEM" || stock.code == "VHSI")
    }

    fun isInfoEnabled(quoteInfo: QuoteInfo?): Boolean {
        return quoteInfo?.run {
            // Type1 6, low ADRs, grey-flag stocks, plates and US options never get the info
            // section.
            stock != null && stock.info != null && stock.type1 != 6 && !stock.isLowAdr &&
                    !isGreyFlagStock(quoteInfo) && !stock.isPlate && !stock.isUSStockOpt
        } ?: false
    }

    fun isClassicsQuoteEnabled(stock: Stock?): Boolean {
        // HK stocks that are not grey-flag, index or plate, with the classic-quote feature.
        return stock != null && stock.isHKStock && !stock.isGrey_flag && !stock.isIndexStock && !stock.isPlate && SingleManager.getFeatureStrategy()
            .supportsFeature(FeatureType.STOCK_CLASSICS_QUOTE)
    }

    fun isUsOptionUpgradeNeeded(): Boolean {
        // True only when the user's highest "usoption" permission is 2 and the current one is
        // below it.
        return SingleManager.getUserInfo().usoQuotePermission < SingleManager.getUserInfo()
            .getHighestQuotePermission("usoption") && SingleManager.getUserInfo().getHighestQuotePermission("usoption") == 2
    }

    fun isUsLevelSixPermission(stock: Stock?): Boolean {
        // Level 6 US permission applies only to logged-in users who are not financial
        // professionals.
        return stock != null && stock.isUSStock &&
                SingleManager.getUserInfo().usQuotePermission == 6 &&
                SingleManager.getUserInfo().isLogin && !SingleManager.getUserInfo().isFinancialProfessional
    }

    fun canViewArcaBook(stock: Stock?): Boolean {
        // The usdaQuotePermission test is the opposite of canViewArcaBookForStock: below 2 here,
        // at least 2 there, with US permission exactly 2. The feature check runs first, so the
        // other conditions are skipped when the feature is off.
        return SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_ARCA_BOOK) && stock != null && stock.isUSStock &&
                !isUsIndex(stock) && !stock.isLowAdr &&
                SingleManager.getUserInfo().usdaQuotePermission < 2 &&
                !SingleManager.getUserInfo().isFinancialProfessional && SingleManager.getUserInfo().isLogin && SingleManager.getUserInfo().usQuotePermission == 2
    }

    fun isArcaBookAvailable(quoteInfo: QuoteInfo?): Boolean {
        return canViewArcaBookForStock(quoteInfo?.stock)
    }

    @JvmStatic
    fun canViewArcaBookForStock(stock: Stock?): Boolean {
        // Needs the Arca feature, a non-plate, non-index US stock that is not a low ADR, and
        // usdaQuotePermission of at least 2.
        return SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_ARCA_BOOK) && stock != null && stock.isUSStock && !stock.isPlate &&
                !stock.isLowAdr && SingleManager.getUserInfo().usdaQuotePermission >= 2 &&
                !stock.isIndexStock
    }

    fun isAdrAllowed(quoteInfo: QuoteInfo?): Boolean {
        // Low ADRs are allowed only when OTC ADR trading is possible.
        return !isLowAdr(quoteInfo) || canOtcAdrTradeInfo(quoteInfo)
    }

    fun canTradeStockWithAccount(quoteInfo: QuoteInfo?): Boolean {
        // The checks run in order and each can refuse: opened account, CN trade feature for HS
        // stocks, GGT flags for HS stocks, and OTC ability for low ADRs.
        val stock = quoteInfo?.stock ?: return false
        val userInfo = SingleManager.getUserInfo()
        if (!userInfo.isOpenedAccount) return false
        if (stock.isHSStock) {
            if (!FeatureChecks.hasAllFeatures(FeatureType.TRADE_ACCOUNT_CN)) {
                return false
            }
        }
        if (stock.isHSStock && !stock.isGGT_SZ && !stock.isGGT_SH) return false
        if (stock.isLowAdr && !stock.canOtcAdrTrade()) return false
        // US options also need an option account for their market and an underlying that is not an
        // index. Everything that survives is decided by stock.canTradeStock.
        if (stock.isUSStockOpt) {
            if (!userInfo.isOptionAccount(stock.market)) return false
            val relativeStock = stock.optionInfo?.relative_stock
            if (relativeStock?.isIndexStock == true) return false
        }
        return stock.canTradeStock()
    }

    fun hasUnderlyingData(quoteInfo: QuoteInfo?): Boolean {
        var hasData = false
        val warrantRelativeStock =
            quoteInfo?.quote_data?.warrantData?.relative_stock_data
        // A warrant underlying counts only with a name and a price other than 0.0. An option
        // underlying needs only a name.
        if (warrantRelativeStock != null &&
            warrantRelativeStock.stock?.name != null &&
            warrantRelativeStock.now != 0.0
        ) {
            hasData = true
        }

        val optionRelativeStock =
            quoteInfo?.quote_data?.optionData?.relative_stock_data
        if (optionRelativeStock?.stock?.name != null) {
            hasData = true
        }
        // Falls back to the relative stock name check for type1 of 1 or lower.
        return hasData || hasRelativeStockName(quoteInfo)
    }

    fun shouldShowMarqueeNews(response: StockMarqueeNewsResponse?): Boolean {
        // A missing close time is read as zero. Closing the banner hides it for the rest of that
        // day, and after that it shows only when the list is non-empty.
        val closeTime = SettingsCache.getSettings().getLongOrZero("key_news_close")
        if (DateUtils.isSameDay(closeTime, System.currentTimeMillis())) {
            return false
        }
        return response?.list?.isNotEmpty() == true
    }

    fun isPopupExpired(temp: StockTempStore.StockTemp?): Boolean {
        // A null record, or a close time on a different day than now, counts as expired.
        return temp == null || !DateUtils.isSameDay(
            temp.closeTime,
            System.currentTimeMillis()
        )
    }
}
