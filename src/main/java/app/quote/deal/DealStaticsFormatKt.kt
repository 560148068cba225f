package app.quote.deal

import app.quote.calc.QuoteTextFormatter
import app.util2.AppUtils2
import com.gamma.sec.hk.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData
import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData
import java.util.Locale
import kotlin.math.abs
import kotlin.math.pow

/**
 * Every getter in this file returns "--" when its data is null, so callers can pass absent rows
 * directly.
 */
fun getExchangeAmtRatePercent(data: DealStaticsExchangeData.ExchangeData?): String {
    return if (data == null) "--" else AppUtils2.formatFixed(2, data.amtRate) + "%"
}

fun getTradePriceText(data: DealStaticsData.PriceData?): String {
    return if (data == null) "--" else AppUtils2.reBuildNumWithoutZero(data.priceBase, data.tradePrice)
}

fun getExchangeAmountText(data: DealStaticsExchangeData.ExchangeData?): String {
    // amount is stored scaled by 10^priceBase, so 123456 with priceBase 2 is shown as 1234.56
    // before unit formatting.
    return if (data == null) "--" else QuoteTextFormatter.formatNumWithUnitKeep2Decimal(data.amount / 10.0.pow(data.priceBase.toDouble()))
}

fun getBidSizeText(data: DealStaticsData.PriceData?): String {
    return if (data == null) "--" else formatAbbreviatedNumber(data.bidSize.toDouble())
}

fun getExchangeEnName2(data: DealStaticsExchangeData.ExchangeData?): String {
    return if (data == null) "--" else QuoteTextFormatter.getExchangeEnName(data.exchange)
}

fun getVolumeText(data: DealStaticsData.PriceData?): String {
    return if (data == null) "--" else formatAbbreviatedNumber(data.volume.toDouble())
}

fun getRatePercent(data: DealStaticsData.PriceData?): String {
    return if (data == null) "--" else AppUtils2.formatFixed(2, data.rate) + "%"
}

fun getExchangeVolRatePercent(data: DealStaticsExchangeData.ExchangeData?): String {
    return if (data == null) "--" else AppUtils2.formatFixed(2, data.volRate) + "%"
}

fun getBothSizeText(data: DealStaticsData.PriceData?): String {
    return if (data == null) "--" else formatAbbreviatedNumber(data.bothSize.toDouble())
}

fun getExchangeBidSizeText(data: DealStaticsExchangeData.ExchangeData?): String {
    return if (data == null) "--" else formatAbbreviatedNumber(data.bidSize.toDouble())
}

fun getAskSizeText(data: DealStaticsData.PriceData?): String {
    return if (data == null) "--" else formatAbbreviatedNumber(data.askSize.toDouble())
}

fun getTotalBidCountText(data: DealStaticsData?): String {
    // The count is followed by the R.string.f11 text; getTotalTradeCountText is the only count
    // getter without it.
    return if (data == null) "--" else QuoteTextFormatter.formatNumWithUnit(data.totalBidCount) + ResourceUtils.getString(R.string.f11)
}

/**
 * Returns a one-character label for "hk" or "us" only. Market matching is case-sensitive, and any
 * other market or unlisted code gives "".
 */
fun getMarketTypeCode(market: String, i: Int): String {
    var str: String
    if ("hk" == market) {
        if (i == 4) {
            return "P"
        }
        if (i == 22) {
            return "M"
        }
        // Only 100 falls through to "Y"; every other code that is not 4 or 22 is resolved by this
        // when.
        if (i != 100) {
            when (i) {
                101 -> return "X"
                102 -> return "D"
                103 -> return "U"
                else -> return ""
            }
        }
        return "Y"
    } else if ("us" != market) {
        return ""
    } else {
        // US codes 201–225 each map to one fixed character; values outside that range give "".
        when (i) {
            201 -> {
                str = "B"
            }
            202 -> {
                str = "C"
            }
            203 -> {
                str = "F"
            }
            204 -> {
                str = "G"
            }
            205 -> {
                str = "H"
            }
            206 -> {
                str = "I"
            }
            207 -> {
                str = "K"
            }
            208 -> {
                str = "L"
            }
            209 -> {
                str = "M"
            }
            210 -> {
                str = "N"
            }
            211 -> {
                str = "O"
            }
            212 -> {
                str = "P"
            }
            213 -> {
                str = "Q"
            }
            214 -> {
                str = "R"
            }
            215 -> {
                str = "T"
            }
            216 -> {
                str = "U"
            }
            217 -> {
                str = "V"
            }
            218 -> {
                str = "W"
            }
            219 -> {
                str = "Z"
            }
            220 -> {
                str = "0"
            }
            221 -> {
                str = "4"
            }
            222 -> {
                str = "5"
            }
            223 -> {
                str = "6"
            }
            224 -> {
                str = "7"
            }
            225 -> {
                str = "9"
            }
            else -> str = ""
        }
        return str
    }
}

fun getExchangeVolumeText(data: DealStaticsExchangeData.ExchangeData?): String {
    return if (data == null) "--" else formatAbbreviatedNumber(data.volume.toDouble())
}

fun getTotalBothCountText(data: DealStaticsData?): String {
    return if (data == null) "--" else QuoteTextFormatter.formatNumWithUnit(data.totalBothCount) + ResourceUtils.getString(R.string.f11)
}

fun getTotalTradeCountText(data: DealStaticsData?): String {
    return if (data == null) "--" else QuoteTextFormatter.formatNumWithUnit(data.totalTradeCount)
}

fun getTotalAskCountText(data: DealStaticsData?): String {
    return if (data == null) "--" else QuoteTextFormatter.formatNumWithUnit(data.totalAskCount) + ResourceUtils.getString(R.string.f11)
}

// 按 M / K 缩写数值，负数前加 "-"。
fun formatAbbreviatedNumber(value: Double): String {
    // The absolute value is formatted first, then the sign is added, so -1500 gives "-1.5K" rather
    // than a negative number inside the unit.
    val absValue = abs(value)
    // Thresholds are checked before rounding: 2,345,678 gives "2.35M", 1,500 gives "1.5K", 999
    // gives "999", but 999,999 gives "1000.0K". Locale.CHINA keeps '.' as the decimal separator.
    val formatted = when {
        (absValue / 1_000_000).also { it } >= 1 -> String.format(Locale.CHINA, "%1$.2fM", absValue / 1_000_000)
        (absValue / 1_000).also { it } >= 1 -> String.format(Locale.CHINA, "%1$.1fK", absValue / 1_000)
        else -> String.format(Locale.CHINA, "%1$.0f", absValue)
    }
    // -0.0 is not < 0, so it prints without a minus sign.
    return if (value < 0) "-$formatted" else formatted
}

fun getTotalTradeVolText(data: DealStaticsData?): String {
    return if (data == null) "--" else QuoteTextFormatter.formatNumWithUnit(data.totalTradeVol) + ResourceUtils.getString(R.string.f11)
}

fun getExchangeAskSizeText(data: DealStaticsExchangeData.ExchangeData?): String {
    return if (data == null) "--" else formatAbbreviatedNumber(data.askSize.toDouble())
}

fun getAvgTradePriceText(data: DealStaticsData?): String {
    // The average price uses the same priceBase as the rest of this DealStaticsData.
    return if (data == null) "--" else AppUtils2.reBuildNumWithoutZero(data.priceBase, data.avgTradePrice)
}

fun getExchangeBothSizeText(data: DealStaticsExchangeData.ExchangeData?): String {
    return if (data == null) "--" else formatAbbreviatedNumber(data.bothSize.toDouble())
}
