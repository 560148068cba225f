/*
 * Turns nullable quote objects, such as QuoteInfo, Stock, ADRH/AH pair data, chip-distribution
 * rows and the insight, stock-pick and marquee responses, into display text, colours, drawable ids
 * and show/hide flags for a stock detail page. Every helper accepts null and falls back to a
 * placeholder, either the shared VALUE_NONE resource string or a literal "--", so callers never
 * need their own null checks. Prices go through AppUtils2 with a price_base that sets the
 * precision, and colours come from StockUtils or QuoteUtil. The visibility predicates combine
 * Stock flags and type1/type3 codes with the signed-in user's state from
 * SingleManager.getUserInfo() and with FeatureChecks, and several are built from others:
 * getShowAnalyzeTab calls five of them, and showAIOrder calls getCanDeal. No state is shared
 * except VALUE_NONE, which is read from resources the first time anything here runs.
 */
package com.fentalor.stock.cryptos

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils

import com.fentalor.stock.R
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache
import com.fentalor.stock.model.storage.sharedpreferences.StockTempStore
import com.fentalor.stock.module.quote.api.bean.IpoInfo
import com.fentalor.stock.utils.StockUtils
import com.fentalor.stock.utils.toDoubleOrZero
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.SingleManager
import com.yx.basic.common.GlobalConfig
import com.yx.basic.model.http.api.gold.response.StockInsightBriefResponse
import com.yx.basic.model.http.api.gold.response.StockPickBriefResponse
import com.yx.basic.model.http.api.stock.news.response.StockMarqueeNewsResponse
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.MarketStatusInfo
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.model.quote.data.CapFlowData
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData
import com.yx.quote.domainmodel.model.quote.data.secu.StockData
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData
import com.yx.quote.domainmodel.model.quote.data.secu.bean.AHStockData
import com.yx.quote.domainmodel.model.secu.SecuID

import app.feature.FeatureType
import quote.config.FeatureChecks
import app.util2.AppUtils2
import app.model.StockPageModel

import java.util.Locale
import kotlin.math.abs

/**
 * Resolved once, when this file's class is first initialized, and never read again. ResUtils must
 * therefore be able to load strings before the first helper here is called. Some helpers return a
 * literal "--" instead, so the two placeholders can differ on screen.
 */
private val VALUE_NONE = ResUtils.getString(R.string.stock_value_default)

/**
 * The precision base is taken from the QuoteInfo when the main stock is a US stock, and from the
 * ADR/H data otherwise. The formatted value is always conv_price. Null for either argument gives
 * VALUE_NONE.
 */
fun adrHNowPriceText(info: QuoteInfo?, data: ADRHStockData?): String {
    return if (info != null && data != null) {
        AppUtils2.formatStripZeros(if (isUS(info)) info.price_base else data.price_base, data.conv_price)
    } else {
        VALUE_NONE
    }
}

/**
 * The precision is a fixed 2 rather than a price_base, because this is a percentage; the percent
 * sign is appended with no space.
 */
fun adrHRelaChangeRateText(data: ADRHStockData?): String {
    return if (data != null) {
        AppUtils2.formatSignedFixed(2, data.rela_pctchng) + "%"
    } else {
        VALUE_NONE
    }
}

/**
 * Picks the precision base the same way as adrHNowPriceText, then formats rela_netchng with a
 * sign.
 */
fun adrHrRelaNetchngText(info: QuoteInfo?, data: ADRHStockData?): String {
    return if (info != null && data != null) {
        AppUtils2.formatSignedFixed(if (isUS(info)) info.price_base else data.price_base, data.rela_netchng)
    } else {
        VALUE_NONE
    }
}

/**
 * The `as StockData?` cast returns null for a null secu_data but throws ClassCastException if
 * secu_data holds another type. The stockInfo.adrh_stock fallback is only reached when secu_data
 * is a StockData, because a missing quote_data or secu_data returns null first.
 */
val QuoteInfo?.adrStock: Stock?
    get() {
        val data = this?.quote_data?.secu_data as StockData? ?: return null
        var stock = data.getADRH_stock_data()?.stock
        if (stock == null) stock = this?.stock?.stockInfo?.adrh_stock
        return stock
    }

/**
 * Same lookup order as adrStock, using the AH pair in secu_data first and then stockInfo.ah_stock.
 */
val QuoteInfo?.ahStock: Stock?
    get() {
        val data = this?.quote_data?.secu_data as StockData? ?: return null
        var stock = data.getAH_stock_data()?.stock
        if (stock == null) stock = this?.stock?.stockInfo?.ah_stock
        return stock
    }


/**
 * Formats the net inflow netin with a unit suffix and two decimals through QuoteUtil.
 */
fun getAmountText(data: CapFlowData?): String {
    return if (data != null) {
        QuoteUtil.formatNumWithUnitKeep2Decimal(data.netin)
    } else {
        VALUE_NONE
    }
}

/**
 * Uses the quote's own price_base for the average price. A null QuoteInfo and a null quote_data
 * both give VALUE_NONE.
 */
fun QuoteInfo?.getAveragePriceText(): String {
    return if (this != null) {
        this.quote_data?.let { AppUtils2.formatStripZeros(this.price_base, it.avg) } ?: VALUE_NONE
    } else {
        VALUE_NONE
    }
}

/**
 * Chip rows carry their own priceBase, so precision follows the row rather than any QuoteInfo.
 */
fun getAverageText(data: ChipDistributionData.ListData?): String {
    return if (data != null) {
        AppUtils2.formatFixed(data.priceBase, data.avgCost)
    } else {
        "--"
    }
}



/**
 * Builds four background drawable ids for a score bar. The first |score| slots get the fill
 * drawable and the rest get the stroke drawable. For example, a score of "2" gives green fill,
 * green fill, green stroke, green stroke, and "-3" gives three red fills and one red stroke. With
 * lineColorHk == 1 the red and green sets are swapped. Any score at or beyond ±4 fills all four
 * slots.
 */
fun getBgArray(bean: StockInsightBriefResponse.SummaryDataBean?): IntArray {
    val defBg: IntArray = intArrayOf(R.drawable.bg_insight_flat,
        R.drawable.bg_insight_flat,
        R.drawable.bg_insight_flat,
        R.drawable.bg_insight_flat)
    if (bean == null) {
        return defBg
    }
    val normalizedScore: String = bean.normalizedScore
    // toIntOrNull rejects text such as "1.5" or "", and those cases return the all-flat default.
    val value: Number = normalizedScore.toIntOrNull()
        ?: return defBg
    val i: Int = value.toInt()
    // Reads the user's colour preference: a value of 1 swaps which colour marks a positive score
    // and which marks a negative one.
    val isTurnUp: Boolean = SingleManager.getUserInfo().lineColorHk == 1
    var fillDrawable: Int
    var strokeDrawable: Int

    if (i > 0) {
        fillDrawable = R.drawable.bg_insight_green_fill
        strokeDrawable = R.drawable.bg_insight_green_stroke
        if (isTurnUp) {
            fillDrawable = R.drawable.bg_insight_red_fill
            strokeDrawable = R.drawable.bg_insight_red_stroke
        }
    } else if (i < 0) {
        fillDrawable = R.drawable.bg_insight_red_fill
        strokeDrawable = R.drawable.bg_insight_red_stroke
        if (isTurnUp) {
            fillDrawable = R.drawable.bg_insight_green_fill
            strokeDrawable = R.drawable.bg_insight_green_stroke
        }
    } else {
        // A score of exactly zero keeps the all-flat bar.
        return defBg
    }

    // Index 0 is filled first, so the fills always sit at the start of the array.
    val result: IntArray = IntArray(4)
    for (index in 0..3) {
        result[index] = if (index < abs(i)) {
            fillDrawable
        } else {
            strokeDrawable
        }
    }

    return result
}


/**
 * A Shanghai/Shenzhen (HS) stock that is outside both Connect channels cannot be dealt. Otherwise
 * the result is true unless the stock is a low ADR, in which case it depends on OTC ADR trading. A
 * null info reaches the last line with isLowAdr() false and so returns true.
 */
fun getCanDeal(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            if (stock.isHSStock
                && !stock.isGGT_SZ
                && !stock.isGGT_SH
            ) {
                return false
            }
        }
    }
    return !info.isLowAdr() || getCanOtcTrade(info)
}

/**
 * Null at either level gives false, so callers that combine this with other checks never see null.
 */
fun getCanOtcTrade(info: QuoteInfo?): Boolean {
    return if (info != null)
        info.stock?.canOtcAdrTrade() ?: false
    else
        false
}

/**
 * In the regular session the change comes from the full quote. In the pre-market or after-hours
 * session it comes from simple_quote, still using the quote's price_base. A null from QuoteUtil or
 * a null info becomes "--".
 */
fun getChangeAtTime(info: QuoteInfo?): String {
    return (if (info != null) {
        if (!info.isSimpleQuotePreHours && !info.isSimpleQuoteAfterHours) {
            QuoteUtil.getChangeTextWithSign(info)
        } else {
            QuoteUtil.getChangeTextWithSign(info.price_base, info.simple_quote)
        }
    } else {
        null
    }) ?: "--"
}

fun QuoteInfo?.getChangePriceText(): String {
    return QuoteUtil.getChangeTextWithSign(this)
}


/**
 * Gives the code in parentheses, with a suffix chosen by kind. For example, code "123" in market
 * "hk" gives "(123.HK)", a US option gives "(123.US)", and a crypto coin gives "(123)" with no
 * suffix.
 */
fun getCodeMarketText(stock: Stock?): String {
    if (stock != null) {
        if (stock.isCryptosCoin) {
            return "(${stock.getStockCodeText()})"
        } else {
            return if (stock.isUSStockOpt) {
                "(${stock.getStockCodeText()}.US)"
            } else {
                "(${stock.getStockCodeText()}.${stock.getStockMarketText()})"
            }
        }
    } else {
        return VALUE_NONE
    }
}

/**
 * The inner return exits the function at once. Its value is the same as that of the if branch.
 */
fun getCoincideText(data: ChipDistributionData.ListData?): String {
    return if (data != null) {
        return AppUtils2.formatFixed(2, data.chipCoincidence) + "%"
    } else {
        "--"
    }
}


/**
 * The Int count becomes text. VALUE_NONE is kept when there is no quote or no index data.
 */
fun QuoteInfo?.getDrawNumText(): String {
    var text: String = VALUE_NONE
    if (this != null) {
        val indexData = this.quote_data?.indexData
        if (indexData != null) text = indexData.draw_num.toString()
    }
    return text
}

fun QuoteInfo?.getFallNumText(): String {
    var text: String = VALUE_NONE
    if (this != null) {
        val indexData = this.quote_data?.indexData
        if (indexData != null) text = indexData.fall_num.toString()
    }
    return text
}

/**
 * Matches the raw score text exactly, so "3" and "4" share one label and "-3" and "-4" share
 * another. Anything else, including "0", "5" or text with spaces, gets the flat label.
 */
fun getFeatureText(bean: StockInsightBriefResponse.SummaryDataBean?): String {

    if (bean == null)
        return "--"
    return when (bean.normalizedScore) {
        "1" -> ResUtils.getString(R.string.insight_score_positive_1)
        "2" -> ResUtils.getString(R.string.insight_score_positive_2)
        "3", "4" -> ResUtils.getString(R.string.insight_score_positive_34)
        "-1" -> ResUtils.getString(R.string.insight_score_negative_1)
        "-2" -> ResUtils.getString(R.string.insight_score_negative_2)
        "-3", "-4" -> ResUtils.getString(R.string.insight_score_negative_34)
        else -> ResUtils.getString(R.string.insight_score_flat)
    }
}

/**
 * Checks only stockInfo.adrh_stock. A pair that exists only in secu_data, which adrStock would
 * find, does not count here.
 */
fun getHasAdr(info: QuoteInfo?): Boolean {
    return info?.stock?.stockInfo?.adrh_stock?.let {
        return true
    } ?: false
}


/**
 * Delegates to Stock?.getHasChipDistribution with the quote's stock.
 */
fun QuoteInfo?.getHasChipDistribution(): Boolean {
    return if (this != null) {
        return this.stock.getHasChipDistribution()
    } else {
        false
    }
}


/**
 * True only for a US stock whose quote is in the pre-market or after-hours window.
 */
fun getHasPreAfter(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            if (stock.isUSStock && info.isSimpleQuoteHours) {
                return true
            }
        }
    }
    return false
}

/**
 * Allows HK standard, index, fund, warrant, CBBC and inline-warrant stocks, but not IPO or grey
 * listings. getShowWarrantTab applies the same filter without the three warrant kinds.
 */
fun getHasWarrant(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            if (stock.isHKStock
                && !info.isIpo()
                && !info.isGrey()
                && (stock.isStandStock || stock.isIndexStock || stock.isFundStock || stock.isHKWarrant || stock.isHKCbbc || stock.isInlineWarrant)
            ) {
                return true
            }
        }
    }
    return false
}

/**
 * Formats historyHigh with the quote's price_base. A missing quote or quote_data gives VALUE_NONE.
 */
fun QuoteInfo?.getHistoryHighText(): String {
    val quoteData = this?.quote_data
    return if (this != null && quoteData != null) {
        AppUtils2.formatStripZeros(this.price_base, quoteData.historyHigh)
    } else {
        VALUE_NONE
    }
}


fun QuoteInfo?.getHistoryLowText(): String {
    val quoteData = this?.quote_data
    return if (this != null && quoteData != null) {
        AppUtils2.formatStripZeros(this.price_base, quoteData.historyLow)
    } else {
        VALUE_NONE
    }
}

/**
 * Joins a horizon label and a trade-type label with no separator. tradingHorizon "S" or "I" picks
 * the short or middle label and any other value, null included, picks the long one. tradeType "S"
 * or "L" picks a direction label and anything else picks the neutral one.
 */
fun getInsightDesc(bean: StockInsightBriefResponse.SignRankListBean?): String {
    if (bean == null) return "--"

    val trade_duration = when (bean.tradingHorizon) {
        "S" -> ResUtils.getString(R.string.insight_trade_duration_s)
        "I" -> ResUtils.getString(R.string.insight_trade_duration_m)
        else -> ResUtils.getString(R.string.insight_trade_duration_l)
    }

    val trade_type = when (bean.tradeType) {
        "S" -> ResUtils.getString(R.string.insight_trade_type_f)
        "L" -> ResUtils.getString(R.string.insight_trade_type_r)
        else -> ResUtils.getString(R.string.deal_neutral)
    }

    return "$trade_duration$trade_type"
}

/**
 * Uses the same "S"/"L" keys as getInsightDesc, so the colour always matches the label. "S" takes
 * the rise colour, "L" the fall colour, and any other value or a null bean the flat colour.
 */
fun getInsightDescColor(bean: StockInsightBriefResponse.SignRankListBean?): Int {
    if (bean == null) return ResUtils.getColor(R.color.flat)

    return when (bean.tradeType) {
        "S" -> StockUtils.getRiseColor()
        "L" -> StockUtils.getFallColor()
        else -> ResUtils.getColor(R.color.flat)
    }
}

/**
 * Formats tradeDay as month and day through DateUtils2 with the format_MM_DD pattern resource.
 */
fun getMmDdText(data: ChipDistributionData.ListData?): String {
    if (data != null) {
        return DateUtils2.formatTime17(data.tradeDay, R.string.format_MM_DD)
    } else {
        return "--"
    }
}

/**
 * Returns the lower bound of the 90% chip band at the row's precision. A row without ninetyPer
 * gives "--".
 */
fun getNinetyBeginText(data: ChipDistributionData.ListData?): String {
    if (data != null) {
        val ninetyPer = data.ninetyPer
        if (ninetyPer != null) {
            return AppUtils2.formatFixed(data.priceBase, ninetyPer.beginPrice)
        }
    }
    return "--"
}

fun getNinetyEndText(data: ChipDistributionData.ListData?): String {
    if (data != null) {
        val ninetyPer = data.ninetyPer
        if (ninetyPer != null) {
            return AppUtils2.formatFixed(data.priceBase, ninetyPer.endPrice)
        }
    }
    return "--"
}

/**
 * Joins the two bounds with a hyphen, for example "10.20-12.80". ninetyPer is checked here as
 * well, so the result is never a hyphen between two "--" values.
 */
fun getNinetyText(data: ChipDistributionData.ListData?): String {
    if (data != null && data.ninetyPer != null) {
        return getNinetyBeginText(data) + "-" + getNinetyEndText(data)
    }
    return "--"
}

/**
 * Only an HS stock outside both Connect channels gets the A-share message. Every other path,
 * including a null quote and a stock that can be dealt, returns the ADR tip text.
 */
fun QuoteInfo?.getNoDealMsg(): String {
    if (this != null) {
        this.stock?.let {
            if (it.isHSStock
                && !it.isGGT_SZ
                && !it.isGGT_SH
            ) {
                return ResUtils.getString(R.string.stock_detail_a_nodeal)
            } else if (it.isLowAdr && !it.canOtcAdrTrade()) {
                return ResUtils.getString(R.string.adr_trade_tips)
            }
        }
    }
    return ResUtils.getString(R.string.adr_trade_tips)
}

fun getNowPriceColor(info: QuoteInfo?): Int {
    return QuoteUtil.getPriceTextColor(info)
}

fun getNowPriceText(info: QuoteInfo?): String {
    return QuoteUtil.getNowPriceText(info)
}

/**
 * Only US options have a related underlying here, read from optionData.relative_stock_data. Every
 * other kind of stock gives null.
 */
fun QuoteInfo?.getOptionRelatedStock(): Stock? {
    var relatedStock: Stock? = null
    if (this != null) {
        val stock = this.stock
        if (stock != null) {
            if (stock.isUSStockOpt) {
                val secuData = this.quote_data?.optionData
                if (secuData != null) relatedStock = secuData.relative_stock_data?.stock
            }
        }
    }
    return relatedStock
}

/**
 * The percent sign is preceded by a space here, unlike the ADR/H helpers.
 */
fun getPremiumText(data: AHStockData?): String {
    return if (data != null) AppUtils2.formatSignedFixed(2, data.premium) + " %"
    else VALUE_NONE
}

fun getPressureText(data: ChipDistributionData.ListData?): String {
    return if (data != null) AppUtils2.formatFixed(data.priceBase, data.pressPosition) else "--"
}

/**
 * Adds the before_plate or after_plate label and a space to the simple_quote price in the extended
 * sessions, and shows the plain quote_data price otherwise. All three branches produce text, so
 * "--" only appears when info is null.
 */
fun getPriceAtTime(info: QuoteInfo?): String {
    return (if (info != null) {
        if (info.isSimpleQuotePreHours)
            ResUtils.getString(R.string.before_plate) + " " +
                    AppUtils2.formatStripZeros(info.price_base, info.simple_quote.now)
        else if (info.isSimpleQuoteAfterHours)
            ResUtils.getString(R.string.after_plate) + " " +
                    AppUtils2.formatStripZeros(info.price_base, info.simple_quote.now)
        else
            AppUtils2.formatStripZeros(info.price_base, info.quote_data.now)
    } else {
        null
    }) ?: "--"
}

/**
 * A missing pair is treated as a change of 0.0, which gets the neutral price colour.
 */
fun getPriceColor(data: ADRHStockData?): Int {
    return StockUtils.getPriceColor(data?.rela_netchng ?: 0.0)
}


/**
 * Takes the change from the same source that getChangeAtTime uses, so the colour and the text
 * agree. A missing change counts as zero.
 */
fun getPriceColorAtTime(info: QuoteInfo?): Int {
    val value = if (info != null) {
        if (!info.isSimpleQuotePreHours && !info.isSimpleQuoteAfterHours) {
            info.quote_data?.change.toDoubleOrZero()
        } else {
            info.simple_quote?.change.toDoubleOrZero()
        }
    } else {
        0.0
    }
    return QuoteUtil.getQuoteTextColor(value)
}

/**
 * When QuoteUtil has no change to report, the colour is computed for zero.
 */
fun getPriceLineColor(info: QuoteInfo?): Int {
    return QuoteUtil.getQuoteTextColor(QuoteUtil.getQuoteChange(info) ?: 0.0)
}

fun getPriceLineShadowColors(info: QuoteInfo?): IntArray {
    // The fill fades from the line colour to transparent.
    val color = getPriceLineColor(info) and 0x00FFFFFF
    return intArrayOf(color, color or 0x33000000)
}

/**
 * Shows winnerRate with two decimals and a percent sign; a null row gives "--".
 */
fun getProfitRatioText(data: ChipDistributionData.ListData?): String {
    if (data != null) {
        return AppUtils2.formatFixed(2, data.winnerRate) + "%"
    } else {
        return "--"
    }
}

/**
 * The quote time is formatted as HH:mm:ss and then placed into the cn_bj_date_time template.
 */
fun getQuoteTimeText(data: ADRHStockData?): String {
    return if (data != null) {
        return ResUtils.getFormattedString(R.string.cn_bj_date_time,
            QuoteUtil.formatQuoteTimeToHHmmss(data.time))
    } else {
        VALUE_NONE
    }
}

/**
 * Joins price, change and rate with single spaces before filling the now_price template. A null
 * info still produces text, because each helper supplies its own placeholder.
 */
fun getQuoteTipText(info: QuoteInfo?): String {
    val p: String = getNowPriceText(info)
    val c: String = info.getChangePriceText()
    val r: String = info.getRocRateText()
    return ResUtils.getFormattedString(R.string.now_price, p + " " + c + " " + r)
}

fun getRelatedPriceText(data: ADRHStockData?): String {
    return if (data != null) {
        AppUtils2.formatStripZeros(data.price_base, data.now)
    } else {
        VALUE_NONE
    }
}

fun getRelatedRocRateText(data: ADRHStockData?): String {
    return if (data != null) {
        AppUtils2.formatSignedFixed(2, data.roc) + "%"
    } else {
        VALUE_NONE
    }
}

/**
 * The check requires a non-empty name even though the code is what gets shown. A pair without a
 * name therefore gives VALUE_NONE.
 */
fun getRelatedStockCode(data: ADRHStockData?): String {
    val stock = data?.stock
    val name = stock?.name
    return if (data != null && stock != null && name != null && name.isNotEmpty()) {
        String.format(ResUtils.getString(R.string.stock_detail_adr_h),
            data.stock.code)

    } else {
        VALUE_NONE
    }
}

/**
 * Uses the same stock_detail_adr_h template as getRelatedStockCode, filled with the name instead
 * of the code.
 */
fun getRelatedStockName(data: ADRHStockData?): String {
    val stock = data?.stock
    val name = stock?.name
    return if (data != null && stock != null && name != null && name.isNotEmpty()) {
        String.format(ResUtils.getString(R.string.stock_detail_adr_h),
            data.stock.name)

    } else {
        VALUE_NONE
    }
}

/**
 * Colours by the pair's own change, unlike getPriceColor, which uses rela_netchng.
 */
fun getRelaticePriceColor(data: ADRHStockData?): Int {
    return StockUtils.getPriceColor(data?.change ?: 0.0)
}

/**
 * resistance arrives as text. Anything that does not parse as a Double, or a null field, gives
 * "--". For example, "12.345" is formatted with 2 as the precision argument.
 */
fun getResistanceText(bean: StockInsightBriefResponse.SummaryDataBean?): String {
    if (bean == null)
        return "--"
    val number = bean.resistance?.let { it.toDoubleOrNull() } ?: return "--"
    return AppUtils2.formatFixed(2, number.toDouble())
}

/**
 * With permission, the estimate is a fraction multiplied by 100, so 0.1234 becomes "12.34%".
 * Without permission the number is masked as "**.**%". String.format uses the default locale, so
 * some locales print a comma as the decimal mark.
 */
fun getReturnRateText(response: StockPickBriefResponse?): String {
    if (response != null) {
        val info = response.info
        if (info != null) {
            val valueStatus = info.valueStatus
            if (valueStatus != null) {
                return if (response.isPermissionFlag) {
                    val returnRateText = ResUtils.getString(R.string.stock_expected_return_rate)
                    val numberText = String.format("%.2f%%", valueStatus.rateOfReturnEstimate * 100)
                    "$returnRateText $numberText"
                } else {
                    val returnRateText = ResUtils.getString(R.string.stock_expected_return_rate)
                    "$returnRateText **.**%"
                }
            }
        }
    }
    return "--"
}

fun QuoteInfo?.getRiseNumText(): String {
    var text: String = VALUE_NONE
    if (this != null) {
        val indexData = this.quote_data?.indexData
        if (indexData != null) text = indexData.rise_num.toString()
    }
    return text
}

/**
 * Chooses its source the same way as getChangeAtTime, using the full quote in the regular session
 * and simple_quote otherwise.
 */
fun getRocAtTime(info: QuoteInfo?): String {
    return (if (info != null) {
        if (!info.isSimpleQuotePreHours && !info.isSimpleQuoteAfterHours) {
            QuoteUtil.getRocTextWithSign(info)
        } else {
            QuoteUtil.getRocTextWithSign(info.simple_quote)
        }
    } else {
        null
    }) ?: "--"
}

fun QuoteInfo?.getRocRateText(): String {
    return QuoteUtil.getRocTextWithSign(this)
}

/**
 * Returns the lower bound of the 70% chip band, mirroring getNinetyBeginText.
 */
fun getSeventyBeginText(data: ChipDistributionData.ListData?): String {
    if (data != null) {
        val seventyPer = data.seventyPer
        if (seventyPer != null) {
            return AppUtils2.formatFixed(data.priceBase, seventyPer.beginPrice)
        }
    }
    return "--"
}

fun getSeventyEndText(data: ChipDistributionData.ListData?): String {
    if (data != null) {
        val seventyPer = data.seventyPer
        if (seventyPer != null) {
            return AppUtils2.formatFixed(data.priceBase, seventyPer.endPrice)
        }
    }
    return "--"
}

/**
 * Produces the same "begin-end" shape as getNinetyText, for the 70% band.
 */
fun getSeventyText(data: ChipDistributionData.ListData?): String {
    if (data != null && data.seventyPer != null) {
        return getSeventyBeginText(data) + "-" + getSeventyEndText(data)
    }
    return "--"
}

/**
 * True only for an SG stock whose type3 equals one of the three listed codes.
 */
fun getSgWarrantRelative(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            if (stock.isSGStock) {
                if (stock.type3 == 50501
                    || stock.type3 == 50502
                    || stock.type3 == 20107
                ) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Needs both type1 == 1 and the HS market.
 */
fun QuoteInfo?.getShowAProfileTab(): Boolean {
    if (this != null) {
        val stock: Stock? = this.stock
        if (stock != null) {
            if (stock.type1 == 1 && stock.isHSStock) {
                return true
            }
        }
    }
    return false
}


fun getShowAnalyzeTab(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            // Any one of the seven conditions turns the tab on, but type3 40200 turns it off
            // whatever else holds.
            if ((getWarrantScore(info) || getShowScore(info) || getShowGGT(stock) || getShowSellingRatio(stock) || getShowEconomic(stock) || getShowValuation(
                    stock
                ) || stock.type3 == 20102)
                && stock.type3 != 40200
            ) {
                return true
            }
        }
    }
    return false
}


/**
 * A crypto coin needs the OSL trade-account feature when the user already has a crypto account,
 * and needs both that feature and the add-account feature when they do not. Any other non-null
 * stock always shows the bar.
 */
fun getShowBottomBar(stock: Stock?): Boolean {
    if (stock != null && stock.isCryptosCoin) {
        if (SingleManager.getUserInfo().isOpenedCryptosAccount) {
            return FeatureChecks.hasAnyFeature(FeatureType.TRADE_ACCOUNT_OSL);
        } else {
            return FeatureChecks.hasAllFeatures(FeatureType.TRADE_ACCOUNT_OSL, FeatureType.ACCOUNT_ADDACCTCRYPTOS_OSL);
        }
    }
    return stock != null
}

/**
 * Requires a signed-in user, an ordinary HK listing that is not a plate, low ADR, index or grey
 * stock, and an HK quote permission of exactly 3.
 */
fun QuoteInfo?.getShowBroker(): Boolean {
    if (this != null) {
        val stock: Stock? = this.stock
        if (stock != null) {
            if (SingleManager.getUserInfo().isLogin) {
                if (stock.isHKStock && !stock.isPlate && !stock.isLowAdr && !stock.isIndexStock && !stock.isGrey_flag) {
                    if (SingleManager.getUserInfo().getHKQuotePermission() == 3) {
                        return true
                    }
                }
            }
        }
    }
    return false
}

fun QuoteInfo?.getShowCas(): Boolean {
    if (this != null) {
        val marketStatusInfo = this.market_status_info
        if (marketStatusInfo != null) {
            val status = marketStatusInfo.status
            val stock = this.stock ?: return false
            // At status 2 both CAS and POS stocks qualify. At status 6 only CAS stocks do, so a
            // POS-only stock at status 6 returns false.
            var cas = status == 2 && (stock.isHK_CAS || stock.isHK_POS)
            val overtime = status == 6 && (stock.isHK_CAS)
            if (cas || overtime) {
                return true
            }
        }
    }
    return false
}

/**
 * stock.info must be present. type1 6, low ADR, grey, plate and US option stocks are all excluded.
 */
fun getShowCashFlow(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null && stock.info != null) {
            if (stock.type1 != 6 && !stock.isLowAdr && !info.isGrey() && !stock.isPlate && !stock.isUSStockOpt) {
                return true
            }
        }
    }
    return false
}

fun getShowDealGrade(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null && stock.info != null) {
            if (stock.type1 != 6 && !stock.isLowAdr && !stock.isPlate) {
                // Passes when the user's quote permission for this stock's market is above 1, when
                // the stock is grey, or when no user is signed in.
                if (SingleManager.getUserInfo().getQuotePermission(stock.market) > 1 || stock.isGrey_flag || !SingleManager.getUserInfo().isLogin) {
                    return true
                }
            }
        }
    }
    return false
}

//盘口
fun QuoteInfo?.getShowDeepOrder(): Boolean {
    return isDeepShowing(this?.stock)
}

/**
 * The rules differ by market. US accepts standard stocks or type3 20102, SG also accepts 20107,
 * and HK accepts standard stocks only. Any other market gives false.
 */
fun getShowDividendsTab(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            if (stock.isUSStock) {
                if (stock.isStandStock || stock.type3 == 20102) {
                    return true
                }
            } else if (stock.isSGStock) {
                if (stock.isStandStock || stock.type3 == 20102 || stock.type3 == 20107) {
                    return true
                }
            } else if (stock.isHKStock) {
                if (stock.isStandStock) {
                    return true
                }
            }
        }
    }
    return false
}

fun getShowEconomic(stock: Stock?): Boolean {
    // && binds tighter than ||, so this reads (ordinary HK stock that is not low ADR or grey) ||
    // type1 == 4. The second branch applies in any market.
    return stock != null && (stock.isStandStock && !stock.isLowAdr && !stock.isGrey_flag && stock.isHKStock || stock.type1 == 4)
}

fun getShowEconomicRealTime(stock: Stock?): Boolean {
    // Adds an HK quote permission of 3 to getShowEconomic, and this also applies to the type1 == 4
    // branch.
    return stock != null && getShowEconomic(stock) && SingleManager.getUserInfo().getHKQuotePermission() == 3
}

fun getShowEtfProfileTab(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            if (!stock.isHSStock && !stock.isSGStock) {
                // Needs a stock outside the HS and SG markets whose type3 is 20102, 40200 or
                // 20106.
                if (stock.type3 == 20102 || stock.type3 == 40200 || stock.type3 == 20106) {
                    return true
                }
            }
        }
    }
    return false
}


fun getShowFastTrade(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null && SingleManager.getUserInfo().isOpenedAccount && !stock.isHSStock) {
            if (stock.isHSStock && !stock.isGGT_SZ && !stock.isGGT_SH) {
                return false
            }
            // A low ADR is only offered here when OTC ADR trading is allowed for it.
            if (stock.isLowAdr && !stock.canOtcAdrTrade()) {
                return false
            }
            if (stock.isUSStockOpt) {
                return false
            }
            // Once the earlier exclusions pass, the final answer comes from the stock's own
            // canTradeStock.
            return stock.canTradeStock()
        }
    }
    return false
}

fun getShowFinanceTab(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            // With precedence applied this is (type1 1 and not low ADR) || type3 50202 || (type1 4
            // and type3 not 40200).
            if (stock.type1 == 1 && !stock.isLowAdr || stock.type3 == 50202 || stock.type1 == 4 && stock.type3 != 40200) {
                return true
            }
        }
    }
    return false
}

fun getShowGGT(stock: Stock?): Boolean {
    // Needs a standard stock listed in either southbound Connect channel.
    return stock != null && stock!!.isStandStock && (stock!!.isSH_GGT || stock!!.isSZ_GGT)
}

fun getShowHSGuide(stock: Stock?): Boolean {
    // Offered to signed-in users whose HS quote permission is below 2, and only for HS stocks that
    // are neither plates nor indexes.
    return stock != null && stock.isHSStock && !stock.isPlate && !stock.isIndexStock && SingleManager.getUserInfo().isLogin && SingleManager.getUserInfo().getHSQuotePermission() < 2
}



fun getShowHSStockProfileTab(info: QuoteInfo?): Boolean {
    return if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            // Needs an HS stock with type1 1 that is not a low ADR.
            if (stock.isHSStock && stock.type1 == 1 && !stock.isLowAdr) {
                return true
            }
        }
        false
    } else {
        false
    }
}

fun getShowInlineProfileTab(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            // Needs type1 5 and the inline-warrant flag.
            if (stock.type1 == 5) {
                if (stock.isInlineWarrant) {
                    return true
                }
            }
        }
    }
    return false
}

fun getShowInsightBrief(response: StockInsightBriefResponse?): Boolean {
    if (response != null) {
        val signRankList = response.signRankList
        if (signRankList != null) {
            // A present but empty list counts the same as a missing one.
            return !signRankList.isEmpty()
        }
    }
    return false
}


fun QuoteInfo?.getShowNewsTab(): Boolean {
    return if (this != null) {
        val stock: Stock? = this.stock
        // stock.info must be present. Plates, US options, crypto coins and FX pairs all hide the
        // tab.
        stock != null && stock.info != null && !stock.isPlate && !stock.isUSStockOpt && !stock.isCryptosCoin && !stock!!.isFXStock
    } else {
        false
    }
}


fun getShowNoticeTab(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            var flag = false
            // type1 1, 2, 4 and 5 are eligible. US options, SG stocks and low ADRs are then
            // removed.
            if (stock.type1 == 1 || stock.type1 == 2 || stock.type1 == 5 || stock.type1 == 4) {
                flag = true
            }
            if (flag && !stock.isUSStockOpt && !stock.isSGStock && !stock.isLowAdr) {
                return true
            }
        }
    }
    return false
}

fun getShowNotify(stock: Stock?): Boolean {
    // Hides alerts for grey, US option, crypto and FX stocks. Any other non-null stock qualifies.
    return stock != null && !stock!!.isGrey_flag && !stock!!.isUSStockOpt && !stock!!.isCryptosCoin && !stock!!.isFXStock
}

fun getShowPlaceConstituent(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            return stock.isPlate
        }
    }
    return false
}

fun getShowProfileTab(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            var flag = false
            // Differs from getShowStockProfileTab: HS stocks are excluded here, and type3 50202
            // and type1 4 are added, except type3 40200.
            if (stock.type1 == 1 || stock.type3 == 50202 || stock.type1 == 4) {
                flag = true
            }
            if (flag && !stock.isHSStock && !stock.isLowAdr && stock.type3 != 40200) {
                return true
            }
        }
    }
    return false
}

fun QuoteInfo?.getShowRelatedStock(): Boolean {
    var flag = false
    if (this != null) {
        val related = this.quote_data?.warrantData?.relative_stock_data
        if (related != null) {
            // A warrant's underlying counts only when it has a name and a non-zero price. An
            // option's underlying needs only a non-null name. If neither counts,
            // isStockHasRelative decides.
            if (related.stock?.name != null && related.now != 0.0) {
                flag = true
            }
        }
    }
    if (this != null) {
        val related = this.quote_data?.optionData?.relative_stock_data
        if (related != null) {
            if (related.stock?.name != null) {
                flag = true
            }
        }
    }
    return flag || isStockHasRelative(this)
}

fun getShowScore(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            var flag = false
            if (stock.isStandStock && !stock.isLowAdr && !info.isGrey() && !stock.isHSStock) {
                flag = true
            }
            // type3 50202 and type1 4 bypass the HS, grey and low-ADR exclusions that apply to the
            // standard-stock branch.
            if (flag || stock.type3 == 50202 || stock.type1 == 4) {
                return true
            }
        }
    }
    return false
}

fun getShowSellingRatio(stock: Stock?): Boolean {
    // Needs a standard HK stock.
    return stock != null && stock!!.isStandStock && stock!!.isHKStock
}

fun getShowStockMarqueeNews(response: StockMarqueeNewsResponse?): Boolean {
    // Holds the time in milliseconds when the marquee was closed, defaulting to 0. The marquee
    // stays hidden for the rest of the day on which it was closed. The default of 0 is never the
    // current day, so it shows until first closed.
    val newsClose = SettingsCache.getSettings().getLong("key_news_close", 0L)
    if (DateUtil.isSameDay(newsClose, System.currentTimeMillis())) {
        return false
    }
    if (response != null) {
        val list = response.list
        if (list != null) {
            return !list.isEmpty()
        }
    }
    return false
}


fun QuoteInfo?.getShowStockProfileTab(): Boolean {
    if (this != null) {
        val stock: Stock? = this.stock
        if (stock != null) {
            if (stock.isHKStock || stock.isUSStock || stock.isSGStock) {
                if (stock.type1 == 1 && !stock.isLowAdr) {
                    return true
                }
            }
        }
    }
    return false
}

fun getShowStockTips(stockTemp: StockTempStore.StockTemp?): Boolean {
    // Shows the tips when nothing has been stored, or when the stored closeTime is on an earlier
    // day.
    return stockTemp == null || !DateUtil.isSameDay(stockTemp.closeTime, System.currentTimeMillis())
}

fun getShowTips(model: StockPageModel?): Boolean {
    // extTips.run reads the five extension flags on extTips itself, so any single true flag shows
    // the tips.
    return model != null && (model.showRelatedStock
            || model.deeper
            || model.cashFlow
            || model.dealGrade
            || model.showInsightBrief || model.showGoldValue || model.showEventTip || model.showNewsMarquee
            || model.extTips.run { showAh || showAdr || showAdrH || showPost || showUSPost })
}

fun getShowUSGuide(stock: Stock?): Boolean {
    // Offered to signed-in users whose US quote permission is below 2, for US stocks that are not
    // index, plate or low ADR.
    return stock != null && stock.isUSStock && !stock.isIndexStock && !stock.isPlate && !stock.isLowAdr && SingleManager.getUserInfo().isLogin && SingleManager.getUserInfo().getUSQuotePermission() < 2
}

fun getShowValuation(stock: Stock?): Boolean {
    // Needs a standard stock in HK, US or SG that is not a low ADR.
    return stock != null && (stock.isHKStock || stock.isUSStock || stock.isSGStock) && stock.isStandStock && !stock.isLowAdr
}

fun getShowWarrantProfileTab(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            if (stock.type1 == 5) {
                // type1 5 covers several product kinds, and this tab is for those that are not
                // inline warrants, type3 50202 or US options.
                if (!stock.isInlineWarrant && stock.type3 != 50202 && !stock.isUSStockOpt) {
                    return true
                }
            }
        }
    }
    return false
}

fun QuoteInfo?.getShowWarrantTab(): Boolean {
    if (this != null) {
        val stock: Stock? = this.stock
        if (stock != null) {
            // Narrower than getHasWarrant, which also admits HK warrants, CBBCs and inline
            // warrants.
            if (stock.isHKStock && !this.isIpo() && !this.isGrey()) {
                if (stock.isStandStock || stock.isIndexStock || stock.isFundStock) {
                    return true
                }
            }
        }
    }
    return false
}

fun QuoteInfo?.getSimpleChange(): String {
    if (this != null) {
        val iPriceMaxBaseSummary = this.simple_quote

        // Formats the simple_quote change with the quote's price_base rather than any precision of
        // simple_quote.
        if (this != null && iPriceMaxBaseSummary != null) return AppUtils2.formatSignedFixed(this.price_base, iPriceMaxBaseSummary.change);
    }
    return VALUE_NONE;
}

fun QuoteInfo?.getSimpleColor(): Int {
    // A missing simple quote counts as a change of 0.0, which gives the neutral colour.
    val d = this?.simple_quote?.change ?: 0.0
    return StockUtils.getPriceColor(d)
}

fun QuoteInfo?.getSimpleNowPrice(): String {
    if (this != null) {
        val iPriceMaxBaseSummary = this.simple_quote;

        // Shows the extended-session price at the quote's precision.
        if (iPriceMaxBaseSummary != null) return AppUtils2.formatStripZeros(this.price_base, iPriceMaxBaseSummary.now);
    }
    return VALUE_NONE;
}

fun QuoteInfo?.getSimpleNowTime(): String {
    if (this != null) {
        val iPriceMaxBaseSummary = this.simple_quote;

        if (this != null && iPriceMaxBaseSummary != null)
            // Shows the simple_quote time as hours and minutes using the format_HH_MM pattern.
            return DateUtils2.formatTime12(iPriceMaxBaseSummary.time, R.string.format_HH_MM);
    }
    return VALUE_NONE;
}

fun QuoteInfo?.getSimpleRoc(): String {
    if (this != null) {
        val iPriceMaxBaseSummary = this.simple_quote;

        if (this != null && iPriceMaxBaseSummary != null)
            // The rate always uses two decimals, whatever the price_base.
            return AppUtils2.formatSignedFixed(2, iPriceMaxBaseSummary.roc) + "%";
    }
    return VALUE_NONE;
}

/**
 * Returns null for a missing response, info or valueStatus, and for any status other than "over",
 * "fair" or "under", so callers must accept a null drawable.
 */
fun getStatusDrawable(response: StockPickBriefResponse?): Drawable? {
    var statusDrawable: Drawable? = null;
    if (response != null) {
        val info = response.info
        if (info != null) {
            val valueStatus = info.valueStatus
            if (valueStatus != null) {
                when (valueStatus.status) {
                    "over" -> {
                        // over 偏贵
                        statusDrawable = ResUtils.getDrawable(R.drawable.gold_value_high)
                    }
                    "fair" -> {
                        // fair 正合理
                        statusDrawable = ResUtils.getDrawable(R.drawable.gold_value_fair)
                    }
                    "under" -> {
                        // under 偏便宜
                        statusDrawable = ResUtils.getDrawable(R.drawable.gold_value_low)
                    }

                }
            }
        }
    }

    return statusDrawable
}

fun getStatusText(response: StockPickBriefResponse?): String {
    // This local declaration shadows the file-level VALUE_NONE, so the fallback here is always the
    // literal "--" and not the resource string.
    val VALUE_NONE: String = "--"
    var statusText: String = VALUE_NONE;
    if (response != null) {
        val info = response.info
        if (info != null) {
            val valueStatus = info.valueStatus
            if (valueStatus != null) {
                when (valueStatus.status) {
                    "over" -> {
                        // over 偏贵
                        statusText = "${ResUtils.getString(R.string.stock_value_state)}${
                            ResUtils.getString(R.string.stock_valuation_over)
                        }"
                    }
                    "fair" -> {
                        // fair 正合理
                        statusText = "${ResUtils.getString(R.string.stock_value_state)}${
                            ResUtils.getString(R.string.stock_valuation_fair)
                        }"
                    }
                    "under" -> {
                        // under 偏便宜
                        statusText = "${ResUtils.getString(R.string.stock_value_state)}${
                            ResUtils.getString(R.string.stock_valuation_under)
                        }"
                    }

                }
            }
        }
    }

    return statusText
}


/**
 * Unlike getCodeMarketText there are no parentheses, and FX pairs also drop the market suffix. For
 * example, code "123" in market "sg" gives "123.SG".
 */
fun getStockCodeMarketText(stock: Stock?): String {
    if (stock != null) {
        if (stock.isUSStockOpt) {
            return "${stock.getStockCodeText()}.US"
        }
        if (stock.isFXStock || stock.isCryptosCoin) {
            return "${stock.getStockCodeText()}"
        } else {
            return "${stock.getStockCodeText()}.${stock.getStockMarketText()}"
        }
    } else {
        return VALUE_NONE
    }

}

fun Stock?.getStockCodeOrNameText(): String {
    if (this != null) {
        if (this.isUSStockOpt) {
            return this.getStockNameText()
        }
    }
    // US options show their name instead of their code. A null stock falls through to
    // Stock?.getStockCodeText, which gives VALUE_NONE.
    return this.getStockCodeText()
}

fun QuoteInfo?.getStockCodeText(): String {
    var code: String? = null
    var secuID: SecuID? = null
    if (this != null) secuID = this.stock
    // Reads the raw code. Unlike Stock?.getStockCodeText, it ignores the crypto displayedSymbol.
    if (secuID != null) code = secuID.code
    if (code == null || code.isEmpty()) {
        return VALUE_NONE
    } else {
        return code
    }
}

@SuppressLint("DefaultLocale")
fun QuoteInfo?.getStockMarketText(): String {
    var market: String? = null
    val secuID = this?.stock
    if (secuID != null) market = secuID.market
    if (market == null || market.isEmpty()) {
        return VALUE_NONE
    } else {
        // Uppercasing with the default locale can change letters in some locales; for example,
        // Turkish maps "i" to a dotted capital İ.
        return market.uppercase(Locale.getDefault())
    }
}

fun getStockNameText(info: QuoteInfo?): String {
    return info?.stock.getStockNameText()
}

fun QuoteInfo?.getStockStatusText(): String {
    val qTradingStatus = this?.quote_data?.trading_status
    // trading_status 1 and 2 share one branch, in which the after-hours check is made before the
    // pre-market one and "suspended" is the fallback. Statuses 3, 4 and 5 map to fixed strings.
    // Any other value, null included, uses the market's status description for the current
    // environment type.
    return when (qTradingStatus) {
        1, 2 -> {
            if (this != null && isSimpleQuoteAfterHours) {
                ResUtils.getString(R.string.trade_status_after)
            } else if (this != null && isSimpleQuotePreHours) {
                ResUtils.getString(R.string.trade_status_pre)
            } else ResUtils.getString(R.string.suspended)
        }
        3 -> ResUtils.getString(R.string.unlisted)
        5 -> ResUtils.getString(R.string.delisted)
        4 -> ResUtils.getString(R.string.zanting)
        else -> {
            val marketStatusInfo: MarketStatusInfo? = this?.market_status_info
            val environmentType: Int = GlobalConfig.getEnvironmentType()
            val status: String? = marketStatusInfo?.getStatus_desc(environmentType)
            if (status == null || status.isEmpty()) {
                VALUE_NONE
            } else {
                status
            }
        }
    }
}

fun QuoteInfo?.getStockTimeText(): String {
    val grey_flag: Boolean
    val marketStatusInfo = this?.market_status_info
    val status = marketStatusInfo?.status ?: 0
    if (this.isGrey()) {
        // A grey listing shows nothing at status 55 and a fixed clock time at status 57. Any other
        // grey status falls through to the normal timestamp.
        if (status == 55) {
            return ""
        }
        if (status == 57) {
            grey_flag = this?.stock?.grey_flag == 1
            // grey_flag == 1 chooses "18:30"; any other value chooses "16:30".
            return if (grey_flag) "18:30" else "16:30"
        }
    } else if (this.isIpo()) {
        return ""
    }
    val market = this?.stock?.market
    // The time source depends on the market string: "cryptoosl" uses the crypto quote, "fx" uses
    // the market status, and anything else uses quote_data. A missing source formats 0.
    val time: Long = if (TextUtils.equals("cryptoosl", market)) {
        this?.cryptos_quote_data?.time ?: 0L
    } else if (TextUtils.equals("fx", market)) {
        this?.market_status_info?.time ?: 0L
    } else {
        this?.quote_data?.time ?: 0L
    }
    return DateUtils2.formatTime17(time, R.string.format_MM_DD_HH_MM_SS)
}

fun getStopsLowerText(bean: StockInsightBriefResponse.SummaryDataBean?): String {
    if (bean == null)
        return "--"

    // Parses stopsLower the same way getResistanceText parses resistance.
    val number = bean.stopsLower?.let { it.toDoubleOrNull() } ?: return "--"
    return AppUtils2.formatFixed(2, number.toDouble())
}

fun getSupportAllSession(stock: Stock?): Boolean {
    // All-session support is limited to US stocks that are not index, grey, sector or low ADR.
    return stock != null && (stock!!.isUSStock && !stock!!.isIndexStock && !stock!!.isGrey_flag && !stock!!.isSector && !stock!!.isLowAdr)
}

fun getSupportText(bean: StockInsightBriefResponse.SummaryDataBean?): String {
    if (bean == null)
        return "--"

    // A Kotlin call with a bare null literal is ambiguous between this overload and
    // getSupportText(ChipDistributionData.ListData?), so callers must pass a typed value.
    val number = bean.support?.let { it.toDoubleOrNull() } ?: return "--"
    return AppUtils2.formatFixed(2, number.toDouble())
}

fun getToExchangeType(value: String): String {

    // Maps "sh" to "HGT", "sz" to "SGT" and "usoption" to "US". Any other value is uppercased, so
    // "hk" becomes "HK".
    return when (value) {
        "sh" -> "HGT"
        "sz" -> "SGT"
        "usoption" -> "US"
        else -> value.uppercase(Locale.getDefault())
    }

}

/**
 * Non-US cases return an empty string rather than a placeholder, so nothing is displayed.
 */
fun getUsFlagText(info: QuoteInfo?): String {
    if (info != null) {
        val stock: Stock? = info.stock

        if (stock != null) {
            if (stock.isUSStock || stock.isUSStockOpt) {
                return ResUtils.getString(R.string.stock_time_us)
            }
        }
    }

    return ""
}

/**
 * Exposes the private placeholder to callers outside this file.
 */
fun getVALUE_NONE(): String {
    return VALUE_NONE

}

fun getWarrantRelative(info: QuoteInfo?): Boolean {

    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            // Covers HK warrants, CBBCs and inline warrants. getWarrantScore drops inline
            // warrants.
            if (stock.isHKWarrant || stock.isHKCbbc || stock.isInlineWarrant) {
                return true
            }
        }
    }
    return false
}

fun getWarrantScore(info: QuoteInfo?): Boolean {

    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            if (stock.isHKWarrant || stock.isHKCbbc) {
                return true
            }
        }
    }
    return false
}


fun getYyMmDdText(data: ChipDistributionData.ListData?): String {
    if (data != null) {
        // Formats tradeDay as a full year-month-day date through DateUtil.
        return DateUtil.formatQuoteTimeToYYYYMMDD(data.tradeDay)
    } else {
        return "--"
    }
}


fun QuoteInfo?.isAH(): Boolean {
    // Only stockInfo.ah_stock is consulted, and its market must be HK or HS according to Stock's
    // static checks.
    val ahStock = this?.stock?.stockInfo?.ah_stock
    if (ahStock != null) {
        val market = ahStock.market
        if (Stock.isHKStock(market) || Stock.isHSStock(market)) {
            return true
        }
    }
    return false
}

fun isBrokerShowing(stock: Stock?): Boolean {
    // Unlike getShowBroker, this does not require a signed-in user. It admits type1 values up to
    // 1, plus 2, 4 and 5, and excludes only grey stocks.
    return stock != null && stock.isHKStock && SingleManager.getUserInfo().getHKQuotePermission() == 3 && !stock.isGrey_flag
            && (stock!!.type1 <= 1 || stock!!.type1 == 2 || stock!!.type1 == 5 || stock!!.type1 == 4)
}

fun QuoteInfo?.isFxHasReversePair(): Boolean {
    // `== true` turns a null receiver into false.
    return this?.isHasReversePair == true;
}

fun QuoteInfo?.isGrey(): Boolean {
    if (this != null) {
        val stock: Stock? = this.stock
        if (stock != null) {
            return stock.isGrey_flag
        }
    }
    return false
}

fun QuoteInfo?.isGreyNoOpen(): Boolean {
    if (this != null) {
        val marketStatusInfo = this.market_status_info
        if (marketStatusInfo != null) {
            val status = marketStatusInfo.status
            // Status 57 is also the status at which getStockTimeText shows a fixed time for grey
            // listings.
            if (status == 57) {
                return true
            }
        }
    }
    return false
}


fun isHKIndex(stock: Stock?): Boolean {
    val code = stock?.code
    // Matches the code exactly against three names, so case or spacing differences do not match.
    return stock != null && (code == "HSI" || code == "HSCEI" || code == "HSTECH")
}

fun QuoteInfo?.isHsgt(): Boolean {
    if (this != null) {
        val stock: Stock? = this.stock
        if (stock != null) {
            return stock.isGGT_SZ || stock.isGGT_SH
        }
    }
    return false
}

fun isIndexStock(info: QuoteInfo?): Boolean {
    return info != null && (info?.stock?.isIndexStock) == true
}

fun QuoteInfo?.isIpo(): Boolean {
    val trading_status = this?.quote_data?.trading_status
    // The explicit flag wins; otherwise trading_status 3 marks an IPO, the same value that
    // getStockStatusText labels as unlisted.
    if (this?.quote_data?.isIpo_flag == true) {
        return true;
    }
    return trading_status == 3
}

fun QuoteInfo?.isLowAdr(): Boolean {
    var b = false;
    val stock = this?.stock;
    if (stock != null) {
        b = stock.isLowAdr;
    }
    return b;
}

fun QuoteInfo?.isOption(): Boolean {
    if (this != null) {
        // Relies on type1 alone; US options are not checked separately.
        if (this.stock?.type1 == 5) {
            return true;
        }
    }

    return false;
}


fun isPostTime(info: QuoteInfo?): Boolean {
    val stock: Stock? = info?.stock
    val isGemOrStm: Boolean? = stock?.let { it.isGemStock || it.isStmStock }
    val status: Int? = info?.market_status_info?.status
    // Post time is status 7 and above or below 2, the exact complement of the 2..6 range in
    // isUsOpenHours. For example, status 8 gives true and status 3 gives false; a null status
    // gives false.
    val inPostStatus: Boolean? = status?.let { it >= 7 || it < 2 }
    return isGemOrStm == true && inPostStatus == true
}

fun isSimpleAfterHours(market: String, status: Int?): Boolean {
    // Accepts 32, 7 and 1, whereas isSimpleAfterHoursTrading accepts only 32. Status 7 therefore
    // counts as after-hours but not as after-hours trading.
    return Stock.isUSStock(market) && (status == 32 || status == 7 || status == 1)
}

fun isSimpleAfterHoursTrading(market: String, status: Int?): Boolean {
    return Stock.isUSStock(market) && status == 32
}

fun isSimplePreHours(market: String, status: Int?): Boolean {
    return Stock.isUSStock(market) && status == 31
}

fun isStockHasRelative(info: QuoteInfo?): Boolean {
    if (info != null) {
        val stock = info.stock
        // Only type1 values up to 1 can have a relative stock here, and its name must be
        // non-empty.
        if (stock != null && stock.type1 <= 1) {
            val name: String? = info.quote_data?.stockData?.relative_stock_data?.stock?.name
            return name != null && name.length > 0
        }
    }
    return false
}


fun isUS(info: QuoteInfo?): Boolean {

    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            if (stock.isUSStock) {
                return true
            }
        }
    }

    return false
}

fun isUSIndex(stock: Stock?): Boolean {
    return stock != null && stock!!.isUSStock && stock!!.isIndexStock
}

fun isUsLv2(stock: Stock?, quoteLevel: Int): Boolean {
    // Requires a quote level of at least 2 together with isDeepShowing.
    return quoteLevel >= 2 && isDeepShowing(stock)
}

fun isUsOpenHours(market: String, status: Int?): Boolean {
    // The range is exclusive at both ends, so only statuses 2 through 6 count as open.
    return Stock.isUSStock(market) && status != null && status > 1 && status < 7
}

fun isUsOption(info: QuoteInfo?): Boolean {

    if (info != null) {
        val stock: Stock? = info.stock
        if (stock != null) {
            return stock.isUSStockOpt
        }
    }

    return false
}

fun isUsPost(info: QuoteInfo?): Boolean {
    // Needs the quote to be in the extended-session window and the stock to be neither a US index,
    // a plate nor a low ADR. A null stock gives false.
    return if (info != null && info.isSimpleHours) {
        !isUSIndex(info.stock) && (info?.stock?.let { !it.isPlate && !it.isLowAdr } ?: false)
    } else {
        false
    }
}

fun isUsTradingHours(info: QuoteInfo?): Boolean {
    // True in regular hours, in after-hours trading (status 32 only) or in the pre-market.
    return info != null && (info.isUsOpenHours() || info.isSimpleAfterHourTrading || info.isSimplePreHours)
}

fun relativeStockCode(info: QuoteInfo?, isNameOrCode: Boolean): String {
    var text: String? = null
    var label: String? = null
    if (info != null) {
        val stock: SecuID? = info.stock
        if (stock != null) {
            // true returns a market label chosen by the quote's own stock ("hk", the three HS
            // codes or "us"), and any other market gives "--". false returns the stock's code.
            if (isNameOrCode) {
                if (TextUtils.equals("hk", stock.market)) {
                    label = ResUtils.getString(R.string.relative_hk_stock)
                } else if (TextUtils.equals("hs", stock.market) || TextUtils.equals("sh", stock.market) || TextUtils.equals("sz", stock.market)) {
                    label = ResUtils.getString(R.string.relative_hs_stock)
                } else if (TextUtils.equals("us", stock.market)) {
                    label = ResUtils.getString(R.string.relative_us_stock)
                }
                text = label
            } else {
                text = stock.code
            }
        }
    }
    return text ?: "--"
}

fun showAIOrder(info: QuoteInfo?, ipoInfo: IpoInfo?): Boolean {
    // && binds tighter than ||, so a grey listing with IPO details is always allowed. Otherwise a
    // non-IPO stock must be tradable, pass getCanDeal and be outside HS, and a null stock fails
    // the `== false` test.
    return info.isGrey() && ipoInfo != null || !info.isIpo() && (info?.stock?.canTradeStock() == true && getCanDeal(info) && info?.stock?.isHSStock == false)
}

//AH相关
fun AHStockData?.getChangePriceText(): String {
    // The change uses the pair's own price_base.
    return if (this != null) AppUtils2.formatSignedFixed(this.price_base, this.change) else VALUE_NONE;
}

fun AHStockData?.getNowPriceColor(): Int {
    return StockUtils.getPriceColor(this?.change ?: 0.0);
}

fun AHStockData?.getNowPriceText(): String {
    return if (this != null) AppUtils2.formatStripZeros(this.price_base, this.now) else VALUE_NONE;
}

fun AHStockData?.getRocRateText(): String {
    // Uses the same spaced " %" suffix as getPremiumText.
    return if (this != null) AppUtils2.formatSignedFixed(2, this.roc) + " %" else VALUE_NONE;
}

fun Stock?.getStockNameText(): String {
    val name = this?.name ?: return VALUE_NONE
    // Empty names are treated the same as missing ones.
    return name.ifEmpty { VALUE_NONE }
}
fun Stock?.isSimpleAfterHoursTrading(status: Int?): Boolean{
    // The Stock overloads forward the stock's market to the string versions; a null stock gives
    // false.
    return this != null && isSimpleAfterHoursTrading(this.market, status)
}

fun Stock?.isSimplePreHours(status: Int?): Boolean{
    return this != null && isSimplePreHours(this.market, status)
}

fun Stock?.isUsOpenHours(status: Int?): Boolean {
    return this != null && isUsOpenHours(this.market, status)
}

fun Stock?.getHasChipDistribution(): Boolean {
    // A standard stock that is not a low ADR or grey qualifies, and type3 50202 qualifies whatever
    // its other flags.
    return this != null &&
            ((this!!.isStandStock
                    && !this!!.isLowAdr
                    && !this!!.isGrey_flag) || this!!.type3 == 50202)

}

fun getSupportText(data: ChipDistributionData.ListData?): String {
    if (data != null) {
        return AppUtils2.formatFixed(data.priceBase, data.supPosition)
    } else {
        return "--"
    }
}

fun QuoteInfo?.isUsOpenHours(): Boolean {
    val stock = this?.stock ?: return false
    // The status comes from market_status_info, which can be null; a null status is never open.
    return stock.isUsOpenHours(this?.market_status_info?.status)
}

fun Stock?.getStockCodeText(): String {
    // A non-null displayedSymbol is used even when empty, and that case gives VALUE_NONE without
    // falling back to code.
    val code = this?.cryptosInfo?.displayedSymbol ?: this?.code
    return if (code == null || code.isEmpty()) VALUE_NONE else code
}

fun isSimpleAfterHours(stock: Stock?, status: Int?): Boolean {
    return stock != null && isSimpleAfterHours(stock.market, status)
}


@SuppressLint("DefaultLocale")
fun Stock?.getStockMarketText(): String {
    val market = this?.market
    return if (market == null || market.isEmpty()) VALUE_NONE else market.uppercase(Locale.getDefault())
}

fun QuoteInfo?.getNeedLoadEvent(): Boolean {
    return false
}

fun Stock?.getShowDeepGuide(): Boolean {
    return false
}

fun Stock?.getShowArcaGuide(): Boolean {
    return false
}

fun Stock?.getShowHKGuide(): Boolean {
    // Offered to signed-in users whose HK quote permission is below 2, for HK stocks that are
    // neither index nor plate.
    return  this != null && this.isHKStock && !this.isIndexStock && !this.isPlate && SingleManager.getUserInfo().isLogin && SingleManager.getUserInfo().getHKQuotePermission() < 2

}

fun isDeepShowing(stock: Stock?): Boolean {
    return false
}

fun Stock?.getShowSGGuide(): Boolean {
    return false
}
